/*
 * Declares a two-argument callback that maps a T and a U to an R.
 */
package com.lorvirel.edu.lexue.frontend.adapter.function;

public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
