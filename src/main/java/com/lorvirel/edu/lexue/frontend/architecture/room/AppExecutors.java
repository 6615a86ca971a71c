/*
 * Holds one single-thread executor, so disk tasks submitted through diskIO run one at a time, in
 * the order they were submitted.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background executor of the database work.
 */
public class AppExecutors {
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public Executor diskIO() {
        return diskIO;
    }
}
