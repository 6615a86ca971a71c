package com.lorvirel.edu.lexue.frontend.models;

public class AppsModel {
    public String apkpkgname;
}
