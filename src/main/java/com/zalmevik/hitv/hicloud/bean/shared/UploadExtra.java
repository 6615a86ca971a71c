/*
 * Serializable key/value pair, both defaulting to empty strings, that travels inside UploadInfo
 * parcels through Java serialization.
 */
package com.zalmevik.hitv.hicloud.bean.shared;

import java.io.Serializable;

public class UploadExtra implements Serializable {
    private static final long serialVersionUID = -8298461589532954871L;
    private String key = "";
    private String value = "";

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
