package com.lorvirel.edu.lexue.frontend.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view that ScrollerAnimatorUtil moves and sizes: each setter keeps its value and applies it
 * to the view; set() applies all four again.
 */
public class AnimatorTarget {
    private View target;
    private int x, y, width, height;

    public void setTarget(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }

    public void setX(int x) {
        this.x = x;
        target.setX(x);
    }

    public void setY(int y) {
        this.y = y;
        target.setY(y);
    }

    public void setWidth(int width) {
        this.width = width;
        set();
    }

    public void setHeight(int height) {
        this.height = height;
        set();
    }

    public void set() {
        target.setX(x);
        target.setY(y);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            target.setLayoutParams(params);
        }
    }
}
