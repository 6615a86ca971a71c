package com.ralsadex.edu.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.ralsadex.edu.live.R;

/**
 * Spinner shown while a request of the screen is running.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.ConsultDialog);
        setContentView(new ProgressBar(context));
    }
}
