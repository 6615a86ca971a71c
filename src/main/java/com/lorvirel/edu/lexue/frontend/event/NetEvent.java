package com.lorvirel.edu.lexue.frontend.event;

/**
 * Posted when the network connects or drops.
 */
public class NetEvent {
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
