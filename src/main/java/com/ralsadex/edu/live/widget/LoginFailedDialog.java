/*
 * Shows a login-failure message, with its title text given at construction and a single OK button.
 * Clicking OK dismisses the dialog and then calls the optional OnOkListener. Cancelling the dialog
 * instead, for example with the back key, calls onBackPressed on the activity passed to the
 * constructor.
 */
package com.ralsadex.edu.live.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseActivity;

public class LoginFailedDialog extends AlertDialog {

    /** 父上下文 */
    private Context mContext;

    private BaseActivity activity;

    private String mTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_dialog_login_failed);
        initView();

    }

    /**
     * 构造函数
     * @param context 父上下文
     */
    public LoginFailedDialog(BaseActivity context, String title) {
        // The activity is kept for the cancel listener. A null title leaves the title view showing
        // empty text.
        super(context, R.style.ConsultDialog);
        this.activity = context;
        mTitle = title;
    }

    private void initView() {
        Button mOK = (Button) findViewById(R.id.dialog_ok);

        TextView mTextView = (TextView) findViewById(R.id.dialog_title);
        mTextView.setText(mTitle);

        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The listener is read at click time, so it may be set before or after the dialog
                // is shown. Dismissing here does not trigger the cancel listener below.
                if(mOnOkListener != null){
                    mOnOkListener.onOkclick();
                }
            }
        });

        setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				activity.onBackPressed();
				
			}
		});

    }

    /**
     * 获取OnOkListener接口
     * @return OnOkListener接口
     */
    public OnOkListener getOnOkListener() {
        return mOnOkListener;
    }

    /**
     * 设定OnOkListener接口
     * @param listener 需要设定的OnOkListener接口
     */
    public void setOnOkListener(OnOkListener listener) {
        this.mOnOkListener = listener;
    }

    /**
     * Ok按钮监听接口类
     */
    private OnOkListener mOnOkListener;

    /**
     * Ok按钮接口
     */
    public interface OnOkListener {

        /**
         * 当Ok按钮点击事件
         */
        void onOkclick();
    }


}
