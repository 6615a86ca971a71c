// Stand-in for the vendor message box client (com.android.tcl.message), which no registry serves:
// no message box account on this device.
package com.android.tcl.message.InternalInterface;

import android.content.Context;

public class InternalInterface {

    public InternalInterface(Context context, String packageName, Object listener) {
    }

    public String getUserId() {
        return "";
    }
}
