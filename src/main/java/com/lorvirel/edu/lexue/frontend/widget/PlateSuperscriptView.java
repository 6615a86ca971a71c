/*
 * A corner badge image whose visibility follows two int settings: show turns the badge on or off,
 * and showStyle chooses between always visible and visible only when selected. The constructors
 * and setters call change(false), which applies show and redraws only while show is 1.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PlateSuperscriptView extends AppCompatImageView {

    // 角标是否打开（1表示打开，其他表示关闭）
    private int show;

    // 角标显示风格（0-始终显示；其他-选中时显示）
    private int showStyle;

    private boolean cornerFocusShow;
    private boolean cornerShow;

    /**
     * Chains to the three-argument constructor and then calls change(false) again; with show still
     * at its default 0, both calls return without effect.
     */
    public PlateSuperscriptView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        change(false);
    }

    public PlateSuperscriptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        change(false);
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
        change(false);
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
        // Turning the badge off must hide it here, because change and show return early when show
        // is not 1 and would never hide it.
        if (show != 1) {
            setVisibility(INVISIBLE);
        }
        change(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public void show(boolean selected) {
        if (show != 1) {
            return;
        }
        if (showStyle == 0) {
            setVisibility(VISIBLE);
        } else {
            // For example, showStyle 1 with selected false gives INVISIBLE, which keeps the view's
            // space in the layout.
            setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    public void change(boolean selected) {
        if (show != 1) {
            return;
        }
        show(selected);
        invalidate();
    }
}
