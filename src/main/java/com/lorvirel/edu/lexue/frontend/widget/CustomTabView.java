/*
 * A focusable menu tab that shows its entry either as text or as a three-state image and switches
 * its look among selected, unselected and current states. setMenuContent, or setMenuModel, which
 * copies a MenuModel into a MenuContent, sets the label, the background by tab position, an
 * optional corner badge loaded with Glide, and the image set. If an image fails to load, the tab
 * falls back to text. Gaining focus opens a 400 ms window, timed through MyHandler, during which
 * onKeyDown swallows DPAD_DOWN. Hover enter and exit call tabSelect and tabUnSelect.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;

public class CustomTabView extends RelativeLayout{

    private static final String TAG = "CustomTabView";
    /**
     * Color resource ids, resolved through ContextWrapper.getColor each time they are applied to
     * the text.
     */
    private final int TEXT_SELECT_COLOR = R.color.white;//选中字体颜色
    private final int TEXT_UN_SELECT_COLOR = R.color.white_50;//非选中状态
    private final int TEXT_CUR_COLOR = R.color.tab_expand_txt;//当前菜单颜色

    private TextView tab_text_tv;
    private ThreeStateImageView tab_image_iv;
    private RelativeLayout relayout_tab;
    private RelativeLayout tab_re_child;
    private ImageView corImg ;

    private Context mContext;

    /**
     * Content last passed to setMenuContent; null until then and returned as-is by getMenuContent.
     */
    private MenuContent mMenuContent ;

    /**
     * Every constructor inflates the layout before marking the view focusable, so all child
     * references are set once construction ends.
     */
    public CustomTabView(Context context) {
        super(context);
        init(context);
        setFocusable(true);
    }

    public CustomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        setFocusable(true);
    }

    public CustomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        setFocusable(true);
    }

    /**
     * Message code whose only use is ending the DPAD_DOWN swallow window.
     */
    private final int RESET_DISPATCH = 91512;
    /**
     * True from a focus gain until MyHandler handles RESET_DISPATCH 400 ms later.
     */
    private boolean dispatchKeyDown = false;
    /**
     * Handler's no-argument constructor binds to the looper of the thread that creates the view.
     */
    private MyHandler myHandler = new MyHandler();

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if(gainFocus){
            // swallow DPAD_DOWN for a short while after the tab gains focus
            dispatchKeyDown = true;
            // Removing the pending message first restarts the window on each focus gain; two gains
            // 300 ms apart keep DPAD_DOWN blocked until 400 ms after the second.
            myHandler.removeMessages(RESET_DISPATCH);
            myHandler.sendEmptyMessageDelayed(RESET_DISPATCH,400);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down is swallowed; other keys, and DPAD_DOWN after the window closes, go to
        // RelativeLayout.
        if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && dispatchKeyDown){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init(Context context) {
        this.mContext = context;
        // Attaching to this view makes root the view itself, so each lookup searches the freshly
        // inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.custom_tab_view, this, true);
        tab_text_tv = (TextView) root.findViewById(R.id.tab_text_tv);
        tab_image_iv = (ThreeStateImageView) root.findViewById(R.id.tab_image_iv);
        relayout_tab = (RelativeLayout) root.findViewById(R.id.relayout_tab);
        tab_re_child = (RelativeLayout) root.findViewById(R.id.tab_re_child);
        corImg = (ImageView) root.findViewById(R.id.tab_corner_img);
        // Starts in the same color as TEXT_UN_SELECT_COLOR, so a new tab looks unselected.
        tab_text_tv.setTextColor(ContextWrapper.getColor(R.color.white_50));
    }

    private void setText(String str) {
        Log.d(TAG, "setText: ====="+str);
        tab_text_tv.setText(str);
    }

    public void setMenuContent(MenuContent menuContent){
        // A null content leaves the tab and mMenuContent unchanged.
        if( menuContent == null){
            return;
        }
        setText(menuContent.menuName);
        setCorner(menuContent.tagBg, menuContent.showCorner, menuContent.cornerImg);
        setTabContent(menuContent);
    }

    /** The older home's tab: the menu's name and images, as setMenuContent shows them. */
    public void setMenuModel(MenuModel menuModel) {
        // tagBg and showCorner stay 0 here, so setCorner matches no background case and loads no
        // badge.
        MenuContent menuContent = new MenuContent();
        menuContent.menuName = menuModel.getName();
        menuContent.menuImage = menuModel.getMenuImage();
        menuContent.menuFocusImage = menuModel.getMenuFocusImage();
        menuContent.menuCurImage = menuModel.getMenuCurrentImage();
        setMenuContent(menuContent);
    }

    /**
     * Type 1, 2 or 3 picks the start, middle or end background; any other value keeps the current
     * one. The badge loads only when isShow is 1 and the URL is non-empty; otherwise corImg is
     * left as it was.
     */
    private void setCorner(int type, int isShow ,  String cornerUrl) {
        switch (type) {
            case 1://左tab
                relayout_tab.setBackgroundResource(R.drawable.tab_relayout_start_bg);
                break;
            case 2://中tab
                relayout_tab.setBackgroundResource(R.drawable.tab_relayout_mid_bg);
                break;
            case 3://右tab
                relayout_tab.setBackgroundResource(R.drawable.tab_relayout_end_bg);
                break;
        }
        if(isShow==1&&!TextUtils.isEmpty(cornerUrl)){
            Glide.with(mContext).load(cornerUrl).into(corImg);
        }
    }


    private void setTabContent(MenuContent menuContent) {
        Log.d(TAG, "========"+menuContent.menuCurImage);
        mMenuContent = menuContent;
        // With the label fixed to "1", the image branch in setTab depends only on all three URLs
        // being non-empty.
        setTab(menuContent.menuImage, menuContent.menuFocusImage, menuContent.menuCurImage, "1");
    }

    public MenuContent getMenuContent() {
        return mMenuContent;
    }

    /**
     * From setTabContent, curUrl receives menuImage, txtUrl menuFocusImage and subUrl
     * menuCurImage, passed on to setThreeStateImageUrl in that order.
     */
    private void setTab(String curUrl, String txtUrl, String subUrl, String label) {
        Log.d(TAG, "setTab: ======"+label);
        if (!TextUtils.isEmpty(curUrl)&&!TextUtils.isEmpty(txtUrl) && !TextUtils.isEmpty(subUrl)&&"1".equals(label)) {
            // INVISIBLE rather than GONE keeps the text's layout space while the image shows.
            tab_text_tv.setVisibility(View.INVISIBLE);
            tab_image_iv.setVisibility(View.VISIBLE);
            tab_image_iv.setThreeStateImageUrl(curUrl, txtUrl, subUrl);
            // On a load failure the tab reverts to text, so later state changes recolor the text
            // instead of driving the image.
            tab_image_iv.setOnMenuIconLoadErrorCallback(() -> {
                tab_text_tv.setVisibility(View.VISIBLE);
                tab_image_iv.setVisibility(View.GONE);
            });
        } else {
            tab_text_tv.setVisibility(View.VISIBLE);
            tab_image_iv.setVisibility(View.GONE);
        }
    }

    public void tabSelect() {
        // A tab whose shown label is exactly this text gets its own focus background; every other
        // tab uses the shared one.
        if("学前".contentEquals(tab_text_tv.getText())){
            tab_re_child.setBackgroundResource(R.drawable.shape_xueqian_tab_bg);
        }else{
            tab_re_child.setBackgroundResource(R.drawable.shape_tab_bg);
        }
        // Only the visible form is updated, text color or image state, never both unless both are
        // visible.
        if (tab_text_tv.getVisibility() == VISIBLE) {
            tab_text_tv.setTextColor(ContextWrapper.getColor(TEXT_SELECT_COLOR));
        }
        if (tab_image_iv.getVisibility() == VISIBLE) {
            tab_image_iv.focus();
        }
    }

    public void tabUnSelect() {
        tab_re_child.setBackgroundResource(R.drawable.shape_tran);
        if (tab_text_tv.getVisibility() == VISIBLE) {
            tab_text_tv.setTextColor(ContextWrapper.getColor(TEXT_UN_SELECT_COLOR));
        }

        if (tab_image_iv.getVisibility() == VISIBLE) {
            tab_image_iv.unFocus();
        }
    }

    /**
     * Marks the current menu: no background, the distinct current text color, and the image's cur
     * state.
     */
    public void tabCur() {
        tab_re_child.setBackgroundResource(R.drawable.shape_tran);
        if (tab_text_tv.getVisibility() == VISIBLE) {
            tab_text_tv.setTextColor(ContextWrapper.getColor(TEXT_CUR_COLOR));
        }
        if (tab_image_iv.getVisibility() == VISIBLE) {
            tab_image_iv.cur();
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Hover changes the look only; returning false leaves the event unconsumed for other
        // handlers.
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_HOVER_ENTER:
                tabSelect();
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                tabUnSelect();
                break;
        }
        return false;
    }

    /**
     * Same as tabSelect except the background stays transparent.
     */
    private void tabMotion() {
        tab_re_child.setBackgroundResource(R.drawable.shape_tran);
        if (tab_text_tv.getVisibility() == VISIBLE) {
            tab_text_tv.setTextColor(ContextWrapper.getColor(TEXT_SELECT_COLOR));
        }
        if (tab_image_iv.getVisibility() == VISIBLE) {
            tab_image_iv.focus();
        }
    }
    private void tabUnMotion(){
        tabUnSelect();
    }

    /**
     * Holder read by setMenuContent: tagBg picks the position background (1 to 3), and showCorner
     * equal to 1 enables the badge at cornerImg.
     */
    public static class MenuContent {
        public int tagBg;
        public int showCorner;
        public String action;
        public String cornerImg;
        public String menuName;
        public String menuImage;
        public String menuFocusImage;
        public String menuCurImage;
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only RESET_DISPATCH closes the window; it runs on the handler's looper after the 400
            // ms delay.
            if (msg.what == RESET_DISPATCH) {
                dispatchKeyDown = false;
            }
        }
    }
}
