/*
 * Console logging to standard output, optionally prefixed with a tag and colon.
 */
package solradex.plugin.gradle;

public class Log {

    public static void v(String msg) {
        System.out.println(msg);
    }

    static void v(String tag, String msg) {
        System.out.println(tag + ":" + msg);
    }

}
