package com.lorvirel.edu.tvplayer.util;

/**
 * Timings of the old player's controller.
 */
public class Msg {
    /**
     * The controller hides after this many milliseconds without a key.
     */
    public static final int HIDE_CONTROLER_TIME = 5000;
}
