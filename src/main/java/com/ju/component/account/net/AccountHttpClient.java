/*
 * Each public request picks a URL and a parameter map and passes them to get or post. These send
 * the map as query or form with an X-Sign-For header computed from that same map plus a JSON
 * signature, and body then keeps the text of a successful reply only. An unsuccessful status and
 * an HttpException both come back as null, so callers can't tell them apart.
 */
package com.ju.component.account.net;

import android.content.Context;

import com.ju.component.account.manager.AccountInfoManager;
import com.ju.lib.datacommunication.network.http.HttpManager;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.signature.HiCloudKey;
import com.ju.lib.datacommunication.network.http.core.signature.JsonSignature;

import java.util.HashMap;
import java.util.Map;

/**
 * The account server's and layout server's requests; each returns the reply's JSON, or null when
 * there is none.
 */
public class AccountHttpClient {
    /** The account server when the domain list names none. */
    static final String ACCOUNT_DOMAIN = "account.api.example";
    /**
     * Layout server base; the scene requests append their endpoint name to it.
     */
    private static final String LAYOUT_URL = "https://layout.api.example/api/v1.1.0/layoutApi/";
    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final AccountHttpClient INSTANCE = new AccountHttpClient();

    public static AccountHttpClient getInstance() {
        return INSTANCE;
    }

    public String requestRichContent(Context context, String sceneCode) {
        return get(LAYOUT_URL + "getRichText", sceneParams(sceneCode));
    }

    public String requestSceneCodeInfo(Context context, String sceneCode) {
        return get(LAYOUT_URL + "secondParams", sceneParams(sceneCode));
    }

    /**
     * With params: signs on with the refresh token they carry. Without: the signed-on customer's
     * details.
     */
    public String requestAccountInfo(Context context, Map<String, String> params, String domain) {
        // A null map picks the customer-info GET; any other map, even an empty one, picks the
        // token-refresh POST.
        if (params == null) {
            Map<String, String> query = new HashMap<>();
            // The access token is read from AccountInfoManager at call time, not cached here.
            query.put("accessToken", AccountInfoManager.getInstance().getToken2());
            return get("https://" + domain + "/account/customer/info", query);
        }
        return post("https://" + domain + "/account/token/refresh", params);
    }

    public String requestDomainList(Map<String, String> params) {
        // Always goes to the default account server, because this list is where AppInfoUtil later
        // reads the other domains from.
        return get("https://" + ACCOUNT_DOMAIN + "/account/serviceList", params);
    }

    public String requestAnonymousToken(Context context, Map<String, String> params, String domain) {
        return post("https://" + domain + "/account/token/anonymous", params);
    }

    private Map<String, String> sceneParams(String sceneCode) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneCode", sceneCode);
        params.put("appKey", AccountConfig.appKey);
        return params;
    }

    private String get(String url, Map<String, String> params) {
        try {
            // The signature header is computed over the same map that is sent as the query, so
            // both must come from params.
            return body(HttpManager.getHttpApi().get().url(url).addQueryParams(params)
                    .addHeader("X-Sign-For", HiCloudKey.encyptMapMD5(params))
                    .signature(JsonSignature.createJsonSignature()).execute());
        } catch (HttpException e) {
            // The exception is printed and turned into null, the same result as an unsuccessful
            // reply.
            e.printStackTrace();
            return null;
        }
    }

    private String post(String url, Map<String, String> params) {
        try {
            // Same signing as get, except the map is sent as form fields.
            return body(HttpManager.getHttpApi().postForm().url(url).params(params)
                    .addHeader("X-Sign-For", HiCloudKey.encyptMapMD5(params))
                    .signature(JsonSignature.createJsonSignature()).execute());
        } catch (HttpException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String body(HiResponse response) {
        // Reads the body only on success; any other response gives null.
        return response.isSuccessful() ? response.getBody().string() : null;
    }
}
