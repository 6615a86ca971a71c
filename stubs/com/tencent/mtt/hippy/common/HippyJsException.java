// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: an error thrown by a JS page.
package com.tencent.mtt.hippy.common;

public class HippyJsException extends RuntimeException {
    private final String mStack;

    public HippyJsException(String message, String stack) {
        super(message);
        mStack = stack;
    }

    public String getStack() {
        return mStack;
    }
}
