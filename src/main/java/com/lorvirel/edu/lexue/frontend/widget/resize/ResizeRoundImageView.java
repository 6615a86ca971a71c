package com.lorvirel.edu.lexue.frontend.widget.resize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView;

/**
 * The background image of the VIP info item: doResize stretches it over its whole parent before a
 * new background is set.
 */
public class ResizeRoundImageView extends RoundImageView {

    public ResizeRoundImageView(Context context) {
        super(context);
    }

    public ResizeRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void doResize() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
    }
}
