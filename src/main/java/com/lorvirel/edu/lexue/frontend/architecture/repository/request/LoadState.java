/*
 * Status of a load: in progress, succeeded, or failed.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

public enum LoadState {
    LOADING,
    SUCCESS,
    FAILED
}
