/*
 * A modal dialog with a message, an OK button and a cancel button, using its own style and a
 * layout set up in the constructor. Cancel dismisses the dialog. The OK button gets no listener
 * here, so callers attach one through getPositivism.
 */
package com.lorvirel.edu.tvplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.util.Log_TvPlayer;

public class EPCommonDialog extends Dialog implements View.OnClickListener{
	public Button positivism;
	public Button cancel;
	/**
	 * Kept until show, which copies it into the message view.
	 */
	private String showMessage;
	public TextView message;
	private Context mContext;
	
	public EPCommonDialog(Context context) {
		super(context, R.style.edu_tvplayer_CommonDialog);
		mContext = context;
		init();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public Button getPositivism(){
    	return positivism;
    }
    
    public Button getCancel(){
    	return cancel;
    }
    
	public void init() {
		setContentView(R.layout.edu_tvplayer_common_dialog);
        positivism = (Button)findViewById(R.id.edu_tvplayer_common_dialog_button_ok);
        cancel = (Button)findViewById(R.id.edu_tvplayer_common_dialog_button_cancel);
        cancel.setOnClickListener(this);
        message = (TextView)findViewById(R.id.edu_tvplayer_common_dialog_message);
	}
	
	public void onClick(View v) {
        if (cancel == v){
        	dismiss();
        }
	}
	
	/**
	 * 设置显示信息
	 * @param showMessage
	 */
	public void setShowMessage(String showMessage){
		// Only stores the text; it appears on the next show.
		this.showMessage = showMessage;
	}
	
	/**
	 * 设置显示信息
	 * @param resid
	 */
	public void setShowMessage(int resid){
		setShowMessage(mContext.getString(resid));
	}
	
	/**
	 * Any exception thrown while dismissing is logged and swallowed, so callers never see it.
	 */
	public void dismiss() {
		try{
			super.dismiss();
		} catch (Exception e) {
			Log_TvPlayer.e("ErrorDialog", e.toString());
		}
	}
	
	public void show() {
		try{
			// The stored message is written just before showing, so a setShowMessage call made
			// after show has no effect until the next show.
			if (message != null) {
				message.setText(showMessage);
			}
			super.show();
		} catch (Exception e) {
			Log_TvPlayer.e("ErrorDialog", e.toString());
		}
	}
	
	
}
