package com.lorvirel.edu.lexue.frontend.event;

/**
 * Posted by the zone detail screen on Back after its collection was cancelled: the favourites list
 * drops the item at position.
 */
public class RemoveItemEvent {
    private final int position;
    private final boolean isDelete;

    public RemoveItemEvent(int position, boolean isDelete) {
        this.position = position;
        this.isDelete = isDelete;
    }

    public int getPosition() {
        return position;
    }
}
