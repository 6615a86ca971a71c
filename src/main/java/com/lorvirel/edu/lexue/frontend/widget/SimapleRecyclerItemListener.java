package com.lorvirel.edu.lexue.frontend.widget;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * An item listener of TvRecyclerView that does nothing: the older screens override only the
 * callbacks they need.
 */
public class SimapleRecyclerItemListener implements TvRecyclerView.OnItemListener {
}
