/*
 * A RelativeLayout item that shows its price tag TextView (id item_tag) only while it is selected
 * and the flag set by setShowPriceTag is on. If the constructor lookup found no TextView, it is
 * looked up again at each selection dispatch.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;

public class PackageItemLayout extends RelativeLayout {
    private TextView mTextView;
    private boolean isShowPriceTag = false;
    private Context mContext;

    public PackageItemLayout(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public PackageItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public PackageItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(context);
    }

    public void setShowPriceTag(boolean isShow) {
        isShowPriceTag = isShow;
    }

    public boolean isShowPriceTag() {
        return isShowPriceTag;
    }

    private void initView(Context context) {
        // A constructor running during XML inflation comes before the children are added, so this
        // can be null; dispatchSetSelected repeats the lookup.
        mTextView = (TextView) findViewById(R.id.item_tag);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // If the state changes, setSelected runs dispatchSetSelected once more; that nested call
        // sees the new state and does not recurse further.
        setSelected(selected);
        if (mTextView == null) {
            mTextView = (TextView) findViewById(R.id.item_tag);
        }
        // Both conditions must hold. Deselecting hides the tag even when the flag is on, and
        // INVISIBLE keeps the tag's space in the layout.
        if (selected && isShowPriceTag) {
            if (mTextView != null) {
                mTextView.setVisibility(VISIBLE);
            }
        } else {
            if (mTextView != null) {
                mTextView.setVisibility(INVISIBLE);
            }
        }
        super.dispatchSetSelected(selected);
    }
}
