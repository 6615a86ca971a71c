/*
 * Shows the membership price list and manages cancelling an automatic renewal. The page data comes
 * from a PayBaseInfoEntry extra or, failing that, from separate classId and keyId extras. The
 * agreement query runs first and then triggers the price fetch, and the recycler width is resized
 * to the number of prices returned. checkTopShow reads the user's current rights to decide whether
 * the renewal banner and cancel button appear, and payChannel and keepType, which it sets, later
 * steer cancelKeep. A successful cancel, a purchase made from the home entry, or a login change
 * reloads the page and rechecks the rights after an 800 ms delay. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduAppExt;
import com.lorvirel.edu.lexue.frontend.callback.ThirdCancelKeepPayCallback;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPayTypeBinding;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.models.AgreementModel;
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;
import com.lorvirel.edu.lexue.frontend.models.PayTypeModel;
import com.lorvirel.edu.lexue.frontend.payment.CancelKeepPay;
import com.lorvirel.edu.lexue.frontend.payment.CancelKeepPayEntity;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze;
import com.lorvirel.edu.lexue.frontend.report.bean.PaidPayDetail;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.ScreenAdapterUtil;
import com.lorvirel.edu.lexue.frontend.utils.ToastUtil;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.PayTypeBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.PayTypeViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayTypeActivity extends BaseActivity {

    private ActivityPayTypeBinding payTypeBinding;
    private PayTypeViewModel viewModel;
    private PayTypeBindItem bindItem;

    private View cancel_keep;
    private String keyId;

    private PayBaseInfoEntry mPayBaseInfoEntry;
    /**
     * Renewal period word inserted into the cancel_keep format string; it is set to "月" for
     * monthly renewals and "季" otherwise by checkTopShow.
     */
    private String keepType = "月";

    /**
     * Empty until a rights check with isDeal true supplies a channel; any value other than "ALI",
     * the empty default included, takes the dialog path in cancelKeep.
     */
    private String payChannel = "";

    /**
     * The extra key "payBaseInfo" must match the one getParam reads back.
     */
    public static Intent newIntent(Context context, PayBaseInfoEntry entry) {
        Intent intent = new Intent(context, PayTypeActivity.class);
        intent.putExtra("payBaseInfo", entry);
        return intent;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Has to come before bindItem and keyId are set, since both read mPayBaseInfoEntry.
        getParam();
        payTypeBinding = (ActivityPayTypeBinding) getDataBinding();
        viewModel = ViewModelProviders.of(this).get(PayTypeViewModel.class);
        if (null == bindItem) {
            bindItem = new PayTypeBindItem(this, mPayBaseInfoEntry);
        }
        payTypeBinding.setViewModel(viewModel);
        payTypeBinding.setOnRecyclerCall(bindItem);
        cancel_keep = payTypeBinding.cancelKeep;
        showLoading();
        keyId = mPayBaseInfoEntry.getKeyId();
        // The price fetch is chained on the agreement result, so prices load only after the
        // agreement query emits; the emitted value itself is ignored.
        viewModel.queryAgreement(getLifecycle(), mPayBaseInfoEntry.getClassId(), keyId).observe(this,
                agreed -> viewModel.getPayPrice(getLifecycle(), keyId, mPayBaseInfoEntry.getClassId()));
        // 根据价格数据源长度更改列表长度
        TvRecyclerView payTypeContentRv = payTypeBinding.payTypeContentRv;
        viewModel.setOnDataListChange(list -> {
            if (list == null || list.isEmpty()) {
                return;
            }
            // Density is reapplied before the dimensions below are read, so they resolve under the
            // default custom density.
            ScreenAdapterUtil.applyDefaultCustomDensity(PayTypeActivity.this);
            int itemCount = list.size();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) payTypeContentRv.getLayoutParams();
            float width = ContextWrapper.getResources().getDimension(R.dimen.dp_174);
            float spaceValue = ContextWrapper.getResources().getDimension(R.dimen.dp_36);
            float baseSpaceValue = ContextWrapper.getResources().getDimension(R.dimen.dp_56);

            // Width = n item widths + (n−1) gaps + one base margin; for example, if the three
            // dimensions resolve to 174, 36 and 56 px, three prices give 522 + 72 + 56 = 650 px.
            float itemWidth = itemCount * width + (itemCount - 1) * spaceValue
                    + baseSpaceValue;
            // The float is truncated by the cast, so any fractional pixel is dropped.
            layoutParams.width = (int) itemWidth;
            payTypeContentRv.setLayoutParams(layoutParams);
        });
        checkTopShow();
        setPriceSelect();
        // These report fields must be set before onPaidPayDetail fires; onDestroy clears them
        // again.
        PaidPayDetail.INSTANCE.setPay_source(EduAppExt.pageFromName);
        PaidPayDetail.INSTANCE.setReport_type("会员定价页");
        MobAnalyze.INSTANCE.onPaidPayDetail();
    }

    private void setPriceSelect() {
        bindItem.setPriceSelectListener(new PayTypeBindItem.IOnPriceSelect() {
            @Override
            public void onSelect(PayTypeModel.PriceList list) {
                AgreementModel model = new AgreementModel();
                // A price with no monthly or seasonal renewal restores the agreement kept in
                // viewModel.agreementModel; a renewal price swaps in the fixed renewal-service
                // agreement.
                if (!list.isKeepMonth() && !list.isKeepSeason()) {
                    AgreementModel agreementModel = viewModel.agreementModel;
                    viewModel.agreementInfo.setValue(agreementModel);
                } else {
                    // 自动续费定价显示续费协议
                    model.setContentName("会员自动续费服务协议");
                    model.setUrl("http://agreement.example/agreement/agreement-vip.html");
                    viewModel.agreementInfo.setValue(model);
                }
            }
        });
    }

    private void checkTopShow() {
        // Starts the rights query; its result arrives through checkClassModel, which the observer
        // below handles.
        viewModel.checkClass(getLifecycle(), keyId);
        viewModel.getInfo();
        viewModel.checkClassModel.observe(this, new Observer<CheckProRightModel>() {
            @Override
            public void onChanged(@Nullable CheckProRightModel checkProRightModel) {
                // A null or non-deal result hides the cancel button and renewal banner, then returns.
                if (null == checkProRightModel || !checkProRightModel.isDeal()) {
                    cancel_keep.setVisibility(View.INVISIBLE);
                    cancel_keep.setOnClickListener(null);
                    bindItem.setOnItemClickListener(null);
                    payTypeBinding.vipRenewTopLl.setVisibility(View.GONE);
                    return;
                }
                // Recorded so that cancelKeep can choose between the third-party cancel and the
                // instruction dialog.
                payChannel = checkProRightModel.getChannel();
                cancel_keep.setVisibility(View.VISIBLE);
                // The activity itself handles the click; onClick filters on the cancel_keep id.
                cancel_keep.setOnClickListener(PayTypeActivity.this);
                payTypeBinding.cancelKeepText.setText(checkProRightModel.getCancelBtnText());
                viewModel.getInfo();
                payTypeBinding.vipRenewTopLl.setVisibility(View.VISIBLE);
                if (checkProRightModel.isKeepMonth()) {
                    keepType = "月";
                } else {
                    keepType = "季";
                }
                // 设置选中项点击监听
                bindItem.setOnItemClickListener(new PayTypeBindItem.IOnItemClick() {
                    @Override
                    public boolean isKeep(PayTypeModel.PriceList item) {
                        return false;
                    }
                });
                // Because && binds tighter than ||, the button is hidden when the rights have
                // neither a monthly nor a seasonal renewal, or when isKeep is false, even though
                // the banner stays visible.
                if (!checkProRightModel.isKeepMonth() && !checkProRightModel.isKeepSeason()
                        || !checkProRightModel.isKeep()) {
                    cancel_keep.setVisibility(View.INVISIBLE);
                    cancel_keep.setOnClickListener(null);
                    bindItem.setOnItemClickListener(null);
                }
            }
        });
    }

    private void getParam() {
        // When no serialized entry is present, a minimal entry is rebuilt from the separate string
        // extras; either value may be null if that extra is missing too.
        mPayBaseInfoEntry = (PayBaseInfoEntry) getIntent().getSerializableExtra("payBaseInfo");
        if (mPayBaseInfoEntry == null) {
            mPayBaseInfoEntry = new PayBaseInfoEntry();
            mPayBaseInfoEntry.setClassId(getIntent().getStringExtra("classId"));
            mPayBaseInfoEntry.setKeyId(getIntent().getStringExtra("keyId"));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 取消自动续费服务点击
        if (v.getId() == R.id.cancel_keep) {
            CheckProRightModel value = viewModel.checkClassModel.getValue();
            // Acts only when the latest rights include a monthly or seasonal renewal; otherwise
            // the click is ignored.
            if (value == null || !(value.isKeepMonth() || value.isKeepSeason())) {
                return;
            }
            cancelKeep();
        }
    }

    private void showCancelKeepDialog(String content) {
        DialogUtil.showCommonDialog(this, "请用付款的微信账号登录微信客户端",
                content, "", "返回", Gravity.START, null);
    }

    private void cancelKeep() {
        // Every channel except "ALI" gets a dialog with keepType formatted into the cancel_keep
        // string, instead of a programmatic cancel.
        if (!"ALI".equals(payChannel)) {
            showCancelKeepDialog(String.format(ContextWrapper.getString(R.string.cancel_keep), keepType));
            return;
        }
        CancelKeepPay thirdKeepPayCancel = PayManager.getInstance().getThirdKeepPayCancel();
        // With the "ALI" channel but no canceller registered in PayManager, a toast is shown and
        // the cancel stops here.
        if ("ALI".equals(payChannel) && thirdKeepPayCancel == null) {
            GlobalMethod.showToast(ContextWrapper.getContext(), "取消失败，请在开通设备上取消");
            return;
        }
        if (thirdKeepPayCancel != null && "ALI".equals(payChannel)) {
            CheckProRightModel value = viewModel.checkClassModel.getValue();
            if (value == null) {
                GlobalMethod.showToast(ContextWrapper.getContext(), "取消失败，请稍后再试");
                return;
            }
            // The cancel request is filled from the latest rights: the user token as buyer, plus
            // the order number, product key id and serial number.
            CancelKeepPayEntity cancelKeepPayEntity = new CancelKeepPayEntity();
            cancelKeepPayEntity.setBuyer(UserService.getInstance().getUserToken());
            cancelKeepPayEntity.setOrder_no(value.getOrderNum());
            cancelKeepPayEntity.setProduct_id(value.getKeyid());
            String name = value.getName();
            // Only monthly renewals get the suffix added to the product name; seasonal ones keep
            // the plain name.
            if (value.isKeepMonth()) {
                name = name + ("VIP连续包月");
            }
            cancelKeepPayEntity.setProduct_name(name);
            cancelKeepPayEntity.setOriginalOrderNo(value.getSerialNumber());
            // A reported success goes on to the server-side cancel in huanCancelKeep; a failure
            // toasts the callback's message.
            thirdKeepPayCancel.cancelPay(cancelKeepPayEntity, new ThirdCancelKeepPayCallback() {
                @Override
                public void cancelSuccess() {
                    huanCancelKeep();
                }

                @Override
                public void cancelFail(String msg) {
                    GlobalMethod.showToast(ContextWrapper.getContext(), msg + "，请稍后再试");
                }
            });
        } else {
            showCancelKeepDialog(String.format(ContextWrapper.getString(R.string.cancel_keep), keepType));
        }
    }

    private void huanCancelKeep() {
        // 显示自动续费服务取消加载页面
        showLoading();
        viewModel.cancelKeep(getLifecycle()).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only an explicit true schedules the recheck; false or null do nothing more.
                if (aBoolean != null && aBoolean) {
                    // 延时判断权益
                    delayedCheckClass();
                }
            }
        });
    }

    private void delayedCheckClass() {
        // The no-argument Handler posts to the looper of the calling thread, which is the main
        // thread here, and reruns the rights check after 800 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkTopShow();
            }
        }, 800);
    }

    private void refreshPriceList() {
        viewModel.getPayPrice(getLifecycle(), keyId, mPayBaseInfoEntry.getClassId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent result) {
        // Failed results are ignored; a success either refreshes this page in place when it was
        // entered from home, or closes it.
        if (result.isSuuceed()) {
            ScreenAdapterUtil.applyDefaultCustomDensity(PayTypeActivity.this);
            ToastUtil.getInstance(ContextWrapper.getContext()).Short("购买成功").show();
            if (mPayBaseInfoEntry.isHomeIn()) {
                showLoading();
                refreshPriceList();
                delayedCheckClass();
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(SignUpMessage signUp) {
        // A login change reloads prices and rights in the same way as a home-entry purchase.
        showLoading();
        refreshPriceList();
        delayedCheckClass();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super is not called, so the default saved state is not written into outState.
        LogUtil.d("DetailActivity   onSaveInstanceState");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the shared PayManager and clears the report data set in initView.
        PayManager.getInstance().destroy();
        PaidPayDetail.INSTANCE.clear();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected String getPageName() {
        return "支付价格列表页";
    }
}
