/*
 * Only START and STOP are defined; the outer class holds no state.
 */
package com.lorvirel.edu.tvplayer.event;

public class UploadPlayEvent {

    public enum UploadPlayEventType{START, STOP}
}
