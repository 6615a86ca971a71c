package com.lorvirel.edu.tvplayer;

/**
 * EventBus message: the parent-control hint screen is to close.
 */
public class CloseActivityEvent {
    private final boolean isFinish;

    public CloseActivityEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
