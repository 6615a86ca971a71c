/*
 * Carries the app's key pair, package name and version for request envelopes. The getters for key,
 * secret and package name substitute defaults when the field is null.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;

public class Developer {
    private String apikey;                    //开发者的apikey
    private String secretkey;                 //开发者的私钥值
    private String packagename;               //应用包名
    private String vername;                   //应用的版本名
    private long vercode;                     //应用的版本号

    public String getApikey() {
        return apikey == null ? "YOUR_MOSS_APP_ID" : apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getSecretkey() {
        return secretkey == null ? "YOUR_MOSS_APP_SECRET" : secretkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public String getPackagename() {
        // With no package name set, this reads it from ContextWrapper's context, which must
        // already be available when the getter runs.
        return packagename == null ? ContextWrapper.getContext().getPackageName() : packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getVername() {
        return vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }

    /**
     * Zero when never set, since a long field starts at 0; vername likewise stays null.
     */
    public long getVercode() {
        return vercode;
    }

    public void setVercode(long vercode) {
        this.vercode = vercode;
    }
}
