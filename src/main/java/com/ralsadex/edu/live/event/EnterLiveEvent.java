/*
 * Marker event class with no fields, methods or superclass.
 */
package com.ralsadex.edu.live.event;

public class EnterLiveEvent {
}
