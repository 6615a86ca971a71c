/*
 * Carries a single boolean, set at construction and changeable afterwards through setPlay.
 */
package com.lorvirel.edu.lexue.frontend.event;

public class PlayResultEvent {
    private boolean isPlay;

    public PlayResultEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
