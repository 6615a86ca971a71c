/*
 * Routes account log output to LogPrinter under the fixed tag AccountLog; only print depends on
 * the debug flag, the other two always log.
 */
package com.ju.component.account.logging;

public class AccountLogger {
    public static void printAlways(Object... messages) {
        LogPrinter.printAlways("AccountLog", messages);
    }

    public static void print(Object... messages) {
        LogPrinter.printIfEnabled("AccountLog", messages);
    }

    public static void printWithThrowable(Throwable throwable, Object... messages) {
        LogPrinter.printWithThrowable("AccountLog", throwable, messages);
    }
}
