/*
 * Supplies a view per position; the title decoration requests section title views.
 */
package com.owen.tvrecyclerview.utils;

import android.view.View;

public interface IDecorAdapter {
    View getView(int position);
}
