// Stand-in for the TV maker's cloud library (com.zalmevik.hitv.hicloud), which no registry serves.
package com.zalmevik.hitv.hicloud.bean.error;

import java.io.Serializable;

/** The error a server reply carries. */
public class ErrorInfo implements Serializable {
    private String errorCode;
    private String errorDesc;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

}
