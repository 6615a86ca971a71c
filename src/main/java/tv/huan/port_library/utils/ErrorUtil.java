/*
 * Turns a throwable's stack trace into a string wrapped in CRLF line breaks. If that fails, a
 * fixed message is returned instead.
 */
package tv.huan.port_library.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Function： 错误信息
 * */
public class ErrorUtil {
    public static String e(Throwable throwable) {
        try {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            return "\r\n" + writer.toString() + "\r\n";
        } catch (Throwable tx) {
            return "bad getErrorInfoFromException";
        }
    }
}
