package com.lorvirel.edu.lexue.frontend.models;

public class UserModel {
    public String huanId;

    public String getHuanId() {
        return huanId;
    }
}
