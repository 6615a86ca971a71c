package solradex.baseui;

/**
 * Debug switch of the TV widgets.
 */
public class FConfig {
    public static boolean DEBUG = false;
}
