package com.lorvirel.edu.tvplayer;

/**
 * EventBus message: the player and the screens under it are to finish.
 */
public class PlayerFinishEvent {
    private final boolean isFinish;

    public PlayerFinishEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
