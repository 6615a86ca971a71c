/*
 * Callback through which EduGridLayout and EduGridView report item clicks and selections along
 * with an item index.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemListener {
    public void onItemClick(ViewGroup viewGroup, View view, int index);

    public void onItemSelected(ViewGroup viewGroup, View view, int index);
}
