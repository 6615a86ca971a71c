package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView;

/**
 * The round user head image of the account, pay and personal screens.
 */
public class RotatingCircleView extends RoundImageView {

    public RotatingCircleView(Context context) {
        this(context, null);
    }

    public RotatingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRoundAsCircle(true);
    }
}
