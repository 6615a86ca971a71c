/*
 * Lists the four states a tab label can be in.
 */
package com.lorvirel.edu.lexue.frontend.models.menuContent;

/**
 * Tab标签状态.
 */
public enum TabState {
    UN_FOCUS,
    FOCUS,
    SPECIAL_FOCUS,
    EXPANDED
}
