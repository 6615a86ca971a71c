// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: where an engine reports errors.
package com.tencent.mtt.hippy.adapter.exception;

import com.tencent.mtt.hippy.common.HippyJsException;

public interface HippyExceptionHandlerAdapter {
    void handleJsException(HippyJsException exception);

    void handleNativeException(Exception exception, boolean haveCaught);

    void handleBackgroundTracing(String details);
}
