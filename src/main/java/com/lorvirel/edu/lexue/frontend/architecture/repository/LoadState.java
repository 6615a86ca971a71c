/*
 * Three stages a load goes through: in progress, succeeded, failed.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository;

public enum LoadState {
    LOADING,
    SUCCESS,
    FAILED
}
