/*
 * Shows card-binding and monthly-payment settings, and chooses which panels are visible from two
 * launch flags and from whether bind info has arrived. initView reads the pay info and the
 * "isBind" and "isOpenMonthly" string extras, sets up the binding and view model, and observes
 * bind info before getInfo pushes user and pay data into the view model. Each bind-info emission
 * marks haveCard when it is non-null and then reruns setView. The unbind button loads QR code info
 * and swaps the card panel for the QR panel.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityCardSettingBinding;
import com.lorvirel.edu.lexue.frontend.models.BindCardInfo;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.viewModel.CardSettingViewModel;

public class CardSettingActivity extends BaseActivity {

    private PayBaseInfoEntry mPayBaseInfo;
    private CardSettingViewModel viewModel;
    private ActivityCardSettingBinding binding;

    /**
     * Only the pay info is put in the intent, so an activity opened this way finds no flag extras
     * and both flags read as false.
     */
    public static Intent newIntent(Context context, PayBaseInfoEntry payBaseInfo) {
        Intent intent = new Intent(context, CardSettingActivity.class);
        intent.putExtra("payBaseInfo", payBaseInfo);
        return intent;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        getParamsInfo();

        String isBind = getIntent().getStringExtra("isBind");
        // A missing or empty extra defaults to "false". Boolean.valueOf accepts "true" in any
        // letter case, so "TRUE" gives true while "yes" or "1" give false.
        if (isBind == null || isBind.equals("")) isBind = "false";
        boolean _isBind = Boolean.valueOf(isBind);

        String isOpenMonthly = getIntent().getStringExtra("isOpenMonthly");
        if (isOpenMonthly == null || isOpenMonthly.equals("")) isOpenMonthly = "false";
        boolean _isOpenMonthly = Boolean.valueOf(isOpenMonthly);

        // The cast relies on getContentId returning activity_card_setting, the layout this
        // generated binding class belongs to.
        binding = (ActivityCardSettingBinding) getDataBinding();

        viewModel = ViewModelProviders.of(this).get(CardSettingViewModel.class);

        viewModel.setLifecycle(getLifecycle());

        binding.setViewModel(viewModel);

        // set onClick
        binding.btnUnbindCard.setOnClickListener(this);
        // All three buttons report to this activity, but onClick acts only on btn_unbind_card; the
        // other two reach just super.onClick.
        binding.cardSettingPayBtn.setOnClickListener(this);
        binding.cardSettingAgreement.setOnClickListener(this);

        boolean finalIsBind = _isBind;
        boolean finalIsOpenMonthly = _isOpenMonthly;
        viewModel.getBindInfo().observe(this, new Observer<BindCardInfo>() {
            @Override
            public void onChanged(@Nullable BindCardInfo bindCardInfo) {
                // This observer only sets haveCard to true, so a null emission leaves any earlier
                // value in place.
                if (bindCardInfo != null){
                    viewModel.haveCard.set(true);
                }
                // setView runs on every emission, including null, so the panels follow haveCard as
                // it stands at that moment.
                setView(finalIsBind, finalIsOpenMonthly);
            }
        });

        getInfo();

    }

    private void getParamsInfo() {
        mPayBaseInfo = (PayBaseInfoEntry) getIntent().getSerializableExtra("payBaseInfo");
    }

    private void getInfo() {

        User user = new User();

        UserService userService = UserService.getInstance();
        user.setHeadImage(userService.getAvatar());
        user.setNickname(userService.getNickName());
        user.setPhone(userService.getUserPhone());

        // A missing pay info extra leaves payInfo as the view model already had it.
        if (mPayBaseInfo != null)
            viewModel.payInfo.setValue(mPayBaseInfo);

        viewModel.user.setValue(user);
    }

    /**
     * Bind without monthly shows the bind panel. Monthly without bind but with a card shows the
     * pay panel. Monthly with no card uses openMonthlyNoCard. Bind plus monthly with a card, or
     * neither flag set, only reveals the content area.
     */
    private void setView(boolean isBind, boolean isOpenMonthly) {

        binding.cardSettingContentRl.setVisibility(View.VISIBLE);

        if (isBind && !isOpenMonthly) {
            settingBindOrOpenView(true);
        }

        // 有卡包月
        else if (!isBind && isOpenMonthly && viewModel.haveCard.get()) {
            settingBindOrOpenView(false);
        }

        // 无卡包月
        else if (isOpenMonthly && !viewModel.haveCard.get()) {
            openMonthlyNoCard();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_unbind_card:

                viewModel.haveCard.get();

                viewModel.loadQRCodeInfo();

                setQRCodeOrCardInfoView(true);

                break;
        }
    }

    /**
     * true shows the setting title and bind info; false shows the pay title, pay info and bottom
     * pay bar, and hides the rest.
     */
    private void settingBindOrOpenView(boolean fromBind) {

        binding.cardSettingTitle.setVisibility(fromBind ? View.VISIBLE : View.GONE);
        binding.cardSettingPayTitle.setVisibility(fromBind? View.GONE : View.VISIBLE);
        binding.bindInfoLl.setVisibility(fromBind? View.VISIBLE : View.GONE);
        binding.payInfoLl.setVisibility(fromBind? View.GONE : View.VISIBLE);
        binding.cardSettingBottomPayLl.setVisibility(fromBind? View.GONE : View.VISIBLE);
    }

    private void setQRCodeOrCardInfoView(boolean isQRCode) {
        binding.cardSettingQrcodeLl.setVisibility(isQRCode ? View.VISIBLE : View.GONE);
        binding.cardSettingCardInfoRl.setVisibility(isQRCode? View.GONE : View.VISIBLE);
        binding.btnUnbindCard.setVisibility(isQRCode? View.GONE : View.VISIBLE);
    }

    /**
     * Matches the bind view except that the pay title replaces the setting title.
     */
    private void openMonthlyNoCard() {

        binding.cardSettingTitle.setVisibility(View.GONE);
        binding.cardSettingPayTitle.setVisibility(View.VISIBLE);
        binding.bindInfoLl.setVisibility(View.VISIBLE);
        binding.payInfoLl.setVisibility(View.GONE);
        binding.cardSettingBottomPayLl.setVisibility(View.GONE);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_card_setting;
    }
}
