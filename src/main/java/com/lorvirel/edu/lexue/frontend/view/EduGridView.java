/*
 * A GridView that sends clicks and key-driven selections to an OnItemListener, scaling the
 * selected cell up and the previous cell back down. mPreView is shared by both selection callbacks
 * and holds the one cell that is currently enlarged. The drawing order puts the selected visible
 * cell last so its enlarged size covers its neighbours. No selection or click callbacks are
 * installed until setOnItemListener receives a non-null listener.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;

public class EduGridView extends GridView implements AdapterView.OnItemClickListener {
    private OnItemListener mItemListener;
    private int position = 0;
    private View mPreView = null;
    private boolean isShowAnim = true;
    private boolean isPlaySound = true;

    public EduGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public boolean isInTouchMode() {
        // From KitKat on, the grid reports touch mode whenever it lacks focus, in addition to the
        // system state; earlier versions use only the system state.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? (!hasFocus() || super.isInTouchMode()) : super.isInTouchMode();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (!isShowAnim) {
            i = super.getChildDrawingOrder(childCount, i);
        } else {
            // This turns the adapter position into an index among the visible children. For
            // example, selected item 12 with first visible item 8 gives child 4, which is drawn
            // last. With no selection the value is negative and the normal order is kept.
            position = getSelectedItemPosition() - getFirstVisiblePosition();
            if (position >= 0) {
                if (i == childCount - 1) {
                    if (position > i)
                        position = i;
                    return position;
                }

                if (i == position)
                    return childCount - 1;
            }
        }
        return i;
    }

    public boolean isShowAnim() {
        return isShowAnim;
    }

    public void setShowAnim(boolean showAnim) {
        isShowAnim = showAnim;
    }

    public boolean isPlaySound() {
        return isPlaySound;
    }

    public void setPlaySound(boolean playSound) {
        isPlaySound = playSound;
    }

    public void setOnItemListener(OnItemListener listener) {
        if (listener != null) {
            // With sound on, the listener is wrapped through FocusedSoundProxy.bind and cast back,
            // so its callbacks pass through that proxy.
            if (isPlaySound) {
                FocusedSoundProxy proxy = new FocusedSoundProxy();
                mItemListener = (OnItemListener) proxy.bind(listener, getContext());
            } else {
                mItemListener = listener;
            }
            setOnItemSelectedListener(new MyGridSelectedListener());
            setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mItemListener != null) {
            mItemListener.onItemClick(parent, view, position);
        }
    }

    public class MyGridSelectedListener implements OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Selection changes that happen while the grid has no focus are ignored, so mPreView
            // and the scales stay as they were.
            if (parent.hasFocus()) {
                if (mPreView != null) {
                    if (isShowAnim)
                        mPreView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(130).start();
                    mPreView = null;
                }
                if (view != null) {
                    if (isShowAnim)
                        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
                    if (mItemListener != null)
                        mItemListener.onItemSelected(parent, view, position);
                    mPreView = view;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Clearing the selection shrinks the last enlarged cell and forgets it.
            if (mPreView != null) {
                if (isShowAnim)
                    mPreView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(130).start();
                mPreView = null;
            }
        }
    }
}
