/*
 * Feeds HotOrPopularModel items into a recycler view. Each item loads its img2 picture, and its
 * image grows by a tenth while it holds focus. Clicks go to one registered listener with the tag
 * "hot". Gaining focus also stores the item's position for getmFocusPosition. setItemClickListener
 * must be called before any item is clicked, because the click handler calls the listener without
 * a null check.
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

public class HotClassAdapter extends CommonRecyclerViewAdapter<HotOrPopularModel> {
    /**
     * Position of the item whose image most recently gained focus. It stays 0 until some image is
     * focused and is not cleared when focus is lost.
     */
    private int mFocusPosition;
    private OnSetItemSelectedListener listener;

    public HotClassAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public int getmFocusPosition() {
        return this.mFocusPosition;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // A list of exactly five items uses item_image1; any other count, including zero, uses
        // item_image.
        if (getItemCount() == 5) {
            return R.layout.item_image1;
        }
        return R.layout.item_image;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, final HotOrPopularModel item, final int position) {
        BitmapHelp.loader().load(mContext, item.getImg2(), R.drawable.c_jiazai1, R.drawable.c_jiazai1, (ImageView) helper.getHolder().getView(R.id.image));

        ((ImageView) helper.getHolder().getView(R.id.image)).setScaleType(ImageView.ScaleType.FIT_CENTER);

        helper.getHolder().getView(R.id.image).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setAnimator(v, 1.0F, 1.1F);
                    mFocusPosition = position;
                } else {
                    setAnimator(v, 1.1F, 1.0F);
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "hot" tag lets a listener that also serves PopularClassAdapter tell which
                // list the click came from.
                listener.setItemClickListener(v, "hot", position, item);
            }
        });
    }

    private void setAnimator(View v, float start, float end) {
        v.setVisibility(View.VISIBLE);
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(v, "scaleX", start, end);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(v, "scaleY", start, end);
        // Scales X and Y in step over 200 ms from start to end, so going from 1.0 to 1.1 enlarges
        // the view by a tenth; each call builds a new AnimatorSet.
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
