/*
 * Binds package-purchase zone names as text items that scale up by 10% when they gain focus and
 * back down when they lose it. Each focus change records the focused position, readable through
 * getmFocusPosition, and is forwarded to the listener registered with setItemSelectedListener.
 * That listener must be set before any item can gain focus, because the focus callback calls it
 * without checking.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;

/**
 * @desc 套餐购买专区栏目
 */

public class BuyZoneTextAdapter extends CommonRecyclerViewAdapter<PriceListModel> {

    /**
     * Last position that gained focus. It is not cleared when focus leaves, so it still points at
     * the most recently focused item.
     */
    private int mFocusPosition;
    private Activity mContext;
    private OnSetItemSelectedListener listener;

    public int getmFocusPosition() {
        return mFocusPosition;
    }

    public BuyZoneTextAdapter( Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        setBindListener(false);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_textview;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, PriceListModel item, int position) {
        View convertView = helper.getHolder().getConvertView();
        if(convertView != null) {
            convertView.setActivated(false);
        }
        helper.getHolder().setText(R.id.tv_text,item.getClassName());
        // Each bind installs a new focus listener that replaces the old one, so the captured
        // position always matches the item now in the holder.
        helper.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    setAnimator(v, 1.0f, 1.1f);
                    mFocusPosition = position;

                } else {
                    setAnimator(v, 1.1f, 1.0f);
                }
                // Runs on both gaining and losing focus, with hasFocus telling the two cases
                // apart.
                listener.setItemSelectedListener(v, hasFocus, position);
            }
        });
    }

    /**
     * The two floats are the start and end scale applied to both axes. For example, (1.0, 1.1)
     * grows the view and (1.1, 1.0) shrinks it back, each over 200 ms.
     */
    private void setAnimator(View focusView, float lastScaleX, float lastScaleY) {
        // Makes sure the view is visible before the scale animation runs on it.
        focusView.setVisibility(View.VISIBLE);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(focusView, "scaleX", lastScaleX, lastScaleY);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(focusView, "scaleY", lastScaleX, lastScaleY);
        mAnimatorSet.setDuration(200L);
        mAnimatorSet.playTogether(scaleX1, scaleY1);
        mAnimatorSet.start();
    }

    public interface OnSetItemSelectedListener {
        void setItemSelectedListener(View item, boolean isSelected, int position);
    }

    public void setItemSelectedListener(OnSetItemSelectedListener l) {
        listener = l;
    }
}
