/*
 * Offers a choice between buying one item and buying membership, based on the PayBaseInfoEntry
 * passed through newIntent. The top card checks sign-in and then starts a single-item payment
 * through PayManager, and the bottom card opens PayTypeActivity with the same entry. The page
 * closes when the payment callback reports success or when a successful PayResultEvent arrives
 * over EventBus, which is registered in initView and unregistered in onDestroy. Both cards scale
 * up while focused, and mouse hover moves focus onto them.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.databinding.ActivitySingleBuyBinding;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.http.server.SaveOrderEntry;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  <p>
 *      <b>对应视图 : </b>activity_single_buy.xml<br/>
 *  </p>
 */
public class SingleBuyActivity extends BaseActivity {


    private ActivitySingleBuyBinding singleBuyBinding;

    /**
     * Not null after getParams_2, which substitutes an empty entry.
     */
    public PayBaseInfoEntry mPayBaseInfoEntry;

    private String cid;
    private String pid;


    /**
     * Stores the entry under payBaseInfo, the key that getParams_2 reads back.
     */
    public static Intent newIntent(Context context, PayBaseInfoEntry entry) {
        Intent intent = new Intent(context, SingleBuyActivity.class);
        intent.putExtra("payBaseInfo", entry);
        return intent;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_single_buy;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public boolean needUploadPage() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Registered here so that onPayResult can close the page; onDestroy unregisters.
        EventBus.getDefault().register(this);
        singleBuyBinding = (ActivitySingleBuyBinding) getDataBinding();
        singleBuyBinding.setData(this);

        // The top card starts focused, and it is scaled by hand because the focus listeners are
        // only attached later in setFocusListener.
        singleBuyBinding.singleBuyTopCl.requestFocus();
        setFocusState(singleBuyBinding.singleBuyTopCl, true);

        singleBuyBinding.singleBuyTopCl.setOnClickListener(this);
        singleBuyBinding.singleBuyBottomCl.setOnClickListener(this);

        getParams_2();
        setFocusListener();
        setGenericListener();
    }

    private void setFocusListener() {
        singleBuyBinding.singleBuyTopCl.setOnFocusChangeListener((v, hasFocus) -> setFocusState(v, hasFocus));
        singleBuyBinding.singleBuyBottomCl.setOnFocusChangeListener((v, hasFocus) -> setFocusState(v, hasFocus));
    }

    private void setGenericListener() {
        // Hover enter takes focus and hover exit drops it, so a pointer causes the same scale
        // change as the D-pad; returning false leaves the motion event unconsumed.
        singleBuyBinding.singleBuyTopCl.setOnGenericMotionListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    v.requestFocus();
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    v.clearFocus();
                    break;
                default:
                    break;
            }
            return false;
        });

        singleBuyBinding.singleBuyBottomCl.setOnGenericMotionListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    v.requestFocus();
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    v.clearFocus();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void setFocusState(View view, boolean focus) {
        if (focus) {
            // Focus scales the card to 110% over 100 ms, and losing focus returns it to 100% over
            // 50 ms.
            view.animate()
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .setDuration(100L)
                    .start();
        } else {
            view.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(50L)
                    .start();
        }
    }


    /**
     * 获取传递的参数
     */
    private void getParams_2() {
        mPayBaseInfoEntry = (PayBaseInfoEntry) getIntent().getSerializableExtra("payBaseInfo");
        // A missing extra yields an empty entry, so the getters below and the payment code never
        // receive a null entry.
        if (mPayBaseInfoEntry == null) {
            mPayBaseInfoEntry = new PayBaseInfoEntry();
        }
        // 课程Id
        cid = mPayBaseInfoEntry.getClassId();
        pid = mPayBaseInfoEntry.getPid();
    }

    @Override
    public void onClick(View v) {
        // The dispatch relies on both cards having this activity as their click listener, set in
        // initView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.single_buy_top_cl:
                buySingle();
                break;
            case R.id.single_buy_bottom_cl:
                buyVip();
                break;
            default:
                break;
        }
    }

    /**
     * 单片购买
     */
    private void buySingle() {
        // A user who is not signed in is sent to the login action, with no loading view and no
        // payment.
        if (!UserService.getInstance().isSignedUp()) {
            goActivity("com.lorvirel.edu.lexue.frontend.action.USER_LOGIN");
            return;
        }
        showLoading();
        // The order uses pid with type product, the buy price parsed as a float, the entry's pay
        // mode, two nulls and the device MAC address; a price string that is not a number makes
        // parseFloat throw.
        PayManager.getInstance().pay(
                this,
                new SaveOrderEntry(
                        pid,
                        "product",
                        Float.parseFloat(mPayBaseInfoEntry.getBuyPrice()),
                        mPayBaseInfoEntry.getPaymode(),
                        null,
                        null,
                        GlobalMethod.getMacAddress(this)
                ),
                mPayBaseInfoEntry,
                new PayCallBack() {
                    @Override
                    public void onFinish(boolean isSuccess, String errInfo) {
                        // Only success closes the page; a failure leaves it open.
                        if (isSuccess) {
                            finish();
                        }
                    }
                }
        );
    }

    /**
     * 购买会员
     */
    private void buyVip() {
        startActivity(PayTypeActivity.newIntent(SingleBuyActivity.this, mPayBaseInfoEntry));
    }


    /**
     * 支付结果返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent payResultEvent) {
        // A successful result from any sender closes the page, the same as a successful onFinish.
        if (payResultEvent.isSuuceed()) {
            this.finish();
        }
    }

    /**
     * Only logs; the instance state is not saved.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.d("DetailActivity   onSaveInstanceState");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        PayManager.getInstance().destroy();
    }
}
