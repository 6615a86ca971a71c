package com.lorvirel.edu.lexue.frontend.utils;

import android.text.Html;

public class HtmlUtil {
    /**
     * Returns the text content, so "a &amp; <b>b</b>" becomes "a & b".
     */
    public static String htmlDecode(String inputString) {
        return Html.fromHtml(ConvertUtil.NVL(inputString, "")).toString();
    }
}
