package com.android.tcl.message.util;

/**
 * Gets each message that the message box broadcasts.
 */
public interface IMessageListener {
    void onMessage(MessageData message);
}
