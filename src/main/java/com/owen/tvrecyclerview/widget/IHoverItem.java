package com.owen.tvrecyclerview.widget;

/**
 * Marker interface implemented by child item views.
 */
public interface IHoverItem {

}
