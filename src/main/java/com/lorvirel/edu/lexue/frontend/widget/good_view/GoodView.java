/*
 * Shows a short text in a transparent popup above an anchor view, raises it while it fades, then
 * dismisses it. setTextInfo sets the text, its color and its size. show measures the text, places
 * the popup centered over the anchor and runs an 800 ms translate-and-fade set on the text. The
 * popup neither takes focus nor receives touches, so the anchor keeps the remote focus while the
 * text plays.
 */
package com.lorvirel.edu.lexue.frontend.widget.good_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "+1" that floats up from the praise button and fades out.
 */
public class GoodView extends PopupWindow {
    private static final int DURATION = 800;
    private final TextView mText;

    public GoodView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setIncludeFontPadding(false);
        setContentView(mText);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
    }

    /**
     * @param textSize in sp
     */
    public void setTextInfo(String text, int textColor, int textSize) {
        mText.setText(text);
        mText.setTextColor(textColor);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void show(View anchor) {
        // A second show while one is still playing closes the old popup first, so this instance
        // floats one text at a time.
        if (isShowing()) {
            dismiss();
        }
        // The text is measured before it is attached, because the offsets below need its natural
        // width and height.
        mText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left, so moving it up by
        // the anchor's height plus the text's height sets the text on the anchor's top edge. A
        // 100-wide anchor with a 40-wide text gives offsetX 30, which centers it.
        int offsetX = (anchor.getWidth() - mText.getMeasuredWidth()) / 2;
        showAsDropDown(anchor, offsetX, -anchor.getHeight() - mText.getMeasuredHeight());
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, -anchor.getHeight()));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        // Keeps the text raised and faded at the end, so it does not jump back before the posted
        // dismiss runs.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted, so the window is dismissed on a later pass of the message loop and not
                // from inside the animation callback.
                mText.post(GoodView.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mText.startAnimation(set);
    }
}
