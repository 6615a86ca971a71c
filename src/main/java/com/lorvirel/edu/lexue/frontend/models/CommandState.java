package com.lorvirel.edu.lexue.frontend.models;

/**
 * Outcome of loading a list: shown as the list, an empty page or an error page.
 */
public enum CommandState {
    SUCCESS, EMPTY, FAILED
}
