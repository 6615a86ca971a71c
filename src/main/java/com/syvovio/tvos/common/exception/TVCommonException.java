package com.syvovio.tvos.common.exception;

/**
 * Base of the checked errors that the TV managers throw.
 */
public class TVCommonException extends Exception {
    public TVCommonException() {
    }

    public TVCommonException(String message) {
        super(message);
    }
}
