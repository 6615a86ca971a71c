/*
 * Carries one public, mutable flag named isChange, fixed at construction.
 */
package com.lorvirel.edu.lexue.frontend.event;

public class HistoryChangeEvent {
    public boolean isChange;

    public HistoryChangeEvent(boolean isChange) {
        this.isChange = isChange;
    }
}
