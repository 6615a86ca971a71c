/*
 * Reports an item gaining focus or being clicked, with its parent, view and item position.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemListener {
    public void onItemSelected(ViewGroup parent, View view, int position);
    public void onItemClick(ViewGroup parent, View view, int position);
}
