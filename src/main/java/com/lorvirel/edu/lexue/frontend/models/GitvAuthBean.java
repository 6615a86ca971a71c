/*
 * Carries one code string, read through its getter. There is no setter.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class GitvAuthBean {
    private String code;

    public String getCode() {
        return code;
    }
}
