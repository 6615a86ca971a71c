/*
 * Writes messages to the Android log at info level. Each public method first builds one string
 * through join, then splits any string longer than 3072 characters into consecutive entries. Only
 * printIfEnabled consults the enabled flag, which the static initializer sets once when the class
 * loads.
 */
package com.ju.component.account.logging;

import android.util.Log;

public final class LogPrinter {
    /**
     * Read only by printIfEnabled; because it is set at class load, later changes to the JHK log
     * level are not seen.
     */
    private static boolean enabled;

    public static void printIfEnabled(String tag, Object... messages) {
        if(enabled) {
            String text = join(messages, "|");
            if(text != null) {
                // Logcat truncates long entries, so print in chunks of 3072 characters
                if(text.length() > 3072) {
                    // For 7000 characters this logs 3072 and 3072, then 856 in the tail entry;
                    // exactly 6144 leaves a 3072-character tail, since the loop condition is
                    // strict.
                    do {
                        Log.i(tag, text.substring(0, 3072));
                        text = text.substring(3072);
                    } while(text.length() > 3072);

                    if(text.length() > 0) {
                        Log.i(tag, text);
                    }
                } else {
                    Log.i(tag, text);
                }

            }
        }
    }

    public static void printAlways(String tag, Object... messages) {
        String text = join(messages, "|");
        if(text != null) {
            // Same chunking as printIfEnabled, without the flag check.
            if(text.length() > 3072) {
                do {
                    Log.i(tag, text.substring(0, 3072));
                    text = text.substring(3072);
                } while(text.length() > 3072);

                if(text.length() > 0) {
                    Log.i(tag, text);
                }
            } else {
                Log.i(tag, text);
            }

        }
    }

    public static void printWithThrowable(String tag, Throwable throwable, Object... messages) {
        String text = join(messages, "|");
        if(text != null) {
            if(text.length() > 3072) {
                do {
                    Log.i(tag, text.substring(0, 3072));
                    text = text.substring(3072);
                } while(text.length() > 3072);

                if(text.length() > 0) {
                    Log.i(tag, text);
                }

                // The stack trace goes in its own entry with an empty message, after the last
                // chunk.
                Log.i(tag, "", throwable);
            } else {
                Log.i(tag, text, throwable);
            }

        }
    }

    // Concatenates the prefixes followed by the objects; null when there are no objects
    private static String join(Object[] objects, String... prefixes) {
        try {
            // Null makes every caller log nothing, including the throwable in printWithThrowable.
            if(objects == null || objects.length == 0) {
                return null;
            }

            StringBuilder builder = new StringBuilder();
            int count;
            int i;
            String prefix;
            // Callers pass the single prefix "|", so items "a" and 1 yield "|a1": items get no
            // separator, and a null item appears as null.
            if(prefixes != null) {
                count = prefixes.length;

                for(i = 0; i < count; ++i) {
                    prefix = prefixes[i];
                    builder.append(prefix);
                }
            }

            Object[] items = objects;
            count = objects.length;

            for(i = 0; i < count; ++i) {
                Object item = items[i];
                builder.append(item);
            }

            return builder.toString();
        } catch (Exception e) {
            // An exception, such as from an item's toString, is reported under JHK and yields
            // null, dropping the message.
            e.printStackTrace();
            Log.e("JHK", "error--->>" + e.getMessage());
            return null;
        }
    }

    static {
        enabled = Log.isLoggable("JHK", Log.DEBUG);
    }
}
