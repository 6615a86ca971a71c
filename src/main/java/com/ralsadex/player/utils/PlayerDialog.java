/*
 * Shows a modal single-button message dialog in the ConsultDialog style, with an optional title
 * and a tips text. The constructor only stores its arguments, and the views are found and wired in
 * onCreate after the layout is set.
 */
package com.ralsadex.player.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsadex.edu.live.R;

public class PlayerDialog extends AlertDialog {
	private TextView mTitle;
	private TextView mTips;
	private Button mOk;
	private Context mContext;
	private String mStrTitle;
	private String mStrTips;
	private View.OnClickListener mClickListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tcl_live_player_dialog);
		initView();
	}
	
	public PlayerDialog(Context context, String title, String tips, View.OnClickListener listener) {
		super(context, R.style.ConsultDialog);
		mContext = context;
		mStrTitle = title;
		mStrTips = tips;
		mClickListener = listener;
	}
	
	private void initView(){
		mTitle = (TextView) this.findViewById(R.id.player_dialog_title);
		mTips = (TextView) this.findViewById(R.id.player_dialog_tips);
		mOk = (Button) this.findViewById(R.id.player_dialog_ok_button);
		// A null or empty title collapses the title view with GONE.
		if(mStrTitle != null && mStrTitle.length() > 0) {
			mTitle.setVisibility(View.VISIBLE);
			mTitle.setText(mStrTitle);
		}else{
			mTitle.setVisibility(View.GONE);
		}
		mTips.setText(mStrTips);
		
		mOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mClickListener != null)
					mClickListener.onClick(v);
				// The caller's listener runs first, then the dialog cancels itself, so pressing OK
				// closes it whether or not a listener was given.
				PlayerDialog.this.cancel();
			}
		});
	}
	
}
