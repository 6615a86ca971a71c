/*
 * Shows HotOrPopularModel items in a recycler view using each item's img3 picture. An image grows
 * while it has focus, and clicks go, tagged "popular", to the one listener set through
 * setItemClickListener. The focused position is kept for getmFocusPosition to read. A listener
 * must be set before the first click, because the click handler uses it without a null check.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.HotOrPopularModel;

public class PopularClassAdapter extends CommonRecyclerViewAdapter<HotOrPopularModel> {
    private int mFocusPosition;
    private OnSetItemSelectedListener listener;

    public PopularClassAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public int getmFocusPosition() {
        return this.mFocusPosition;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // The layout depends on the size of the whole list, not on the position: exactly five
        // items select item_image1, and any other count selects item_image.
        if (getItemCount() == 5) {
            return R.layout.item_image1;
        }
        return R.layout.item_image;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, final HotOrPopularModel item, final int position) {
        BitmapHelp.loader().load(mContext, item.getImg3(), R.drawable.c_jiazai1, R.drawable.c_jiazai1, (ImageView) helper.getHolder().getView(R.id.image));
        helper.getHolder().getView(R.id.image).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setAnimator(v, 1.0F, 1.1F);
                    // position is the value captured when this holder was bound.
                    mFocusPosition = position;
                } else {
                    setAnimator(v, 1.1F, 1.0F);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setItemClickListener(v, "popular", position, item);
            }
        });
    }

    private void setAnimator(View v, float start, float end) {
        v.setVisibility(View.VISIBLE);
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(v, "scaleX", start, end);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(v, "scaleY", start, end);
        // Both axes run together for 200 ms; gaining focus scales from 1.0 to 1.1, and losing
        // focus scales back from 1.1 to 1.0.
        animatorSet.setDuration(200L);
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    public void setItemClickListener(OnSetItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSetItemSelectedListener {
        void setItemClickListener(View v, String type, int position, HotOrPopularModel model);
    }
}
