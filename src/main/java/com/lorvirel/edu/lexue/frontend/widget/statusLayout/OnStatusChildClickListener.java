package com.lorvirel.edu.lexue.frontend.widget.statusLayout;

import android.view.View;

/**
 * Clicks on the clickable view of the empty, error or a customer status layout.
 */
public interface OnStatusChildClickListener {

    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
