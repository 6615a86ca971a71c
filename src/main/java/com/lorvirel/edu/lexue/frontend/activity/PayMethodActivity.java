/*
 * Lets the user choose how to pay for an order and shows the matching pay view in a fragment
 * container. onCreate reads the PayInfoModel and an optional fixed pay method from the intent,
 * then starts the presenter. The view callbacks fill the method list and deliver the order, whose
 * name becomes the title. With a fixed method the list is hidden and the pay view appears as soon
 * as the order arrives. Otherwise list selection, debounced through a Handler, swaps in a
 * QRCodeFragment, or a ShellPayFragment for "SHELLPAY".
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.PayMethodAdapter;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.QRCodeFragment;
import com.lorvirel.edu.lexue.frontend.fragment.ShellPayFragment;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.models.PayMethodModel;
import com.lorvirel.edu.lexue.frontend.presenter.PayMethodListPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;
import com.lorvirel.edu.lexue.frontend.widget.SimapleRecyclerItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * desc   : 支付方式选择页面
 */
@ContentView(R.layout.activity_payment_method_choose)
public class PayMethodActivity extends BaseActivity<PayMethodView,
		PayMethodListPresenter> implements PayMethodView {
	private OrderModel mOrderModel;
	private static final String UMENG_TAG = PayMethodActivity.class.getSimpleName();
	/**
	 * Message code for the debounced pay-view switch posted from list selection.
	 */
	private static final int MSG_PAY_METHOD_CHANGED = 100;

	private PayMethodAdapter mAdapter;
	@ViewInject(R.id.lv_pay_method_list)
	private TvRecyclerView mPayMethodRvList;
	@ViewInject(R.id.tv_title)
	private TextView mTitleText;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageFlag(UMENG_TAG);
		// The extra named isShowOnePayment holds a pay method string, not a flag. Any non-null
		// value locks the screen to that method.
		mPayMethod = getIntent().getStringExtra("isShowOnePayment");
		if (mPayMethod != null) {
			mIsShowOnePayment = true;
		}
		// initUI must run after mIsShowOnePayment is set, because it hides the list based on that
		// flag.
		initUI();

		mPayInfoModel = (PayInfoModel) getIntent().getSerializableExtra("payInfoModel");
		if (mPayInfoModel != null) {
			// Without a PayInfoModel the presenter is never started, so only the parameter error
			// toast appears.
			mPresenter.start(mPayInfoModel, mIsShowOnePayment);
		} else {
			GlobalMethod.showToast(getApplicationContext(), R.string.parameter_error);
		}
	}

	@Override
	public PayMethodListPresenter initPresenter() {
		return new PayMethodListPresenter(getApplicationContext());
	}

	private void initUI() {
		mManager = getSupportFragmentManager();

		if (mIsShowOnePayment)
			mPayMethodRvList.setVisibility(View.GONE);
		mAdapter = new PayMethodAdapter(getApplicationContext());
		mPayMethodRvList.setAdapter(mAdapter);
		int margin = getResources().getDimensionPixelOffset(R.dimen.x26);
		mPayMethodRvList.setSpacingWithMargins(margin, margin);
		mPayMethodRvList.setOnItemListener(new SimapleRecyclerItemListener() {
			@Override
			public void onItemSelected(final TvRecyclerView parent, final View itemView, int position) {
				// Each selection updates mPayMethod and logs it at once. Only the last selection
				// within 500 ms reaches switchPayView, because each new one removes the pending
				// message before posting another.
				mPayMethod = ((PayMethodModel) mAdapter.getItem(position)).type;
				UmengUtil.customEvent(PayMethodActivity.this, "PayMethod", "name", mPayMethod);
				// debounce fast selection changes before switching the pay view
				mHandler.removeMessages(MSG_PAY_METHOD_CHANGED);
				mHandler.sendEmptyMessageDelayed(MSG_PAY_METHOD_CHANGED, 500);
			}
		});
	}

	/**
	 * 切换支付界面的View
	 */
	private void switchPayView() {
		// Nothing is switched until a method is known, either from the intent or from a list
		// selection.
		if (mPayMethod == null) return;
		FragmentTransaction transaction = mManager.beginTransaction();
		Fragment payFragment = null;

		// With an order present, any method first gets a QRCodeFragment. "SHELLPAY" then replaces
		// it with a ShellPayFragment, even when the order is still null. With no order and another
		// method, no fragment is set and the transaction commits empty.
		if (mOrderModel != null) {
			payFragment = QRCodeFragment.newInstance(mPayMethod, mOrderModel);
		}

		if ("SHELLPAY".equals(mPayMethod)) {
			payFragment = ShellPayFragment.newInstance(mOrderModel);
		}

		if (payFragment != null) transaction.replace(R.id.fragment_container, payFragment);
		// A finishing activity skips the commit. commitAllowingStateLoss lets the switch proceed
		// even if state was already saved, since it can be fired by a delayed message.
		if (this == null || this.isFinishing()) return;
		transaction.commitAllowingStateLoss();
	}


	@Override
	public void showLoading() {
		DialogUtil.showProgressDialog(this);
	}


	@Override
	public void hideLoading() {
		DialogUtil.cancelProgressDialog();
	}

	@Override
	public void showPayMethodList(List<PayMethodModel> list) {
		mAdapter.appendDatas(list);
	}


	/**
	 * Waits 300 ms so the list has items before it takes focus and selects the first entry.
	 */
	private void initFocus() {
		mPayMethodRvList.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPayMethodRvList.requestDefaultFocus();
				mPayMethodRvList.setSelection(0);
			}
		}, 300);
	}


	private FragmentManager mManager;
	private PayInfoModel mPayInfoModel;
	private boolean mIsShowOnePayment;
	private String mPayMethod;

	public static Intent newIntent(Context context, PayInfoModel payInfoModel, String payMethod) {
		Intent intent = new Intent(context, PayMethodActivity.class);
		intent.putExtra("payInfoModel", payInfoModel);
		intent.putExtra("isShowOnePayment", payMethod);
		return intent;
	}

	/**
	 * Created along with the activity, so its messages run on the thread that built it, the main
	 * thread here.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_PAY_METHOD_CHANGED:
					switchPayView();
					break;
			}
		}
	};

	/**
	 * Rewrites buyName on the model itself. Recharge and repayment orders get the title_recharge
	 * text as a prefix. Class orders whose buyId differs from zoneId get pay_zone_class_name
	 * formatted with zoneName and buyName. Single-method mode then shows the pay view at once;
	 * otherwise the list takes focus and selection drives the switch.
	 */
	@Override
	public void showPayView(OrderModel orderModel) {
		mOrderModel = orderModel;

		if ("recharge".equals(mOrderModel.buyType) || "repayment".equals(mOrderModel.buyType)) {
			mOrderModel.buyName = EduApp.getInstance().getString(R.string.title_recharge) + mOrderModel.buyName;
		} else if ("class".equals(mOrderModel.buyType)) {
			if (!TextUtils.equals(mOrderModel.buyId,
					mOrderModel.zoneId)) {
				mOrderModel.buyName = getString(R.string.pay_zone_class_name,
						mOrderModel.zoneName,
						mOrderModel.buyName);
			}
		}

		mTitleText.setText(mOrderModel.getBuyName());
		if (mIsShowOnePayment) {
			switchPayView();
		} else {
			initFocus();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
