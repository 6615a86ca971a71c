/*
 * Provides an on-screen letter and digit keyboard that writes into the EditText search box. A key
 * click adds the button's text, up to 15 characters; backspace drops the last character and delete
 * clears the box. Each edit posts a CALL_SEARCH message through mHandler, which passes the text to
 * OnNeedSearchListener. A TextWatcher on the box also tells ResultCallback about clearing or
 * searching and calls search, which records the page and keyword and sets isRequested. Focus
 * changes on the keys go to OnItemFocusChangedListener, and hovering over a key gives it focus.
 * Long-pressing delete switches a mode in which num5 clicks are counted.
 */
package com.lorvirel.edu.lexue.frontend.view.coustom;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.util.ArrayList;

/**
 * 字母键盘
 */
public class SearchView extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener, View.OnLongClickListener, View.OnGenericMotionListener {
    private ResultCallback resultCallback;
    private OnItemFocusChangedListener onItemFocusChangedListener;
    private OnNeedSearchListener onNeedSearchListener;
    private ArrayList<View> btnList;
    private Context context;
    /**
     * Public, so callers can read or change the box directly, and any text change still goes
     * through the TextWatcher set up in the constructor.
     */
    public EditText searchBoxEdt;
    public View mContainerView;
    final String TAG = SearchView.class.getSimpleName();

    public interface ResultCallback {
        void onSearching();

        void onError();

        void onClear();
    }

    private boolean isPortraitScreen;

    public interface OnNeedSearchListener {
        void needSearch(String keyword);
    }

    public interface OnItemFocusChangedListener {
        void onItemFocusChanged(boolean hasFocus, View view);
    }

    public SearchView setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public SearchView setOnItemFocusChangedListener(OnItemFocusChangedListener listener) {
        onItemFocusChangedListener = listener;
        return this;
    }

    public SearchView setOnNeedSearchListener(OnNeedSearchListener listener) {
        onNeedSearchListener = listener;
        return this;
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View.inflate(context, R.layout.search_view, this);

        // The order of these adds matters: index 14 is R.id.O, and requestDefaultFocus and
        // requestFocus pick that index, so adding a key before it changes the default key; F, L,
        // R, X, num4 and num0 are added at the end.
        btnList = new ArrayList<>();
        // delete and backspace are LinearLayouts, not Buttons, and onClick handles them by id
        // before it casts other views to Button.
        btnList.add((LinearLayout) findViewById(R.id.delete));
        btnList.add((LinearLayout) findViewById(R.id.backspace));
        btnList.add((Button) findViewById(R.id.A));
        btnList.add((Button) findViewById(R.id.B));
        btnList.add((Button) findViewById(R.id.C));
        btnList.add((Button) findViewById(R.id.D));
        btnList.add((Button) findViewById(R.id.E));
        btnList.add((Button) findViewById(R.id.G));
        btnList.add((Button) findViewById(R.id.H));
        btnList.add((Button) findViewById(R.id.I));
        btnList.add((Button) findViewById(R.id.J));
        btnList.add((Button) findViewById(R.id.K));
        btnList.add((Button) findViewById(R.id.M));
        btnList.add((Button) findViewById(R.id.N));
        btnList.add((Button) findViewById(R.id.O));
        btnList.add((Button) findViewById(R.id.P));
        btnList.add((Button) findViewById(R.id.Q));
        btnList.add((Button) findViewById(R.id.S));
        btnList.add((Button) findViewById(R.id.T));
        btnList.add((Button) findViewById(R.id.U));
        btnList.add((Button) findViewById(R.id.V));
        btnList.add((Button) findViewById(R.id.W));
        btnList.add((Button) findViewById(R.id.Y));
        btnList.add((Button) findViewById(R.id.Z));
        btnList.add((Button) findViewById(R.id.num1));
        btnList.add((Button) findViewById(R.id.num2));
        btnList.add((Button) findViewById(R.id.num3));
        btnList.add((Button) findViewById(R.id.num5));
        btnList.add((Button) findViewById(R.id.num6));
        btnList.add((Button) findViewById(R.id.num7));
        btnList.add((Button) findViewById(R.id.num8));
        btnList.add((Button) findViewById(R.id.num9));
        btnList.add((Button) findViewById(R.id.F));
        btnList.add((Button) findViewById(R.id.L));
        btnList.add((Button) findViewById(R.id.R));
        btnList.add((Button) findViewById(R.id.X));
        btnList.add((Button) findViewById(R.id.num4));
        btnList.add((Button) findViewById(R.id.num0));

        mContainerView = findViewById(R.id.view_container);

        searchBoxEdt = (EditText) findViewById(R.id.searchbox);
        // Alpha 60 out of 255 makes the box background mostly transparent.
        searchBoxEdt.getBackground().setAlpha(60);
        searchBoxEdt.setHint(Html.fromHtml("请输入<font color=\"#F1590B\">首字母</font>"));
        searchBoxEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box only reports onClear; no search runs.
                if ("".equals(s.toString())) {
                    if (resultCallback != null) {
                        resultCallback.onClear();
                    }
                } else {
                    // In portrait mode a text change does not report onSearching and does not call
                    // search.
                    if (isPortraitScreen) return;
                    if (resultCallback != null) {
                        resultCallback.onSearching();
                    }
                    // Any new text starts again from the first page.
                    page = 1;
                    search(s.toString(), page);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        for (View btn : btnList) {
            btn.setOnClickListener(this);
            // All keys get click, focus and hover listeners, but only delete and num5 get a
            // long-click listener, and onLongClick acts only on delete.
            if (btn.getId() == R.id.delete || btn.getId() == R.id.num5) {
                btn.setOnLongClickListener(this);
            }
            btn.setOnFocusChangeListener(this);
            btn.setOnGenericMotionListener(this);
        }

        initOrientationParams();
    }

    private void initOrientationParams() {
        // The orientation is read once, when the view is built.
        isPortraitScreen = DensityUtil.isPortrait(getContext());
    }

    private int page = 1;
    /**
     * Sent as the "count" value in search, next to "start", which is the page number.
     */
    private int pageSize = 40;

    private String keyword;

    public void search(String value, int page) {
        // Once a search has started, later calls return at once until resetRequest clears
        // isRequested.
        if (isRequested) {
            return;
        }
        if ("".equals(value)) {
            return;
        }
        isRequested = true;
        this.page = page;
        ContentValues values = new ContentValues();
        values.put("title", value);
        values.put("start", page);
        values.put("count", pageSize);
        keyword = value;

    }

    public void requestDefaultFocus() {
        if (btnList != null && btnList.size() != 0) {
            // Index 14 in btnList is the O key.
            btnList.get(14).requestFocus();//默认O
        }
    }

    public void setSearchKey(CharSequence key) {
        // setText triggers the TextWatcher, so setting a key here has the same callbacks as typing
        // it.
        searchBoxEdt.setText(key);
    }

    private int appcount;
    /**
     * Set by requestFocus and replayed once after the first layout in onLayout.
     */
    private View focusView;
    private boolean hasFocus;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (onItemFocusChangedListener != null) {
            onItemFocusChangedListener.onItemFocusChanged(hasFocus, v);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // On API 26+ report the current focus state once after the first layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isFirst) {
            isFirst = false;
            onFocusChange(focusView, hasFocus);
        }

    }

