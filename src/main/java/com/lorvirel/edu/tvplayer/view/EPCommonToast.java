/*
 * A toast with its own centered view taken from the toast layout; its text goes to the TextView in
 * that view, set either by a constructor or later through setText.
 */
package com.lorvirel.edu.tvplayer.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvirel.edu.tvplayer.R;

public class EPCommonToast extends Toast {
	private Context mContext;
	private TextView msgtv;
    
	public EPCommonToast(Context context, String msg) {
		super(context);
		mContext=context;
		setupViews();
		msgtv.setText(msg);
	}
	
	public EPCommonToast(Context context) {
		super(context);
		mContext=context;
		setupViews();
	}
	
	public EPCommonToast(Context context,int msg) {
		super(context);
		mContext=context;
		setupViews();
		msgtv.setText(context.getResources().getString(msg));
	}
	
	
	/**
	 * Must run before any setText, since this is where msgtv is assigned.
	 */
	private void setupViews(){
		View view = LayoutInflater.from(mContext).inflate(R.layout.edu_tvplayer_toast, null);
		setView(view);
		setGravity(Gravity.CENTER, 0, 0);
		msgtv = (TextView) view.findViewById(R.id.edu_tvplayer_toast_msg);
	}
	
	public void setText(String msg){
		msgtv.setText(msg);
	}
	
	/**
	 * Overrides Toast.setText(int), so resource text goes to the custom TextView.
	 */
	public void setText(int msg){
		msgtv.setText(msg);
	}

}
