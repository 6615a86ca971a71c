package com.lorvirel.edu.lexue.frontend.models;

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
