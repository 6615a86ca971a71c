package com.ralsadex.edu.live.event;

/**
 * Result of register or login, posted sticky by Aapplication.
 */
public class LoginEvent {
    private boolean success;
    private int errorType;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }
}
