/*
 * Event object carrying a login-state type code and a needBack flag, sent to LiveData observers
 * and the EventBus by LoginEventBus.
 */
package com.lorvirel.edu.lexue.frontend.user.message;

public class SignUpMessage {

    public static int LOGINING = 1;
    public static int LOGIN_SUCCESS = 2;
    public static int LOGIN_FAILED = 3;
    public static int USER_INFO = 4;
    public static int LOGOUT = 5;

    public SignUpMessage(int type) {
        this.type = type;
    }

    public SignUpMessage(int type,boolean needBack) {
        this.type = type;
        this.needBack = needBack;
    }

    private int type;
    /**
     * Defaults to true, so only the two-argument constructor can make it false.
     */
    private boolean needBack = true;

    public int getType() {
        return type;
    }

    public void setType(int pageTag) {
        this.type = pageTag;
    }

    public boolean isLogin(){
        return type == LOGIN_SUCCESS;
    }

    public boolean isLogout() {
        return type == LOGOUT;
    }

    public boolean isNeedBack() {
        return needBack;
    }
}
