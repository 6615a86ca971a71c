// Stand-in for Vitamio's Vitamio, which no registry serves: there are no native libraries to unpack, so it is always initialized.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
    public static boolean isInitialized(Context context) {
        return true;
    }

    public static boolean initialize(Context context, int rawId) {
        return true;
    }
}
