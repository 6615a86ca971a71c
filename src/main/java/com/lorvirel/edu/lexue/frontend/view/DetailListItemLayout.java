/*
 * A RelativeLayout list item that shows or hides a child ImageView (id iv_free) whenever its
 * selection state is dispatched. The choice depends only on the flag set through setShowTag, so a
 * new flag value takes effect at the next dispatch, whether the item is being selected or
 * deselected.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvirel.edu.lexue.frontend.R;

public class DetailListItemLayout extends RelativeLayout {
    private ImageView mFree;
    private boolean isShowTag = false;
    private Context mContext;

    public DetailListItemLayout(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public DetailListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public DetailListItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(context);
    }

    public void setShowTag(boolean isShow) {
        isShowTag = isShow;
    }

    public boolean isShowTag() {
        return isShowTag;
    }

    private void initView(Context context) {
        // A constructor running during XML inflation comes before the children are added, so this
        // lookup can return null; dispatchSetSelected repeats it.
        mFree = (ImageView) findViewById(R.id.iv_free);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // If the state really changes, setSelected calls dispatchSetSelected once more before
        // continuing; that nested call finds the state already set, so it does not recurse
        // further.
        setSelected(selected);
        if (mFree == null) {
            mFree = (ImageView) findViewById(R.id.iv_free);
        }
        // Visibility follows only the flag, not `selected`. INVISIBLE still keeps the icon's space
        // in the layout.
        if (isShowTag) {
            if (mFree != null) {
                mFree.setVisibility(VISIBLE);
            }
        } else {
            if (mFree != null) {
                mFree.setVisibility(INVISIBLE);
            }
        }
        super.dispatchSetSelected(selected);
    }
}
