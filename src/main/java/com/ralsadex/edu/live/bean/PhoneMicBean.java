package com.ralsadex.edu.live.bean;

/**
 * Heartbeat answer: status true while the phone microphone is on, so the TV lowers its volume.
 */
public class PhoneMicBean {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
