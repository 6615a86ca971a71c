/*
 * Reports a list item click with the clicked child view, its adapter position and the list.
 */
package solradex.baseui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(View view, int position, RecyclerView parent);
}
