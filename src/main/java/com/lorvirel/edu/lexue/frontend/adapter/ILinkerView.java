/*
 * Supplies a sparse array that maps int keys to Linker instances for items of type T.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import androidx.collection.SparseArrayCompat;

import com.lorvirel.edu.lexue.frontend.adapter.linker.Linker;

public interface ILinkerView<T> {

    SparseArrayCompat<Linker<T>> linkerViews();

}
