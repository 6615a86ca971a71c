/*
 * Collects the views under a view tree into a list.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CommonUtil {

    /**
     * Adds every descendant view of parent to views, depth first.
     */
    public static void getAllViews(View parent, List<View> views) {
        // A plain View has no children, so it adds nothing; the parent itself is never added.
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Each child is added before its descendants. For A with children B (child C) and D,
            // the list gets B, C, D.
            views.add(child);
            getAllViews(child, views);
        }
    }
}
