package com.android.tcl.message.util;

import java.util.Comparator;

/**
 * Orders messages by creation time, oldest first; a message without a time comes first.
 */
public class ComparatorMSG implements Comparator<MessageData> {
    @Override
    public int compare(MessageData first, MessageData second) {
        String firstTime = first.getCreateTime() == null ? "" : first.getCreateTime();
        String secondTime = second.getCreateTime() == null ? "" : second.getCreateTime();
        return firstTime.compareTo(secondTime);
    }
}
