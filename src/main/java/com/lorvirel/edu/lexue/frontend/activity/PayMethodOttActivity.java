/*
 * Offers two ways to pay on a TV. Third-party payment is run by PayManager and closes this screen
 * on success. Shell pay is handed to PayMethodActivity locked to "SHELLPAY". The PayInfoModel
 * comes from the intent. The shell balance is requested at start and shown in the hint when the
 * shell option gains focus, while the third-party option shows a fixed hint.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.models.ResultIntModel;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 此类用于电视端支付界面：只包含第三方支付和贝壳支付，不能选择其它支付方式
 */
@ContentView(R.layout.activity_ott_payment_method_choose)
public class PayMethodOttActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
	private static final String UMENG_TAG = "PayMethodOttActivity";

	@ViewInject(R.id.third_party_layout)
	private LinearLayout mThirdPartyLayout;
	@ViewInject(R.id.shell_pay_layout)
	private LinearLayout mShellPayLayout;
	@ViewInject(R.id.tv_pay_hint)
	private TextView mHintText;

	@ViewInject(R.id.tv_title)
	private TextView mTitle;
	@ViewInject(R.id.divider)
	private View mDivider;

	private PayInfoModel mPayInfoModel;
	/**
	 * Shell balance from the server. It stays 0 until queryShellCount succeeds, and a null result
	 * also gives 0.
	 */
	private int mShellCount;

	public static Intent newIntent(Context context, PayInfoModel payInfoModel) {
		Intent intent = new Intent(context, PayMethodOttActivity.class);
		intent.putExtra("payInfoModel", payInfoModel);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageFlag(UMENG_TAG);
		registerListener();

		mPayInfoModel = (PayInfoModel) getIntent().getSerializableExtra("payInfoModel");
		// Fetched once at creation. The hint uses whatever value has arrived by the time the shell
		// option gains focus.
		refreshShellCount();
	}

	private void registerListener() {
		mThirdPartyLayout.setOnClickListener(this);
		mShellPayLayout.setOnClickListener(this);
		mThirdPartyLayout.setOnFocusChangeListener(this);
		mShellPayLayout.setOnFocusChangeListener(this);
	}

	@Override
	public BasePresenter initPresenter() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.third_party_layout:
				// Without pay info, the third-party option does nothing.
				if (mPayInfoModel != null) {
					UmengUtil.customEvent(this, "PayMethod", "name", "THIRD_PARTY");

					// For these channels, the title and divider are hidden before the payment flow
					// starts.
					if (ChannelUtil.isDangBeiChannel(getApplicationContext()) ||
						ChannelUtil.isAliChannel(getApplicationContext()) ||
						ChannelUtil.isDangBeiSonyChannel(getApplicationContext())){
						mTitle.setVisibility(View.INVISIBLE);
						mDivider.setVisibility(View.INVISIBLE);
					}

					PayManager.getInstance().pay(PayMethodOttActivity.this, mPayInfoModel, new PayCallBack() {
						@Override
						public void onFinish(boolean isSucceed, String payMethod) {
							// Only a successful result closes this screen; any other result leaves
							// both options on screen.
							if (isSucceed) {
								PayMethodOttActivity.this.finish();
							}
						}
					});
				}
				break;
			case R.id.shell_pay_layout:
				// Reuses PayMethodActivity in single-method mode with "SHELLPAY", which hides its
				// list and shows a ShellPayFragment once the order arrives. A null mPayInfoModel
				// is passed along as is, and that screen then shows its parameter error toast.
				Intent intent = PayMethodActivity.newIntent(PayMethodOttActivity.this, mPayInfoModel, "SHELLPAY");
				PayMethodOttActivity.this.startActivity(intent);
				break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus changes the hint. For example, with a balance of 12 the shell option
		// shows shell_pay_desc formatted with 12.
		if (!hasFocus) return;
		switch (v.getId()) {
			case R.id.third_party_layout:
				mHintText.setText(R.string.saoma_pay_desc);
				break;
			case R.id.shell_pay_layout:
				mHintText.setText(getString(R.string.shell_pay_desc, mShellCount));
				break;
		}
	}

	public void refreshShellCount() {
		HttpApi.queryShellCount(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<ResultIntModel>() {
			@Override
			public void onSuccessed(ResultIntModel result) {
				mShellCount = result != null ? result.result : 0;
			}

			@Override
			public boolean onFailured(Exception exception, String msg) {
				return false;
			}
		});
	}
}
