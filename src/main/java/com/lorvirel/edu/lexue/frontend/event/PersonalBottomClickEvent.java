/*
 * Carries a string code and a needBack flag; the flag defaults to true when the one-argument
 * constructor is used.
 */
package com.lorvirel.edu.lexue.frontend.event;

public class PersonalBottomClickEvent {
    private String code;
    private boolean needBack = true;

    public PersonalBottomClickEvent(String code) {
        this.code = code;
    }

    public PersonalBottomClickEvent(String code, boolean needBack) {
        this.code = code;
        this.needBack = needBack;
    }

    public String getCode() {

        // A null code comes back as an empty string.
        return code == null ? "" : code;
    }

    public boolean isNeedBack() {
        return needBack;
    }
}
