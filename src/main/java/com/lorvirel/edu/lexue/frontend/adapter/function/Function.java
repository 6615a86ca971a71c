/*
 * Declares a one-argument callback mapping T to R; Linker uses it as its matcher.
 */
package com.lorvirel.edu.lexue.frontend.adapter.function;

public interface Function<T, R> {
    R apply(T t);
}
