/*
 * A full-screen popup that announces a change of playback clarity. The constructor inflates the
 * layout and keeps its text view, and setSourceType rewrites that view with a fixed message.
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

public class SwitchHintPopupWindow extends PopupWindow {
    private Context mContext;

    private TextView mSwitchHintTv;

    public SwitchHintPopupWindow(Context context) {
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(initView());
    }

    private View initView() {
        // Uses the same layout and text id as CatonHintPopupWindow.
        View view = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.switch_hint_layout, null);
        mSwitchHintTv = (TextView)view.findViewById(R.id.switch_hint_tv);
        return view;
    }

    public void setSourceType(String sourceType) {
        // The fixed text says the clarity is being switched. After HTML parsing, the given name
        // shows in orange because it is wrapped in a font tag.
        mSwitchHintTv.setText(Html.fromHtml("正在切换清晰度至 <font color=\"#F1590B\">" + sourceType + "</font>"));
    }
}
