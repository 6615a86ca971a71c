package com.ralsadex.edu.live.event;

/**
 * Has no fields; event types are told apart only by their class.
 */
public class BaseEvent {
} // class BaseEvent
