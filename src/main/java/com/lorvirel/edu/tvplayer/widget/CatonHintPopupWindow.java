/*
 * A full-screen popup that shows an HTML-formatted hint. The constructor inflates the layout and
 * keeps its text view, so setHintText can update that view later.
 */
package com.lorvirel.edu.tvplayer.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvirel.edu.tvplayer.R;

public class CatonHintPopupWindow extends PopupWindow {
    private Context mContext;
    private TextView mHintTv;

    public CatonHintPopupWindow(Context context) {
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(initView());
    }

    private View initView() {
        // Inflated with a null parent, so the popup's MATCH_PARENT width and height set the
        // content size.
        View view = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.switch_hint_layout, null);
        mHintTv = (TextView)view.findViewById(R.id.switch_hint_tv);
        return view;
    }

    public void setHintText(String hint) {
        // The hint is parsed as HTML, so markup such as font tags renders as styling.
        mHintTv.setText(Html.fromHtml(hint));
    }
}
