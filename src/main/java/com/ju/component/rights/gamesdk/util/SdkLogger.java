/*
 * Wrappers that log under the "SdkLog" tag: logDebug goes through printAlways, logInfo through
 * printIfEnabled, and logException passes the throwable along.
 */
package com.ju.component.rights.gamesdk.util;

import com.ju.component.account.logging.LogPrinter;

public class SdkLogger {
    public static void logDebug(Object... o) {
        LogPrinter.printAlways("SdkLog", o);
    }

    public static void logInfo(Object... o) {
        LogPrinter.printIfEnabled("SdkLog", o);
    }

    public static void logException(Throwable throwable, Object... o) {
        LogPrinter.printWithThrowable("SdkLog", throwable, o);
    }
}
