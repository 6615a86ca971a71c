/*
 * A buy type with key id, name and pinyin, parsed via Json2ModelParser. All fields are public, but
 * getters cover only buyType and keyId.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;
import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class OrderTypeModel {
    public String buyType;
    public String keyId;
    public String name;
    public String pinyin;

    public String getBuyType() {
        return buyType;
    }

    public String getKeyId() {
        return keyId;
    }
}
