/*
 * Settings screen that shows the shell balance, the user ID and the app version, and routes grid
 * clicks to skin selection, contact details, an overdraft toggle and repayment. On creation it
 * injects the views, fills in the texts and starts a MAC login; a successful login loads the
 * balance. onResume loads the balance again using the ID stored in the application. The balance
 * callback stores mShellCount, and a negative value is what enables both the repayment text and
 * the repayment request that leads to a payment order. Skin colours are applied at creation and
 * again whenever the skin-change broadcast arrives, through a receiver registered in onCreate and
 * unregistered in onDestroy.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.PayInfo;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.callback.RequestShellCountCallBack;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.utils.UpdateTagSingleton;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    /**
     * Serves as both the log prefix and the analytics page name, so the page start in onResume and
     * the page end in onPause pair on the same string.
     */
    private final String TAG = SettingActivity.class.getSimpleName() + ":::::::::::";
    @ViewInject(R.id.root_layout)
    private ViewGroup mRootLayout;

    @ViewInject(R.id.grid_layout)
    private EduGridLayout mGridLayout;

    @ViewInject(R.id.lebei_count)
    private TextView mLeBeiCount;
    @ViewInject(R.id.huanId)
    private TextView mHuanId;
    @ViewInject(R.id.title_iv)
    private ImageView mTitleIv;
    @ViewInject(R.id.version)
    private TextView mVersion;
    @ViewInject(R.id.setting_repayment_content_text)
    private TextView mRepaymentInfo;

	/**
	 * Last count reported by the balance callback. It starts at 0, so repayment is refused until a
	 * callback reports a value below zero; for example, -3 updates the repayment text and lets the
	 * repayment click call loadRepayment.
	 */
	private double mShellCount;
    private SkinChangedReceiver mSkinChangedReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ViewUtils.inject(this);
        initUI();
        // 初始化皮肤
        initSkin();
        initListener();
        // The receiver created here is the one unregistered in onDestroy, so the register and
        // unregister calls stay paired on a single instance.
        mSkinChangedReceiver = new SkinChangedReceiver();
        registerReceiver(mSkinChangedReceiver, new IntentFilter("com.lorvirel.edu.lexue.frontend.skin.CHANGED"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mSkinChangedReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); // 统计页面
        // Reloads the balance every time the screen comes back, so a count changed on another
        // screen shows on return.
        refreshShellCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    private void initUI() {
        // The balance label is formatted from ConstantUtil.SHELL_COUNT, not from mShellCount.
        // mShellCount is still 0 here, so the repayment text shows 0 until a negative count
        // arrives.
        mLeBeiCount.setText(getString(R.string.leBei, ConstantUtil.SHELL_COUNT));
        mRepaymentInfo.setText(getString(R.string.setting_item_repayment_text,7,mShellCount));
        mVersion.setText(getString(R.string.version_number,GlobalMethod.getVersionName(mContext)));

        // The login answers asynchronously. Success with a user fills the ID label and starts the
        // balance load; failure sets the label to not logged in and shows a toast.
        LoginUtil.loginByMac(getApplicationContext(), new LoginUtil.LoginCallBack() {
            @Override
            public void onSuccess(User user) {
                if (user != null) {
                    mHuanId.setText(getString(R.string.huanId, user.huanid));
                    // load shell
                    loadShellCount(user.huanid);
                }
            }

            @Override
            public void onFailure(HttpException exception, String exceptionMsg) {
                mHuanId.setText(getString(R.string.huanId, "未登录"));
                // Code -801 selects the missing-MAC message; -800 and every other code share the
                // no-ID message.
                switch (exception.getExceptionCode()) {
                    case -801:
                        GlobalMethod.showToast(getApplicationContext(), R.string.login_fail_mac_null);
                        break;
                    case -800:
                        GlobalMethod.showToast(getApplicationContext(), R.string.notHuanId);
                        break;
                    default:
                        GlobalMethod.showToast(getApplicationContext(), R.string.notHuanId);
                        break;
                }
            }
        });
    }

    private void initListener() {
        mGridLayout.setOnItemLisetener(new OnItemListener() {
            @Override
            public void onItemSelected(ViewGroup parent, View currentView, int position) {

            }

            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Dispatch uses the clicked child's view id rather than its position, so the order
                // of the grid items in the layout does not change the behaviour.
                switch (view.getId()) {
                    // 皮肤设置
                    case R.id.setting_skin:
                        Intent intent = new Intent(mContext, SkinListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.setting_contact_us:
                        com.lorvirel.edu.lexue.frontend.util.DialogUtil.showContactUsDialog(mContext);
                        break;
                    case R.id.setting_privilege:
                        showPrivilegeDialog();
                        break;
                    case R.id.setting_repayment:
						// Only a negative balance starts the repayment request; zero or a positive
						// balance just shows the no-repayment toast.
						if (mShellCount <0) {
							loadRepayment();
						} else {
							GlobalMethod.showToast(mContext, "无需还款！");
						}
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Posts the stored huanId to the repayment URL while a progress dialog is shown. A 200
     * response whose info contains "false" means there is no debt. Otherwise info is parsed as a
     * PackageInfo, whose payType, price and classKeyId build a "repayment" PayInfo that PayManager
     * turns into an "ALIPAY" order.
     */
    private void loadRepayment(){
		RequestParams params = new RequestParams();
		params.addBodyParameter("huanId",ConstantUtil.HUAN_ID);
        // Only writes a log line; the request body itself carries just huanId.
        LogUtils.i(TAG + "loadRepayment  requst:" + Param.Url.REPAYMENT_SHELL +"?huanId="+ ConstantUtil.HUAN_ID + "&channel=" + UpdateTagSingleton.getUPDATE_TAG(getApplicationContext())  + "&version=" + UpdateTagSingleton.getEDU_VERSIONS() + "&clientCode=standard");

		HttpHelp.sendPost(hashCode(), Param.Url.REPAYMENT_SHELL, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				DialogUtil.showProgressDialog(mContext);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The dialog is cancelled before any parsing, so an empty, non-200 or malformed
				// response still closes it.
				DialogUtil.cancelProgressDialog();
				String result = responseInfo.result;
				LogUtils.i(TAG + "loadRepayment  result:" + result);
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject jsonObject = JSON.parseObject(result);
						if (TextUtils.equals("200", jsonObject.getString("code"))) {
							// A substring test: any info text containing "false" counts as no
							// debt.
							if (jsonObject.getString("info").contains("false")){
								GlobalMethod.showToast(getApplicationContext(), "您没有欠款！");
							}else {
                                PackageInfo mPackageInfo = JSON.parseObject(jsonObject.getString("info"), PackageInfo.class);
                                PackageInfoList mPackageInfoList = new PackageInfoList();
                                List<PackageInfo> info = new ArrayList<PackageInfo>();
                                info.add(mPackageInfo);
                                mPackageInfoList.setInfo(info);
                                mPackageInfoList.setSelectPosition(0);

                                if (mPackageInfo != null) {
                                    PayInfo payInfo = new PayInfo("repayment", mPackageInfo.payType, mPackageInfo.price,
                                            mPackageInfo.classKeyId, mPackageInfo.classKeyId);
                                    PayManager.getInstance().loadOrderInfo(mContext, payInfo, "ALIPAY", null);
                                }
                            }
                        }

					} catch (JSONException e) {
						// A JSONException from either parse is only printed, so the user sees no
						// message in that case.
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				LogUtils.i(TAG + "loadRepayment  Failure:" + s);
				DialogUtil.cancelProgressDialog();
			}
		});
	}

	private void showPrivilegeDialog() {
		String btnTitle = "关闭透支功能";
		// The button label names the action a click will take. With the default false (overdraft
		// on), the label is the close label.
		if (GlobalMethod.getPreferences(getApplicationContext(), "is_close_overdraft", false)) {
			btnTitle = "开启透支功能";
		}
		
		DialogUtil.showCommonDialog(mContext, getString(R.string.setting_privilege_dialog_content), btnTitle, false, new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Reads the preference again at click time and saves its negation; the toast
				// reports the new state. For example, stored false is saved as true, and the toast
				// says overdraft was closed.
				boolean isClose = GlobalMethod.getPreferences(mContext, "is_close_overdraft", false);
				GlobalMethod.savePreference(getApplicationContext(), "is_close_overdraft", !isClose);
				
				if (isClose) {
					GlobalMethod.showToast(getApplicationContext(), "成功开启了透支功能！");
				} else {
					GlobalMethod.showToast(getApplicationContext(), "成功关闭了透支功能！");
				}
				DialogUtil.cancelDialog();
			}
		});
	}

	/**
	 * Makes no request while no huanId is stored yet, leaving the MAC login started in initUI to
	 * load the balance.
	 */
	public void refreshShellCount() {
		String huanId = EduApp.getInstance().getHuanId();
		if (!TextUtils.isEmpty(huanId)) {
			loadShellCount(huanId);
		}
	}

    public void loadShellCount(String huanid) {
		if (!TextUtils.isEmpty(huanid)) {
			// Delegates to the two-argument overload, which reports the count through onResult; an
			// empty or null ID does nothing.
			loadShellCount(huanid, new RequestShellCountCallBack() {
				@Override
				public void onResult(double shellCount) {
					mShellCount = shellCount;
					mLeBeiCount.setText(getString(R.string.leBei, ConstantUtil.SHELL_COUNT));
					// The repayment text is rewritten only for negative counts; the balance label
					// is refreshed on every callback.
					if (mShellCount <0) {
						mRepaymentInfo.setText(getString(R.string.setting_item_repayment_text,7,mShellCount));
					}
				}
			});
		}
	}

    /**
     * Called from onCreate and from the skin receiver. It reapplies the current skin's backgrounds
     * to the root, the title, and each grid child along with that child's two inner images.
     */
    private void initSkin() {
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mRootLayout, true);
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mTitleIv, false);
        // The yellow skin gets black text; every other skin gets white.
        if ((GlobalMethod.getPreferences(this, "CurrentSkinPackageName")).equals("com.lorvirel.edu.lexue.frontend.skin.yellow"))
        {
            mLeBeiCount.setTextColor(Color.BLACK);
            mHuanId.setTextColor(Color.BLACK);
            mVersion.setTextColor(Color.BLACK);
        } else{
            mLeBeiCount.setTextColor(Color.WHITE);
            mHuanId.setTextColor(Color.WHITE);
            mVersion.setTextColor(Color.WHITE);
        }

        for (int i = 0; i < mGridLayout.getChildNumber(); i++) {
            // Each grid child is cast to ViewGroup. Null children are skipped, and each missing
            // inner image is skipped on its own.
            ViewGroup viewGroup = (ViewGroup) mGridLayout.getChildWithIndex(i);
            if (viewGroup != null) {
                SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), viewGroup, false);
                View view = viewGroup.findViewById(R.id.item_bg_iv);
                if (view != null) {
                    SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), view, false);
                }
                view = viewGroup.findViewById(R.id.item_titel_iv);
                if (view != null) {
                    SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), view, false);
                }
            }
        }
    }

    private class SkinChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared, ignoring case, with the same string used in the registration
            // filter in onCreate.
            if ("com.lorvirel.edu.lexue.frontend.skin.CHANGED".equalsIgnoreCase(intent.getAction())) {
                LogUtils.i(TAG + " 接收到换肤广播..........");
                initSkin();
            }
        }
    }
}
