package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The class list of the older zone screen.
 */
public class EduListView extends ListView {

    public EduListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
