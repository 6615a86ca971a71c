package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView;

/**
 * The round user head image of the card setting screen.
 */
public class NiceImageView extends RoundImageView {

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRoundAsCircle(true);
    }
}
