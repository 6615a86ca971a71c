/*
 * Displays strings in a text item and animates focus changes. On gaining focus an item scales from
 * 1.0 to 1.1 over 200 ms and its position is recorded; on losing focus it scales back. Every focus
 * change is then forwarded to the registered listener. setItemSelectedListener must be called
 * before any item changes focus, because the handler calls the listener without a null check.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;

import java.util.ArrayList;
import java.util.List;

public class TvOrderIsValidAdapter extends CommonRecyclerViewAdapter<String> {

	private int mFocusPosition;
	private List<String> mInfo;
	private OnSetItemSelectedListener listener ;

	/**
	 * Returns the position that last gained focus. It starts at 0 and is not reset when focus
	 * leaves.
	 */
	public int getmFocusPosition() {
		return mFocusPosition;
	}

	public TvOrderIsValidAdapter(Context mContext) {
		super(mContext);
		this.mContext = mContext;
		mInfo = new ArrayList<>();
	}

	public void setPackageInfo(List<String> mInfo) {
		this.mInfo = mInfo;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_textview;
	}

	@Override
	public void onBindItemHolder(CommonRecyclerViewHolder helper, String item, final int position) {
		helper.getHolder().setText(R.id.tv_text, item);
		// Each bind replaces the view's focus listener, so a recycled view reports the position of
		// its current binding.
		helper.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					setAnimator(v, 1.0f, 1.1f);
					mFocusPosition = position;
				} else {
					setAnimator(v, 1.1f, 1.0f);
				}
				listener.setItemSelectedListener(v,hasFocus,position);
			}
		});
	}

	private void setAnimator(View v, float start, float end) {
		// Both axes animate together from start to end, so a 1.0 to 1.1 call enlarges the view by
		// ten percent.
		v.setVisibility(View.VISIBLE);
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator scalex = ObjectAnimator.ofFloat(v, "scaleX", start, end);
		ObjectAnimator scaley = ObjectAnimator.ofFloat(v, "scaleY", start, end);
		animatorSet.setDuration(200);
		animatorSet.playTogether(scalex, scaley);
		animatorSet.start();
	}


	public void setItemSelectedListener(OnSetItemSelectedListener listener){

		this.listener = listener;
	}

	public interface OnSetItemSelectedListener {
		public void setItemSelectedListener(View v, boolean hasFocus, int position);
	}
}
