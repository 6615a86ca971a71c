/*
 * Holds no data, so the event type alone serves as the signal.
 */
package com.lorvirel.edu.tvplayer.event;

public class NeedShowTimeHint {
}
