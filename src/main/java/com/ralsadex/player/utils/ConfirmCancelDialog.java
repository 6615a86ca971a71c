/*
 * Builds a modal confirm/cancel dialog in the ConsultDialog style, with an optional title and a
 * tips message. The constructor only stores the texts and listeners. The views are looked up and
 * wired in onCreate, which Android runs on the first show, so they are null until then. Each
 * button runs the caller's listener, if one was given, and then cancels the dialog. Showing the
 * dialog moves focus to the confirm button.
 */
package com.ralsadex.player.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsadex.edu.live.R;

public class ConfirmCancelDialog extends AlertDialog {
	private TextView mTitle;
	private TextView mTips;
	private Button mConfirmBtn;
	private Button mCancelBtn;
	private Context mContext;
	private String mStrTitle;
	private String mStrTips;
	private View.OnClickListener mClickConfirmListener;
	private View.OnClickListener mClickCancelListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because findViewById searches this content view.
		setContentView(R.layout.tcl_live_confirm_cancel_dialog);
		initView();
	}
	
	public ConfirmCancelDialog(Context context, String title, String tips, View.OnClickListener confirm_listener, View.OnClickListener cancel_listener) {
		super(context, R.style.ConsultDialog);
		mContext = context;
		mStrTitle = title;
		mStrTips = tips;
		mClickConfirmListener = confirm_listener;
		mClickCancelListener = cancel_listener;
	}
	
	private void initView(){
		mTitle = (TextView) this.findViewById(R.id.confirm_cancel_dialog_title);
		mTips = (TextView) this.findViewById(R.id.confirm_cancel_dialog_tips);
		mConfirmBtn = (Button) this.findViewById(R.id.confirm_cancel_dialog_confirm_button);
		mCancelBtn = (Button) this.findViewById(R.id.confirm_cancel_dialog_cancel_button);
		
		// A null or empty title hides the title view with GONE, so it takes up no space.
		if(mStrTitle != null && mStrTitle.length() > 0){
			mTitle.setVisibility(View.VISIBLE);
			mTitle.setText(mStrTitle);
		}else{
			mTitle.setVisibility(View.GONE);
		}
		mTips.setText(mStrTips);
		
		mConfirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mClickConfirmListener != null)
					mClickConfirmListener.onClick(v);
				// Cancel runs after the listener, so the listener still sees the dialog showing.
				ConfirmCancelDialog.this.cancel();
			}
		});
		
		mCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mClickCancelListener != null)
					mClickCancelListener.onClick(v);
				ConfirmCancelDialog.this.cancel();
			}
		});
	}
	
	@Override
    public void show() 
    {
        // super.show creates the dialog on first use, which runs onCreate and assigns mConfirmBtn;
        // requesting focus before this call would reach a null button.
        super.show();
        mConfirmBtn.requestFocus();
    }
	
}
