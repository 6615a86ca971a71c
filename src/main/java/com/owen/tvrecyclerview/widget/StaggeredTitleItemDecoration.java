/*
 * Reserves space above (vertical) or left of (horizontal) the first item of each section in a
 * StaggeredGridLayoutManager and draws a title there. getItemOffsets reserves that space, first
 * fetching and measuring the section's title through the IDecorAdapter and caching it by section
 * index. onDraw then paints each cached title at its item's left edge and decorated top. The mTemp
 * fields are scratch state shared by these calls and cleared after each draw.
 */
package com.owen.tvrecyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.utils.IDecorAdapter;
import com.owen.tvrecyclerview.utils.Loger;

public class StaggeredTitleItemDecoration extends RecyclerView.ItemDecoration {

    // 标题view列表缓存 sectionIndex为key
    private final SparseArray<View> mTitleViews = new SparseArray<>();
    // 待绘制的标题的view
    private View mTempTitleView;
    // 待绘制的标题的左/上坐标
    private final Rect mTempRect = new Rect();


    // 加速成员变量的获取
    private int mTempSectionIndex = -1;
    /**
     * Child params currently handled; createAndMeasureTitleView reads them.
     */
    private StaggeredGridLayoutManager.LayoutParams mTempItemLp;

    private IDecorAdapter adapter;

    public StaggeredTitleItemDecoration(IDecorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * create and measure title view
     *
     * @param parent recyclerview
     */
    private void createAndMeasureTitleView(RecyclerView parent) {
        // create
        mTempTitleView = adapter.getView(mTempItemLp.sectionIndex);
        // The adapter may return no title; then nothing is cached and the item gets no offset.
        if (mTempTitleView == null) {
            return;
        }
        // measure
        ViewGroup.LayoutParams layoutParams = mTempTitleView.getLayoutParams();
        // Views without params are treated as full width and wrap-content height.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mTempTitleView.setLayoutParams(layoutParams);
        }

        // Example: parent 1080 wide, paddings 20 and 20, item margins 10 and 10 give 60, so a
        // negative (match or wrap) width becomes 1020.
        final int horizontalPadding = parent.getPaddingLeft() + mTempItemLp.leftMargin
                + parent.getPaddingRight() + mTempItemLp.rightMargin;
        final int verticalPadding = parent.getPaddingTop() + mTempItemLp.topMargin
                + parent.getPaddingBottom() + mTempItemLp.bottomMargin;

        final int width;
        final int height;

        if (layoutParams.width < 0) {
            width = parent.getMeasuredWidth() - horizontalPadding;
        } else {
            width = layoutParams.width;
        }
        if (layoutParams.height < 0) {
            height = parent.getMeasuredHeight() - verticalPadding;
        } else {
            height = layoutParams.height;
        }


        // WRAP_CONTENT measures AT_MOST the available size; any other value measures EXACTLY.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                width, layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                height, layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);

        mTempTitleView.measure(widthMeasureSpec, heightMeasureSpec);
        // Cached by section index, so later passes reuse the measured view without asking the
        // adapter again.
        mTitleViews.put(mTempItemLp.sectionIndex, mTempTitleView);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // 更新 itemLp 相关数据，后面一系列操作都需要用到。
        mTempItemLp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Only the first item of a section gets an offset; others get none from this decoration.
        if (!mTempItemLp.isSectionStart) {
            return;
        }


        mTempTitleView = mTitleViews.get(mTempItemLp.sectionIndex);
        // create and measure title view if necessary
        if (mTempTitleView == null) {
            createAndMeasureTitleView(parent);
        }
        if (mTempTitleView == null) {
            return;
        }

        final boolean isVertical = ((StaggeredGridLayoutManager) parent.getLayoutManager()).isVertical();

        // 针对 isSectionStart 的 Item，都要为头部的 StickyItemTitle View 空出位置。
        outRect.set(isVertical ? 0 : mTempTitleView.getMeasuredWidth(), isVertical ? mTempTitleView.getMeasuredHeight() : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            mTempItemLp = lp;

            // Compares only with the last handled section, so this skips consecutive children of
            // the same section.
            if (this.mTempSectionIndex == lp.sectionIndex) {
                continue;
            }

            if (!lp.isSectionStart) {
                continue;
            }

            mTempTitleView = mTitleViews.get(lp.sectionIndex);
            if (mTempTitleView != null) {
                final View child = parent.getChildAt(i);
                // Decorated bounds include the offset from getItemOffsets, so mTempRect.top is the
                // top of the reserved title space.
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mTempRect);

                final int left = child.getLeft();
                final int top = mTempRect.top;

                // Example: a title measured 1020 x 60 on a child at left 30 with decorated top 200
                // lays out at (30,200)-(1050,260).
                final int right = left + mTempTitleView.getMeasuredWidth();
                final int bottom = top + mTempTitleView.getMeasuredHeight();
                c.save();
                mTempTitleView.layout(left, top, right, bottom);
                // Draws in the title's own coordinates; save/restore undoes the translate for the
                // next child.
                c.translate(left, top);
                mTempTitleView.draw(c);
                c.restore();
                Loger.i("mTitleView.draw ... sectionIndex=" + lp.sectionIndex);
            }

            this.mTempSectionIndex = lp.sectionIndex;
        }

        // Reset so the next draw pass does not skip a first child whose section matches the last
        // one drawn here.
        this.mTempSectionIndex = -1;
        mTempItemLp = null;
        mTempTitleView = null;
    }
}
