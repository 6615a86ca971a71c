/*
 * Pairs a predicate over items with a layout resource id. BindingMultiTypeAdapter uses that id as
 * the view type when the predicate is the first one to accept an item.
 */
package com.lorvirel.edu.lexue.frontend.adapter.linker;

import com.lorvirel.edu.lexue.frontend.adapter.function.Function;

public class Linker<T> {
    private final Function<T, Boolean> matcher;
    private final int layoutId;

    public Linker(Function<T, Boolean>  matcher, int layoutId) {
        this.matcher = matcher;
        this.layoutId = layoutId;
    }

    public Function<T, Boolean> getMatcher() {
        return matcher;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
