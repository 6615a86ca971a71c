/*
 * Writes a throwable's printed stack trace, causes included, into an in-memory writer and returns
 * it as one string.
 */
package tv.huan.ad.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionLog {

    public static String getStackTraceInfo(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
