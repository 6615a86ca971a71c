/*
 * Shows a message dialog that closes itself five seconds after each show, or earlier through its
 * OK button. The type passed in picks the text: TYPE_NO_BUTTON and TYPE_NET_ERROR hide the button
 * and set a fixed message. Any other type, including the 0 left by the one-argument constructor,
 * keeps the layout's own title and button.
 */
package com.ralsadex.edu.live.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsadex.edu.live.R;

public class NoPermissionDialog extends AlertDialog {

    public static final int TYPE_NO_BUTTON= 5;
    public static final int TYPE_NET_ERROR = 6;
    private Context mContext;

    private Button mOk;
    private TextView mTitle;
    private int mType;


    /**
     * Bound to the constructing thread's Looper, so the dialog must be built on a thread that has
     * one, normally the main thread.
     */
    private Handler mHandler = new Handler();

    Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            if(isShowing()){
                dismiss();
            }
        }
    };

    public NoPermissionDialog(Context context, int type) {
        super(context, R.style.ConsultDialog);
        mContext = context;
        mType = type;
    }

    public NoPermissionDialog(Context context) {
        super(context, R.style.ConsultDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_dialog_no_permission);
        initView();
    }

    private void initView() {
        mOk = (Button) findViewById(R.id.dialog_ok);
        mTitle = (TextView) findViewById(R.id.dialog_title);

        if (mType == TYPE_NO_BUTTON) {
            mOk.setVisibility(View.GONE);
            mTitle.setText(R.string.not_buy_course);
        }
        else if (mType == TYPE_NET_ERROR) {
            mOk.setVisibility(View.GONE);
            mTitle.setText(R.string.network_or_server_error);
        }

        if(mOk != null){
            mOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
        mHandler.postDelayed(mDismissTask, 5000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the task stops a pending auto-dismiss from firing after a manual close. The
        // isShowing check inside the task covers a dismiss that has already happened.
        mHandler.removeCallbacks(mDismissTask);
    }
}
