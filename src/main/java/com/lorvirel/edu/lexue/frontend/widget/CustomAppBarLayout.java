/*
 * An AppBarLayout that lets its owner take over the D-pad up key. dispatchKeyEvent hands a
 * key-down DPAD_UP to the IOnActionBarEvent callback given to setOnActionBarEvent and returns that
 * callback's answer. Every key-up event is consumed before it reaches the children. onKeyDown only
 * logs back, escape and up presses, then defers to the parent.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

public class CustomAppBarLayout extends AppBarLayout{
    /**
     * Callback whose upEvent result becomes dispatchKeyEvent's return value for DPAD_UP, so
     * returning true consumes the key.
     */
    public interface IOnActionBarEvent{
        boolean upEvent();
    }

    private IOnActionBarEvent mIOnActionBarEvent;

    public void setOnActionBarEvent(IOnActionBarEvent iOnActionBarEvent){
        this.mIOnActionBarEvent = iOnActionBarEvent;
    }

    public CustomAppBarLayout(Context context) {
        super(context);
    }

    public CustomAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.d("CustomAppBarLayout onKeyDown ::: "+keyCode);
        // Releases return true without reaching the parent's key handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        switch (keyCode){
            default:
                break;
            case KeyEvent.KEYCODE_BACK: // 返回键
            case KeyEvent.KEYCODE_ESCAPE:
                LogUtil.d("CustomAppBarLayout onKeyDown ::: KEYCODE_BACK || KEYCODE_ESCAPE");
                break;

            case KeyEvent.KEYCODE_DPAD_UP: // 上方向键

                LogUtil.d("CustomAppBarLayout onKeyDown ::: KEYCODE_DPAD_UP");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming every key-up here means no child ever sees a key release through this layout.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        int keyCode = event.getKeyCode();
        LogUtil.d("CustomAppBarLayout dispatchKeyEvent ::: "+event.getKeyCode());
        // With no callback set, DPAD_UP falls through to normal dispatch like any other key.
        if( mIOnActionBarEvent !=null && keyCode==KeyEvent.KEYCODE_DPAD_UP){
           return mIOnActionBarEvent.upEvent();
        }
        return super.dispatchKeyEvent(event);
    }
}
