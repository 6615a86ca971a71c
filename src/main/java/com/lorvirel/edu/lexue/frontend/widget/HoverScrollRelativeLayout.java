/*
 * Scrolls the list of the currently selected tab while the pointer hovers near the top of this
 * layout or over one of two overlay children. Each hover on the layout finds the tab bar and that
 * tab's list through fixed child indexes. It then installs hover listeners on the second and third
 * children once, and passes the event on to handleHover. A Handler loop moves the list 6 px per
 * tick: it steps back toward the start from the top fifth or the second child, and forward from
 * the third child. Hovering lower stops the loop and hides the second child. The list, the height
 * and the Handler queue are shared by the layout's own hover handler and both child listeners.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class HoverScrollRelativeLayout extends RelativeLayout {
    static final String TAG = "HoverScrollRelativeLayout";

    /**
     * Third child; hovering over it scrolls the list forward. It is null until init's posted task
     * runs.
     */
    private View hoverTop;
    /**
     * Second child; it is shown while a scroll tick runs and hidden on NOT_SCROLL, and its own
     * hover coordinates go through the same top-fifth test.
     */
    private View hoverRL;
    /**
     * Refreshed on every hover event before handleHover reads it for the threshold.
     */
    private int height;
    private int tabSelect;
    /**
     * Set only inside the posted task, so the listeners exist once that task has run.
     */
    private boolean isInit;
    private Context mContext;
    /**
     * Reassigned on every hover to whatever child sits at that path, so each reader checks again
     * that it is a TvRecyclerView.
     */
    ViewGroup tvRv;


    private final int SCROLL_CONTENT_TO_TOP = 0xca;
    private final int SCROLL_CONTENT_TO_BOTTOM = 0x12f;
    private final int NOT_SCROLL = 0x194;
    /**
     * Pixels per tick; with a 16 ms delay between ticks this is about 375 px per second.
     */
    private final int SCROLL_DISTANCE = 6;

    public HoverScrollRelativeLayout(Context context) {
        super(context);
        mContext = context;
    }

    public HoverScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public HoverScrollRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Walk the fixed layout hierarchy to find the tab bar and the list of the selected tab
        ViewGroup constraint = (ViewGroup) getChildAt(0);
        ViewGroup frame_container = (ViewGroup) constraint.getChildAt(0);
        ViewGroup constraint_ = (ViewGroup) frame_container.getChildAt(1);
        View svgTab = ((ViewGroup) constraint_.getChildAt(0)).getChildAt(1);
        // With any other layout shape the event goes unhandled here and no scroll starts.
        if (!(svgTab instanceof TvTabLayout)) {
            return false;
        }
        TvTabLayout tab = ((TvTabLayout) svgTab);
        TvTabLayout.Tab tabItem = tab.getSelectedTab();
        if (tabItem == null) return false;
        int position = tabItem.getPosition();
        tabSelect = position;
        // The content container is the second child of the same first child and holds one page per
        // tab, indexed by tab position.
        ViewGroup vp_ry = (ViewGroup) getChildAt(0);
        ViewGroup frame_content_container = (ViewGroup) vp_ry.getChildAt(1);
        tvRv = (ViewGroup) ((ViewGroup) frame_content_container.getChildAt(position)).getChildAt(0);
        if (!(tvRv instanceof TvRecyclerView)) {
            return false;
        }
        init();
        height = getHeight();
        handleHover(event);
        return super.onHoverEvent(event);
    }

    private boolean init() {
        if (isInit) return false;
        // Deferred so the children are read after the current event finishes; until this runs,
        // isInit stays false.
        post(() -> {
            hoverRL = getChildAt(1);
            hoverTop = getChildAt(2);
            hoverRL.setVisibility(VISIBLE);
            isInit = true;
            hoverRL.setOnHoverListener(new OnHoverListener() {
                @Override
                public boolean onHover(View v, MotionEvent event) {
                    Log.d(TAG, "RelativeLayout  ---  onHover :: HoverX ：" + event.getX()
                            + "   HoverY ：" + event.getY());
                    handleHover(event);
                    return true;
                }
            });

            hoverTop.setOnHoverListener(new OnHoverListener() {
                @Override
                public boolean onHover(View v, MotionEvent event) {
                    Log.d(TAG, "RelativeLayout  ---  onHover :: HoverX ：" + event.getX()
                            + "   HoverY ：" + event.getY());
                    if (tvRv instanceof TvRecyclerView) {
                        scrollTop();
                    }
                    return true;
                }
            });
        });
        return true;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The list travels in obj. A fresh message is built for the next tick because the
            // Looper recycles the handled one after dispatch.
            final View v = (View) msg.obj;
            Message message = Message.obtain();
            message.obj = v;
            switch (msg.what) {
                case SCROLL_CONTENT_TO_TOP:
                    // The loop ends when the list cannot move further toward the end of its
                    // content; nothing more is queued.
                    if (!v.canScrollVertically(1)) return;
                    v.scrollBy(0, SCROLL_DISTANCE);
                    message.what = SCROLL_CONTENT_TO_TOP;
                    // Clearing both codes before queuing keeps a single loop alive, so a new
                    // direction replaces the old one rather than running beside it.
                    mHandler.removeMessages(SCROLL_CONTENT_TO_BOTTOM);
                    mHandler.removeMessages(SCROLL_CONTENT_TO_TOP);
                    mHandler.sendMessageDelayed(message, 16);
                    hoverRL.setVisibility(View.VISIBLE);
                    break;
                case SCROLL_CONTENT_TO_BOTTOM:
                    // Mirrors the case above: it steps 6 px back toward the start for as long as
                    // that is possible.
                    if (!v.canScrollVertically(-1)) return;
                    v.scrollBy(0, -SCROLL_DISTANCE);
                    message.what = SCROLL_CONTENT_TO_BOTTOM;
                    mHandler.removeMessages(SCROLL_CONTENT_TO_BOTTOM);
                    mHandler.removeMessages(SCROLL_CONTENT_TO_TOP);
                    mHandler.sendMessageDelayed(message, 16);
                    hoverRL.setVisibility(View.VISIBLE);
                    break;
                case NOT_SCROLL:
                    mHandler.removeMessages(SCROLL_CONTENT_TO_BOTTOM);
                    mHandler.removeMessages(SCROLL_CONTENT_TO_TOP);
                    hoverRL.setVisibility(View.GONE);
                    return;
            }
            super.handleMessage(msg);
        }
    };

    final void scrollTop() {
        TvRecyclerView tv = (TvRecyclerView) tvRv;
        Message msg = Message.obtain();
        msg.obj = tv;
        msg.what = SCROLL_CONTENT_TO_TOP;
        mHandler.sendMessage(msg);
    }

    final void handleHover(MotionEvent event) {
        if (tvRv instanceof TvRecyclerView) {
            TvRecyclerView tv = (TvRecyclerView) tvRv;
            Message msg = Message.obtain();
            msg.obj = tv;
            // The threshold is 20 percent of the height: with a height of 1000 it is 1000 - 800 =
            // 200, so y 150 scrolls back and y 500 stops.
            if (event.getY() < height - height * 0.8) {
                Log.d("TvRecyclerView", "======该向下 滚动了======");
                msg.what = SCROLL_CONTENT_TO_BOTTOM;
                mHandler.removeMessages(SCROLL_CONTENT_TO_BOTTOM);
                mHandler.removeMessages(SCROLL_CONTENT_TO_TOP);
                mHandler.sendMessage(msg);
            } else {
                Log.d("TvRecyclerView", "======该停止 滚动了======");
                msg.what = NOT_SCROLL;
                // Pending ticks are not removed here; the NOT_SCROLL case clears them when it is
                // handled.
                mHandler.sendMessage(msg);
            }
        }
    }
}
