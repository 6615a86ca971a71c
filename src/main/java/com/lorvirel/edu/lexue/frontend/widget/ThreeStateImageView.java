/*
 * Shows one of three images (normal, focused and current), each loaded asynchronously from its own
 * URL through the BitmapHelp loader and switched with focus(), unFocus() and cur(). The normal
 * image is displayed as soon as it arrives. A focus() request made before the focused image exists
 * is remembered and replayed when that image loads. When the display density is 1, the first draw
 * with a measured width shrinks the view's layout size to 75%.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapLoader;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DisplayUtil;

public class ThreeStateImageView extends ImageView {
    /**
     * URLs for the normal, focused and current states, replaced together by either
     * setThreeStateImageUrl overload.
     */
    private String mUrl;
    private String mFocusUrl;
    private String mCurUrl;

    /**
     * Filled only by the load callbacks, so a state switched to before its load completes gets
     * whatever the field holds at that moment.
     */
    private Drawable mDrawable;
    private Drawable mFocusDrawable;
    private Drawable mCurDrawable;
    /**
     * Set by focus() and cleared by unFocus(); if it is still set when the focused image arrives,
     * that image is applied and the flag is cleared.
     */
    private boolean isInitNeedFocus;
    /**
     * Limits the density-1 resize in onDraw to a single run.
     */
    private boolean isFirst = true;

    public ThreeStateImageView(Context context) {
        super(context);
    }

    public ThreeStateImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeStateImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setThreeStateImageUrl(String url, String focusUrl, String curUrl) {
        this.mUrl = url;
        this.mFocusUrl = focusUrl;
        this.mCurUrl = curUrl;
        // All three loads start here at once; the old drawables stay until each new result is
        // delivered.
        loadDrawable();
    }

    public void setThreeStateImageUrl(MenuModel menuModel){
        this.mUrl = menuModel.getMenuImage();
        this.mFocusUrl = menuModel.getMenuFocusImage();
        this.mCurUrl = menuModel.getMenuCurrentImage();
        loadDrawable();
    }

    public void setOnMenuIconLoadErrorCallback(IOnMenuIconLoadErrorCallback iOnMenuIconLoadErrorCallback) {
        this.mOnMenuIconLoadErrorCallback = iOnMenuIconLoadErrorCallback;
    }

    /**
     * Fired once for each of the three loads that fails, so one set call can trigger it up to
     * three times.
     */
    private IOnMenuIconLoadErrorCallback mOnMenuIconLoadErrorCallback;

    public interface IOnMenuIconLoadErrorCallback {
        void onLoadError();
    }

    private void loadDrawable() {
        BitmapHelp.loader().load(ContextWrapper.getContext(), mUrl, new BitmapLoader.BitmapCallback() {
            @Override
            public void onSuccess(Drawable drawable) {
                mDrawable = drawable;
                setImageDrawable(mDrawable);
            }

            @Override
            public void onFailed(Exception e, Drawable drawable) {
                // On failure, the loader's fallback drawable is stored and shown like a success,
                // and then the error callback is notified.
                mDrawable = drawable;
                setImageDrawable(mDrawable);
                if (mOnMenuIconLoadErrorCallback != null) {
                    mOnMenuIconLoadErrorCallback.onLoadError();
                }
            }
        });
        BitmapHelp.loader().load(ContextWrapper.getContext(), mFocusUrl, new BitmapLoader.BitmapCallback() {
            @Override
            public void onSuccess(Drawable drawable) {
                mFocusDrawable = drawable;
                if (isInitNeedFocus) {
                    // Replays an earlier focus() now that the focused image exists; the flag is
                    // reset afterwards because focus() sets it again.
                    focus();
                    isInitNeedFocus = false;
                }
            }

            @Override
            public void onFailed(Exception e, Drawable drawable) {
                mFocusDrawable = drawable;
                if (isInitNeedFocus) {
                    focus();
                    isInitNeedFocus = false;
                }
                if (mOnMenuIconLoadErrorCallback != null) {
                    mOnMenuIconLoadErrorCallback.onLoadError();
                }
            }
        });
        BitmapHelp.loader().load(ContextWrapper.getContext(), mCurUrl, new BitmapLoader.BitmapCallback() {
            @Override
            public void onSuccess(Drawable drawable) {
                // The current-state image is only stored here; it appears when cur() is called.
                mCurDrawable = drawable;
            }

            @Override
            public void onFailed(Exception e, Drawable drawable) {
                mCurDrawable = drawable;
                if (mOnMenuIconLoadErrorCallback != null) {
                    mOnMenuIconLoadErrorCallback.onLoadError();
                }
            }
        });
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 120x80 view becomes 90x60, and because the cast truncates, a width of 101
        // becomes 75.
        if (DisplayUtil.getDendity(ContextWrapper.getContext())==1&&isFirst){
            if (getWidth()==0){
                // A width of 0 means the view is not laid out yet; returning early keeps isFirst
                // true, so a later draw retries.
                return;
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = (int) (getWidth()*0.75);
            layoutParams.height = (int) (getHeight()*0.75);
            setLayoutParams(layoutParams);
            // setLayoutParams requests a new layout, and clearing isFirst stops that redraw from
            // shrinking the view again.
            isFirst = false;
        }
    }

    public void focus() {
        if (!isInitNeedFocus) {
            // Records that the focused state is wanted, so a focused image that loads later is
            // still applied.
            isInitNeedFocus = true;
        }
        setImageDrawable(mFocusDrawable);
    }

    public void unFocus() {
        // Clearing the flag stops a focused image that is still loading from replacing the normal
        // image when it arrives.
        isInitNeedFocus = false;
        setImageDrawable(mDrawable);
    }

    public void cur() {
        // Leaves isInitNeedFocus unchanged, so a pending focused image will still replace this one
        // when it loads.
        setImageDrawable(mCurDrawable);
    }
}
