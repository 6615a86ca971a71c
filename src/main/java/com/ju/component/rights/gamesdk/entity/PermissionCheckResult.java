/*
 * Holds the three answer fields; only resultCode has a getter, so it alone can be read back.
 */
package com.ju.component.rights.gamesdk.entity;

import com.zalmevik.hitv.hicloud.bean.error.ErrorInfo;

/**
 * The pay server's answer to a permission check: resultCode "0" grants it.
 */
public class PermissionCheckResult {
    /**
     * Kept as text, so the grant check compares it to the string "0", not to a number.
     */
    private String resultCode;
    private String resultMsg;
    private ErrorInfo errorInfo;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }
}
