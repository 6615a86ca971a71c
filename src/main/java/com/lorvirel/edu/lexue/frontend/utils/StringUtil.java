package com.lorvirel.edu.lexue.frontend.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Sets the query parameter name of url to value: replaces its value where the url has it,
     * appends it where not.
     */
    public static String replaceUrlParamReg(String url, String name, String value) {
        if (url == null) {
            return null;
        }
        Pattern pattern = Pattern.compile("([?&]" + Pattern.quote(name) + "=)[^&#]*");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.replaceAll("$1" + Matcher.quoteReplacement(value));
        }
        int hash = url.indexOf('#');
        String base = hash < 0 ? url : url.substring(0, hash);
        String fragment = hash < 0 ? "" : url.substring(hash);
        return base + (base.contains("?") ? "&" : "?") + name + "=" + value + fragment;
    }
}
