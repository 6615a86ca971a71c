/*
 * Screen for linking and unlinking a bank card, written as the view half of an MVP pair with
 * BankCardSettingBindPresenter. It has two mutually exclusive surfaces: the bound-card details
 * with an unbind or bind button, and a QR code with a confirm button. onCreate shows the details
 * surface and asks the presenter to load the binding. From then on the presenter drives the screen
 * through showBindView, showCodeView, setIntentPay, finishView and the loading calls. The label on
 * the unbind or bind button doubles as state and decides what a click does.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.CardBindInfoModel;
import com.lorvirel.edu.lexue.frontend.presenter.BankCardSettingBindPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_setting_creditcard)

public class BankCardSettingBindActivity extends BaseActivity<BankCardSettingBindView, BankCardSettingBindPresenter>
        implements BankCardSettingBindView, View.OnClickListener {

    @ViewInject(R.id.code_img)
    private ImageView mCodeImg;
    @ViewInject(R.id.btn_unbind_card)
    private Button mBtnUnOrBindCard;
    @ViewInject(R.id.btn_confirm_bind)
    private Button mBtnConfirmBind;
    @ViewInject(R.id.tv_setting_credit_card_number)
    private TextView mTvSettingCreditCardNumber;
    @ViewInject(R.id.tv_setting_identification_number)
    private TextView mTvSettingIdentificationNumber;
    @ViewInject(R.id.tv_setting_phone_number)
    private TextView mTvSettingPhoneNumber;
    @ViewInject(R.id.ll_info_bind)
    private LinearLayout mLlInfoBind;
    @ViewInject(R.id.tv_please_bind_card)
    private TextView mTvPleaseBindCard;
    @ViewInject(R.id.ll_bind_Info_surface)
    private LinearLayout mLlBindInfoSurface;
    @ViewInject(R.id.ll_qc_code_surface)
    private LinearLayout mLlQcCodeSurface;
    @ViewInject(R.id.rules_tv)
    private TextView mTvRules;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        showBindInfoView(true);//默认显示绑定的银行卡信息
        setTvRulesText();//设置xx规则
        mPresenter.setDate(false);//设置获取绑定信息的界面
        mBtnUnOrBindCard.setOnClickListener(this);
        mBtnConfirmBind.setOnClickListener(this);
    }

    private void setTvRulesText() {
        // 设置xx规则文字字体样式
        SpannableStringBuilder sb = new SpannableStringBuilder(mTvRules.getText().toString());
        // 设置前景色
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(getResources().getColor(R.color.white_dadbdc));
        // The colour and size spans cover characters 0 to 6, so the rules text must be at least
        // seven characters long or setSpan throws.
        sb.setSpan(whiteSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.x28), false);
        sb.setSpan(sizeSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文字样式
        mTvRules.setText(sb);
    }

    private void showBindInfoView(boolean isShowBindInfo) {
        // Exactly one surface is visible, and focus moves to that surface's button so the next key
        // press lands on it.
        mLlBindInfoSurface.setVisibility(isShowBindInfo ? View.VISIBLE : View.GONE);
        mLlQcCodeSurface.setVisibility(!isShowBindInfo ? View.VISIBLE : View.GONE);
        if (isShowBindInfo){
            mBtnUnOrBindCard.requestFocus();//设置焦点
        } else {
            mBtnConfirmBind.requestFocus();
        }
    }

    @Override
    public BankCardSettingBindPresenter initPresenter() {
        return new BankCardSettingBindPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_unbind_card:
                // The current label is the state. showBindView sets the unbind text only when a
                // card is bound, so this branch unbinds. The other branch, reached while the bind
                // label is shown, asks the presenter to load again with true.
                if (getResources().getString(R.string.text_unbind_card).equals(mBtnUnOrBindCard.getText())) {
                    LogUtil.d("解除关联");
                    mPresenter.setUnbind();
                } else {
                    mPresenter.setDate(true);//设置获取绑定信息的界面
                }
                break;
            case R.id.btn_confirm_bind:
                LogUtil.d("确认关联");
                // Passes true when the screen was opened with a payInfoModel extra.
                mPresenter.setBind(getIntent().getSerializableExtra("payInfoModel") == null ? false : true);//设置绑定界面
                break;
        }
    }

    @Override
    public void showBindView(CardBindInfoModel mCardBindInfoModel, boolean isBind) {
        showBindInfoView(true);//显示绑定信息页面
        if (isBind) {
            //改变显示数据
            String creditCardNumber = String.format(getResources().getString(R.string.text_credit_card_number),
                    mCardBindInfoModel.info.getAccountNumber());
            // Each masked value keeps a fixed prefix of the formatted string and its last four
            // characters, with a fixed run of asterisks between. E.g. a 30-character card string
            // becomes 13 + 10 + 4 = 27 characters. The formatted string must be at least 13
            // characters long.
            String creditCardNumberResoult = creditCardNumber.substring(0, 13) + "**********"
                    + creditCardNumber.substring(creditCardNumber.length() - 4);

            String identificationNumber = String.format(getResources().getString(R.string.text_identification_number),
                    mCardBindInfoModel.info.getIdNumber());
            // Same scheme, with an 11-character prefix and ten asterisks.
            String identificationNumberResoult = identificationNumber.substring(0, 11) + "**********"
                    + identificationNumber.substring(identificationNumber.length() - 4);

            String phoneNumber = String.format(getResources().getString(R.string.text_phone_number),
                    mCardBindInfoModel.info.getPhoneNumber());
            // Phone number: 9-character prefix, four asterisks, then the last four characters.
            String phoneNumberResoult = phoneNumber.substring(0, 9) + "****"
                    + phoneNumber.substring(phoneNumber.length() - 4);

            mTvSettingCreditCardNumber.setText(creditCardNumberResoult);
            mTvSettingIdentificationNumber.setText(identificationNumberResoult);
            mTvSettingPhoneNumber.setText(phoneNumberResoult);

            //设置解除关联按钮文字
            mBtnUnOrBindCard.setText(getString(R.string.text_unbind_card));
        } else {
            //设置解除关联按钮文字
            mBtnUnOrBindCard.setText(getString(R.string.text_bind_card));
        }
        //是否显示绑定信息

        mLlInfoBind.setVisibility(isBind ? View.VISIBLE : View.GONE);
        // When unbound, the details are GONE and the prompt is shown. When bound, the prompt is
        // INVISIBLE, so it still takes its layout space.
        mTvPleaseBindCard.setVisibility(isBind ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showCodeView(Bitmap bitmap) {
        showBindInfoView(false);//显示二维码页面
        mCodeImg.setImageBitmap(bitmap);
    }

    @Override
    public void setIntentPay() {//跳转到支付页面
        // Forwards this screen's own Intent, with its extras, to MonthlyPayActivity; this screen
        // is not finished here.
        startActivity(getIntent().setClass(getApplicationContext(), MonthlyPayActivity.class));
    }

    @Override
    public void finishView() {
        boolean isActivityAlive = true;
        // isDestroyed exists only from API 17, so older devices check isFinishing alone; finish()
        // runs only on a live Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            isActivityAlive = isDestroyed() || isFinishing() ? false : true;
        }else{
            isActivityAlive = isFinishing() ? false : true;
        }
        if(isActivityAlive){
            finish();
        }
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }
}
