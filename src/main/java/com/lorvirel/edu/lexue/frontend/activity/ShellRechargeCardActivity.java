/*
 * Lets the user type a recharge card number on an on-screen grid keypad and redeem it for lebei.
 * Each key press edits a buffer of raw digits, and formatCardNum then redraws the edit field with
 * a space after every fourth digit. The submit key sends the raw digits through
 * API.rechargeShellCard. The response code picks the hint text, or the dialog that shows the
 * credited lebei count. Both buffers are shared by the key listener and the formatter, and only
 * the raw one is ever sent.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.utils.API;
import com.lorvirel.edu.lexue.frontend.utils.AnimUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

/**
 * 充值卡充值
 */
public class ShellRechargeCardActivity extends BaseActivity {

    /**
     * Page name passed to MobclickAgent, so the onPageStart in onResume and the onPageEnd in
     * onPause are recorded under the same key.
     */
    private final String TAG = ShellRechargeCardActivity.class.getSimpleName() + ":::";
    @ViewInject(R.id.keyboard_gridlayout)
    private EduGridLayout mKeyboard;
    @ViewInject(R.id.card_edit)
    private EditText mEdit;
    @ViewInject(R.id.msg_hint)
    private TextView mMsgHint;

    /**
     * Holds only the digits typed so far; this is the value submitted, so the display spaces never
     * reach the request.
     */
    private StringBuffer mCardNumSB = new StringBuffer();
    /**
     * Reused display buffer, rebuilt from mCardNumSB on every change rather than edited in place.
     */
    private StringBuffer mFormatedCardNumSB = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shell_recharge_card);
        // The @ViewInject fields are null until this call, so it must run before initUI and
        // initListener touch them.
        ViewUtils.inject(this);
        initUI();
        initListener();
        // Passing null means the outcome of the MAC login is not handled on this screen.
        LoginUtil.loginByMac(this, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    private void initUI() {
        mKeyboard.setKeepSpace(false);
        mKeyboard.setShowAnim(false);
        mMsgHint.setText("");
        mEdit.setText("");
    }

    private void initListener() {
        mKeyboard.setOnItemLisetener(new OnItemListener() {
            @Override
            public void onItemSelected(ViewGroup parent, View currentView, int position) {

            }

            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Press feedback: the key shrinks to 94% of its size over 200 ms.
                view.startAnimation(AnimUtil.createScaleAnimation(1, 0.94f, 1, 0.94f, 200, false));
                // Key positions: 0–8 type the digits 1–9, 9 deletes, 10 types 0 and 11 submits.
                switch (position) {
                    case 9:// 删除
                        // Delete on an empty number does nothing, so no redraw happens.
                        if (mCardNumSB.length() > 0) {
                            mCardNumSB.deleteCharAt(mCardNumSB.length() - 1);
                            formatCardNum();
                        }
                        break;
                    case 11:// 充值卡充值
                        // An empty number never reaches the server; only the empty-number hint is
                        // shown.
                        if (mCardNumSB.length() > 0) {
                            recharge();
                        } else {
                            mMsgHint.setText(R.string.lebei_recharge_card_hint_empty);
                        }
                        break;
                    default:
                        // Example: position 4 appends 5 and position 10 appends 0.
                        int tempNum = (position == 10) ? 0 : (position + 1);
                        mCardNumSB.append(tempNum);
                        formatCardNum();
                        break;
                }
            }
        });
    }

    /**
     * 格式化显示卡号
     */
    private void formatCardNum() {
        // Clearing first makes the result depend only on the current digits, so a deleted digit
        // also drops its space.
        mFormatedCardNumSB.delete(0, mFormatedCardNumSB.length());
        mFormatedCardNumSB.append(mCardNumSB);
        // Each earlier insert shifts later positions by one, hence (i + 1) * 4 + i. For
        // "12345678", i = 0 inserts at 4 to give "1234 5678", then i = 1 inserts at 9 to give
        // "1234 5678 ", so lengths that are multiples of four end with a space.
        for (int i = 0; i < mCardNumSB.length() / 4; i++) {
            mFormatedCardNumSB.insert((i + 1) * 4 + i * 1, " ");// 每第四个后面插入空格
        }
        mEdit.setText(mFormatedCardNumSB);
    }

    /**
     * 充值卡充值乐贝
     */
    private void recharge() {
        // Sends mCardNumSB, the digits without display spaces.
        API.rechargeShellCard(getApplicationContext(), mCardNumSB.toString(),
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        DialogUtil.showProgressDialog(mContext);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        DialogUtil.cancelProgressDialog();
                        // An empty body closes the progress dialog without showing any message or
                        // toast.
                        if (!TextUtils.isEmpty(responseInfo.result)) {
                            String code = JSON.parseObject(responseInfo.result)
                                    .getString("code");
                            // "00" is success and shows the lbcount value in the fly-in dialog.
                            // "02", "03" and "04" map to the error, invalid and already-used
                            // hints.
                            if ("00".equals(code)) {
                                mMsgHint.setText(
                                        R.string.lebei_recharge_card_hint_succe);
                                String lebeiCount = JSON.parseObject(
                                        responseInfo.result)
                                        .getString("lbcount");
                                DialogUtil.showShellFlyIntoDialog(mContext,
                                        lebeiCount);
                            } else if ("02".equals(code)) {
                                mMsgHint.setText(
                                        R.string.lebei_recharge_card_hint_error);
                            } else if ("03".equals(code)) {
                                 mMsgHint.setText(
                                        R.string.lebei_recharge_card_hint_invalidation);
                            } else if ("04".equals(code)) {
                                mMsgHint.setText(
                                        R.string.lebei_recharge_card_hint_used);
                            } else {
                                // Any other code is handled like a network failure, which shows
                                // the load-fail toast; the null arguments are not read there.
                                onFailure(null, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(getApplicationContext(),
                                R.string.loadFail);
                    }
                });
    }
}
