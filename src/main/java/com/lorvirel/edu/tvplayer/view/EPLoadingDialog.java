/*
 * Builds its layout in code: a centred vertical column with a spinner on top and a percentage text
 * below, shown with the common dialog style.
 */
package com.lorvirel.edu.tvplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirel.edu.tvplayer.R;

/**
 * Loading spinner of the old player with the buffer percentage under it.
 */
public class EPLoadingDialog extends Dialog {
    /**
     * Stays empty until setBufferPercent is first called.
     */
    private final TextView mPercent;

    public EPLoadingDialog(Context context) {
        super(context, R.style.edu_tvplayer_CommonDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(context));
        mPercent = new TextView(context);
        root.addView(mPercent);
        setContentView(root);
    }

    public void setBufferPercent(int percent) {
        // Shows the number as given followed by a percent sign, e.g. 45 becomes "45%". The value
        // is not clamped to the range 0–100.
        mPercent.setText(percent + "%");
    }
}
