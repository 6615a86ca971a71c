package com.ralsadex.edu.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.edu.live.R;

/**
 * Top bar of a screen: its title and the account of the user.
 */
public class NaviBar extends LinearLayout {

    public NaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.navi_bar_title)).setText(title);
    }

    public void setUserName(String name) {
        ((TextView) findViewById(R.id.navi_bar_account)).setText(name);
    }
}
