/*
 * Static checks that return the argument when it passes. Otherwise they throw without a message:
 * NullPointerException for null, and IllegalArgumentException for a false expression or for a
 * string that is null or empty.
 */
package solradex.player.utils;

import android.text.TextUtils;

/**
 * Argument checks that throw at once.
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static String checkNotEmptyString(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }
}
