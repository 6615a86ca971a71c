// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: form fields of the body and of the query string.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps fields only as name/value pairs, read back as UTF-8 form-encoded text through query() and
 * body(); unlike xUtils 2, it builds no request entity.
 */
public class RequestParams {
    private final List<String[]> bodyParams = new ArrayList<>();
    private final List<String[]> queryParams = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value});
    }

    /** The query-string fields, form-encoded. */
    public String query() {
        return encode(queryParams);
    }

    /** The body fields, form-encoded. */
    public String body() {
        return encode(bodyParams);
    }

    private static String encode(List<String[]> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(p[1] == null ? "" : p[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
