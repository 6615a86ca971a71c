/*
 * Hippy exception adapter that ignores native exceptions and background tracing. It logs JS
 * exceptions under the tag hippyerror, with the message directly followed by the JS stack and no
 * separator.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.adapter;

import android.util.Log;

import com.tencent.mtt.hippy.adapter.exception.HippyExceptionHandlerAdapter;
import com.tencent.mtt.hippy.common.HippyJsException;

/**
 * 这个类不再使用了。
 */
@Deprecated
public class MyExceptionHandler  implements HippyExceptionHandlerAdapter {
    @Override
    public void handleNativeException(Exception exception, boolean isCrash) {

    }

    @Override
    public void handleBackgroundTracing(String details) {

    }

    @Override
    public void handleJsException(HippyJsException exception) {
        Log.e("hippyerror", exception.getMessage() + exception.getStack());
    }
}
