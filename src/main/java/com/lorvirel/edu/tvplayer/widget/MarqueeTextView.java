/*
 * A TextView that scrolls its text as a marquee without taking focus. It declines focus, but
 * isFocused reports a public flag that starts out true.
 */
package com.lorvirel.edu.tvplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class MarqueeTextView extends TextView {
    public boolean isFocused = true;

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(false);
        // A limit of -1 makes the marquee repeat without end.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView runs its marquee while it reports being focused, so setting the flag starts or
     * stops the scrolling.
     */
    @Override
    public boolean isFocused() {
        return isFocused;
    }
}
