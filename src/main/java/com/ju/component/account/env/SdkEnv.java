/*
 * Mutable holder of SDK-wide settings: API version, context, licence code and third-party account.
 * All fields are public and are read and written directly.
 */
package com.ju.component.account.env;

import android.content.Context;

import com.ju.component.account.entity.ThirdAccountEntity;

public class SdkEnv {
    /**
     * 总API版本
     */
    public String apiVersion;


    public String pluginVersion;
    /**
     * 上下文
     */
    public Context context;

    /**
     * 授权码
     */
    public String licenceCode;

    /**
     * 第三方账号信息
     */
    public ThirdAccountEntity entity;

    public SdkEnv(String apiVersion, Context context, String licenceCode) {
        // pluginVersion is a constant here rather than a parameter, and entity stays null until it
        // is assigned from outside.
        this.pluginVersion = "1.0.0.0";
        this.apiVersion = apiVersion;
        this.context = context;
        this.licenceCode = licenceCode;
    }
}