    /**
     * ttmm is switched by long-pressing delete, ttmmCount counts num5 clicks while it is on, and
     * ttmmSearchFlag stops the counting once it is set.
     */
    boolean ttmm;
    int ttmmCount;
    boolean ttmmSearchFlag;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.delete) {
            // Clearing the box makes the watcher report onClear, and an empty keyword is also
            // posted to OnNeedSearchListener.
            searchBoxEdt.setText("");
            sendSearchMessage("", 0);
        } else if (view.getId() == R.id.backspace) {
            String currentString = searchBoxEdt.getText().toString();
            if (currentString.length() > 0) {

                // Drops the last character, e.g. "ABC" becomes "AB", and the shorter text is
                // posted as the new keyword.
                currentString = currentString.subSequence(0, currentString.length() - 1).toString();

                searchBoxEdt.setText(currentString);
                sendSearchMessage(currentString, 0);
            } else {
                sendSearchMessage("", 0);
            }
        } else {
            // While the mode is on and the flag is not set, num5 clicks are not typed; the count
            // starts at 1 after the long press, so the check passes on the third click (values 1,
            // 2, 3), the flag is set and num5 types normally again.
            if (ttmm && !ttmmSearchFlag && view.getId() == R.id.num5) {
                if (ttmmCount++ == 3) {
                    ttmmSearchFlag = true;
                    Toast.makeText(context, "搜索通道已成功打开！", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Input is limited to 15 characters, and key presses beyond that are ignored.
            if (searchBoxEdt.getText().length() < 15) {
                String currentString = searchBoxEdt.getText().toString();
                currentString += ((Button) view).getText();
                searchBoxEdt.setText(currentString);
                sendSearchMessage(currentString, 0);
            }
        }

    }

    private final int CALL_SEARCH = 200;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CALL_SEARCH) {
                String keyword = (String) msg.obj;

                if (onNeedSearchListener != null) {
                    onNeedSearchListener.needSearch(keyword);
                }
            }

        }
    };

    private void sendSearchMessage(String s, long delay) {
        // Removing any pending CALL_SEARCH first means only the latest text is delivered; every
        // call shown uses a delay of 0.
        mHandler.removeMessages(CALL_SEARCH);
        Message msg = Message.obtain();
        msg.what = CALL_SEARCH;
        msg.obj = s;
        mHandler.sendMessageDelayed(msg, delay);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true uses up the long press, so the delete click does not also fire; for num5
        // false is returned and a normal click follows.
        if (view.getId() == R.id.delete) {
            ttmm = !ttmm;
            ttmmCount = 1;
            ttmmSearchFlag = false;
            return true;
        }
        return false;
    }

    private boolean isFirst = true;

    @Override
    public boolean onGenericMotion(View v, MotionEvent event) {
        LogUtil.d(TAG + " onGenericMotionEvent");
        // Hovering over a key moves focus to it; returning false lets other handling of the event
        // go on.
        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_ENTER) {
            v.requestFocus();
        }
        return false;
    }

    private void resetRequest() {
        isRequested = false;
        // If the text changed while a search was pending, setting the same text again fires the
        // TextWatcher, so the newer text is searched now that isRequested is cleared.
        if (!this.keyword.equals(searchBoxEdt.getText().toString())) {
            searchBoxEdt.setText(searchBoxEdt.getText().toString());
        }

    }

    @Override
    public void setFocusable(boolean focusable) {
        // Applies only to the search_left child; the SearchView itself is not changed.
        findViewById(R.id.search_left).setFocusable(focusable);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (btnList != null && btnList.size() > 0) {
            // Focus is always sent to the O key, and its state is recorded and reported to the
            // listener before the key is asked to take focus.
            focusView = btnList.get(14);
            hasFocus = true;
            onFocusChange(focusView, hasFocus);
            return btnList.get(14).requestFocus();
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    private boolean isRequested;

    /**
     * 输入框内容是否为空
     *
     * @return true==空
     */
    public boolean nonContent() {
        // Returns true when the box is missing or holds no text.
        if (searchBoxEdt != null) {
            return TextUtils.isEmpty(searchBoxEdt.getText());
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
