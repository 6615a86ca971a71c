/*
 * Builds, shows and tracks the app's modal dialogs: loading spinners, hint and scan popups,
 * shell-count flash animations, package purchase and payment-method pickers, shell payment,
 * study-card activation, a welcome advert, and an app download-and-install flow. All state is
 * static and shared by every caller. Most show methods write their dialog into commonDialog, so
 * opening one cancels or replaces the last. The purchase dialogs also leave the chosen price
 * options in payTypeList before handing off to showPaymentMethodDialog. The download flow must
 * begin with showDownloadDialog: it creates the progress views and, when shown, registers the
 * install receiver that downloadApk and installUpdateApk later write to and configure.
 */
package com.lorvirel.edu.lexue.frontend.util;

import com.lorvirel.edu.lexue.frontend.activity.ContactUsActivity;

import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.UpdateTagSingleton;
import com.lorvirel.edu.lexue.frontend.utils.SoundUtil;
import com.lorvirel.edu.lexue.frontend.utils.MD5Utils;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.utils.CachePathUtil;
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.StudyCardsExplainActivity;
import com.lorvirel.edu.lexue.frontend.adapter.PayWayAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.PrefecturePayTypeAdapter;
import com.lorvirel.edu.lexue.frontend.bean.AppInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.PayTypeInfo;
import com.lorvirel.edu.lexue.frontend.receiver.AppInstalledReceiver;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinResources;
import com.lorvirel.edu.lexue.frontend.widget.DividerGridItemDecoration;
import com.lorvirel.edu.lexue.frontend.view.MyGridView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Has no instances; every field is static, so any activity calling these methods sees and
 * overwrites the same dialog references.
 */
public class DialogUtil {

	/**
	 * Created by showPrefectureBuyDialog over payTypeList; the grid click and tab change handlers
	 * notify it after changing that list, so it must stay the adapter for the grid on screen.
	 */
	static PrefecturePayTypeAdapter prefecturePayTypeAdapter;

	/**
	 * Price options of the package most recently acted on. Purchase click handlers assign it just
	 * before opening the payment-method dialog. The prefecture dialog makes it a fresh copy and
	 * refills that copy in place on every tab change.
	 */
	public static List<PayTypeInfo> payTypeList;

	/**
	 * The single loading spinner; showProgressDialog keeps at most one on screen and
	 * cancelProgressDialog closes it.
	 */
	private static Dialog loadingDialog;
	/**
	 * Shared by the hint, scan, purchase, payment-method and shell-pay dialogs, so cancelDialog
	 * and every close button act on whichever of them was created last.
	 */
	public static Dialog commonDialog = null;

	/**
	 * Frame animation of the spinner; started when the spinner is built and stopped only in
	 * cancelProgressDialog.
	 */
	private static AnimationDrawable mLoadingAinm;

	/**
	 * Flash dialog for the shell fly in/off animation; it cancels itself 500 ms after its animator
	 * set ends.
	 */
	private static Dialog mFlashDialog;
	private static AnimationDrawable mFlashAinm;

	/**
	 * The download dialog and the three views below it are reassigned on each showDownloadDialog;
	 * the download callbacks write progress and status into whichever views are current.
	 */
	public static Dialog downloadDialog = null;
	public static ProgressBar downloadDialogProgressBar = null;
	public static TextView downloadDialogProgressText = null;
	public static Button downloadDialogBtn = null;

	/**
	 * Created in the download dialog's show listener and unregistered in its cancel listener;
	 * installUpdateApk hands it the APK path and the result callback.
	 */
	private static AppInstalledReceiver mInstalledBroadcastReceiver = null;
	/**
	 * Non-null only while a download is in flight. The download button starts a download only
	 * while it is null, and the close button refuses to close while it is live; failure, cancel
	 * and install results set it back to null.
	 */
	private static HttpHandler<File> downloadHttpHandler = null;

	/**
	 * Returns at once when the activity is null or finishing, or when a spinner is already
	 * showing, so repeated calls never stack spinners. A leftover spinner that is no longer
	 * showing is cancelled and replaced.
	 */
	public static void showProgressDialog(Activity mActivity) {
		if(mActivity == null || mActivity.isFinishing()){
			return;
		}
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				return;
			} else {
				loadingDialog.cancel();
				loadingDialog = null;
			}
		}
		loadingDialog = new Dialog(mActivity, R.style.common_dialog);
		loadingDialog.setContentView(R.layout.dialog_loading);
		// The image view's background in the layout must be an AnimationDrawable, or this cast
		// throws.
		mLoadingAinm = (AnimationDrawable) loadingDialog.findViewById(R.id.loading_anim_iv).getBackground();
		loadingDialog.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		// Back can close the spinner; the frame animation then keeps its state until the next
		// cancelProgressDialog or rebuild.
		loadingDialog.setCancelable(true);
		mLoadingAinm.start();
		if(mActivity == null || mActivity.isFinishing()){
			return;
		}
		loadingDialog.show();
	}

	/**
	 * Same single-spinner rule as the plain overload, plus a caption and a cancel hook. The
	 * handler receives message 5 whenever the spinner is cancelled.
	 */
	public static void showProgressDialog(Activity mActivity, final Handler handler, String message) {
		if(mActivity == null || mActivity.isFinishing()){
			return;
		}
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				return;
			} else {
				loadingDialog.cancel();
				loadingDialog = null;
			}
		}
		loadingDialog = new Dialog(mActivity, R.style.common_dialog);
		loadingDialog.setContentView(R.layout.dialog_loading);
		mLoadingAinm = (AnimationDrawable) loadingDialog.findViewById(R.id.loading_anim_iv).getBackground();
		loadingDialog.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		TextView loading_text = (TextView) loadingDialog.findViewById(R.id.loading_text);
		loading_text.setText(message);
		loadingDialog.setCancelable(true);
		// Dialog.cancel() also fires this listener, so cancelProgressDialog sends message 5 too,
		// not just the back key. The handler cannot tell a user abort from a normal close by this
		// message alone.
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				if(handler!=null){
					handler.sendEmptyMessage(5);
				}
			}
		});
		mLoadingAinm.start();
		if(mActivity == null || mActivity.isFinishing()){
			return;
		}
		loadingDialog.show();
	}

	/**
	 * Does nothing when no spinner is showing. A spinner closed by back stays referenced until the
	 * next showProgressDialog replaces it.
	 */
	public static void cancelProgressDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
			mLoadingAinm.stop();
		}
	}

	/**
	 * Closes whichever dialog last took commonDialog, so it can close a purchase or payment dialog
	 * as well as a hint.
	 */
	public static void cancelDialog() {
		if (commonDialog != null && commonDialog.isShowing()) {
			commonDialog.cancel();
		}
	}

	/**
	 * Builds a hint popup, stores it in commonDialog and returns it, or returns null without
	 * showing anything when the context is missing or its activity is finishing. A null
	 * btnListener hides the main button. isShowExitBtn chooses between a focused text cancel
	 * button and no exit control at all.
	 */
	public static Dialog showCommonDialog(Context mContext, String contentStr, String btnText, boolean isShowExitBtn, final DialogInterface.OnClickListener btnListener) {
		if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
			return null;
		}

		commonDialog = new Dialog(mContext, R.style.common_dialog);
		commonDialog.setContentView(R.layout.dialog_common_hint);
		// TYPE_SYSTEM_ALERT lets the window draw above other apps' windows; the platform requires
		// the system-alert-window permission for this type.
		commonDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		TextView content = (TextView) commonDialog.findViewById(R.id.dialog_content);
		Button btn = (Button) commonDialog.findViewById(R.id.dialog_btn);
		Button dialog_btn_right = (Button) commonDialog.findViewById(R.id.dialog_btn_right);
		dialog_btn_right.setText("取 消");
		dialog_btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelDialog();
			}
		});
		// The main button's click only forwards to btnListener, so hiding the button when
		// btnListener is null leaves no control that does nothing.
		if (btnListener == null) {
			btn.setVisibility(View.GONE);
		}
		ImageButton btnCancel = (ImageButton) commonDialog.findViewById(R.id.dialog_btn_close);
		// contentStr is parsed as HTML, so tags render as styling and entities are decoded; plain
		// text with angle brackets will not show as typed.
		content.setText(Html.fromHtml(contentStr));
		btn.setText(btnText);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (commonDialog != null && commonDialog.isShowing()) {
					commonDialog.cancel();
				}
			}
		});
		// Without exit buttons the close icon stays INVISIBLE, keeping its layout space, while the
		// text button is removed entirely. Both are made unfocusable so remote-control focus
		// cannot land on them.
		if (!isShowExitBtn) {
			btnCancel.setFocusable(false);
			dialog_btn_right.setFocusable(false);
			btnCancel.setVisibility(View.INVISIBLE);
			dialog_btn_right.setVisibility(View.GONE);
		} else {
			btnCancel.setFocusable(true);
			dialog_btn_right.setFocusable(true);
			btnCancel.setVisibility(View.GONE);
			dialog_btn_right.setVisibility(View.VISIBLE);
			dialog_btn_right.requestFocus();
		}
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (btnListener != null) {
					// which is always 0 here; the handler does not close the dialog, so the
					// listener must call cancelDialog or cancel the passed dialog itself.
					btnListener.onClick(commonDialog, 0);
				}
			}
		});
		// The focus listener comes from SoundUtil's singleton for this context and is applied to
		// both buttons alike.
		btn.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		btnCancel.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		commonDialog.show();
		return commonDialog;
	}

	/**
	 * Same null and finishing guard and shared commonDialog as showCommonDialog, but with only a
	 * close icon.
	 */
	public static Dialog showScanDialog(Context mContext) {
		if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
			return null;
		}

		commonDialog = new Dialog(mContext, R.style.common_dialog);
		commonDialog.setContentView(R.layout.dialog_scan_hint);
		commonDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		ImageButton btnCancel = (ImageButton) commonDialog.findViewById(R.id.dialog_btn_close);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (commonDialog != null && commonDialog.isShowing()) {
					commonDialog.cancel();
				}
			}
		});
		btnCancel.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		commonDialog.show();
		return commonDialog;
	}

	/**
	 * The shown text is the count with a sign prefix, for example "5" becomes "-5" here and "+5"
	 * in the fly-into variant.
	 */
	public static Dialog showShellFlyOffDialog(Context mContext, String num) {
		return showShellFlyDialog(mContext, "-" + num, R.drawable.anim_shell_fly_off);
	}

	public static Dialog showShellFlyIntoDialog(Context mContext, String num) {
		return showShellFlyDialog(mContext, "+" + num, R.drawable.anim_shell_fly_into);
	}

	/** The fly-off animation, then the callback once the dialog closes at its end. */
	public static Dialog showShellFlyOffDialog(Context mContext, String num, final com.lorvirel.edu.lexue.frontend.callback.ShellFlyCallBack callBack) {
		// showShellFlyDialog returns null while another flash is on screen; then no listener is
		// attached and callBack is not called for this request.
		Dialog dialog = showShellFlyOffDialog(mContext, num);
		if (dialog != null) {
			// The flash dialog cannot be cancelled by back, so this fires only from its own
			// delayed cancel after the animation, signalling that the animation has finished.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					callBack.onAnimationEnd();
				}
			});
		}
		return dialog;
	}

	/**
	 * Allows one flash at a time: returns null if one is showing, otherwise cancels any stale one
	 * and builds a new non-cancellable dialog that closes itself.
	 */
	private static Dialog showShellFlyDialog(Context mContext, String num, int animResId) {
		if (mFlashDialog != null) {
			if (mFlashDialog.isShowing()) {
				return null;
			} else {
				mFlashDialog.cancel();
			}
		}
		mFlashDialog = new Dialog(mContext, R.style.common_dialog);
		mFlashDialog.setContentView(R.layout.dialog_flash);
		// The background is replaced with the chosen frame animation before it is read back and
		// cast, so both fly directions share one layout.
		mFlashDialog.findViewById(R.id.flash_anim_iv).setBackgroundResource(animResId);
		mFlashAinm = (AnimationDrawable) mFlashDialog.findViewById(R.id.flash_anim_iv).getBackground();
		final TextView mTv = (TextView) mFlashDialog.findViewById(R.id.flash_number_tv);
		mTv.setText(num);
		mFlashDialog.setCancelable(false);

		// The number fades in over 1000 ms while rising 250 px over 1500 ms; the set ends at 1500
		// ms, and the dialog closes 500 ms later, about 2 s after start.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(mTv, "Alpha", 0f, 1f).setDuration(1000);
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(mTv, "translationY", 0f, -250f).setDuration(1500);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(anim1, anim2);
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Posting through the text view runs the cancel on the UI thread after the delay,
				// giving the number time to stay visible at the top.
				mTv.postDelayed(new Runnable() {

					@Override
					public void run() {
						mFlashDialog.cancel();
					}
				}, 500);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		mFlashAinm.start();
		set.start();
		mFlashDialog.show();
		return mFlashDialog;
	}

	/**
	 * A package list with exactly one entry gets the simple price dialog; any other size gets the
	 * tabbed dialog, which treats entry 0 as the bundle of all channels.
	 */
	public static void showBuyDialog(final Activity mContext, PackageInfo itemPro, final PackageInfoList mPackageInfoList, PackageInfo mIntentPackageInfo, DialogInterface.OnClickListener mOnClickListener) {
		if (mPackageInfoList.info.size() == 1) {
			showChennalPayDialog(mContext, itemPro, mPackageInfoList, mOnClickListener);
		} else {
			showAllChennalPayDialog(mContext, itemPro, mPackageInfoList, mIntentPackageInfo, mOnClickListener);
		}
	}

	/**
	 * Replaces commonDialog with a full-screen dialog that lists one package's price options
	 * vertically. Clicking an option records the choice on the package and moves on to the
	 * payment-method dialog.
	 */
	private static Dialog showChennalPayDialog(final Activity mContext, PackageInfo itemPro, final PackageInfoList mPackageInfoList, final DialogInterface.OnClickListener mOnClickListener) {
		if (commonDialog != null && commonDialog.isShowing()) {
			commonDialog.cancel();
		}
		// The package is taken at the list's current select position, so that position must be a
		// valid index into info.
		final PackageInfo mPackageInfo = mPackageInfoList.info.get(mPackageInfoList.getSelectPosition());
		commonDialog = new Dialog(mContext, R.style.common_dialog_fullscreen);
		commonDialog.setContentView(R.layout.dialog_channel_pay);
		final RecyclerView mPayWayView = (RecyclerView) commonDialog.findViewById(R.id.rcv_pay_way);
		TextView mTitleView = (TextView) commonDialog.findViewById(R.id.tv_title);
		TextView miIntroduceView = (TextView) commonDialog.findViewById(R.id.tv_introduce);

		mTitleView.setText(mPackageInfo.getClass_name());
		miIntroduceView.setText(mPackageInfo.getIntroduce());

		mPayWayView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		mPayWayView.addItemDecoration(new DividerGridItemDecoration(mContext));
		PayWayAdapter mPayWayAdapter = new PayWayAdapter(mContext);

		int mDiscount = mPackageInfo.getDiscount();
		if (itemPro != null) {
			// The end time is passed to the adapter only for a rebuy of an existing item;
			// otherwise the adapter keeps its default.
			mPayWayAdapter.setEndTime(itemPro.endTimeChar);
		}
		mPayWayAdapter.setDatas(mPackageInfo.getPriceList(), null, mDiscount);

		mPayWayView.setAdapter(mPayWayAdapter);
		mPayWayAdapter.setOnItemClickLitener(new PayWayAdapter.OnItemClickLitener() {

			// Selecting an item by focus only scrolls it into view; nothing is recorded until a
			// click.
			@Override
			public void onItemSelected(View view, int position) {
				mPayWayView.smoothScrollToPosition(position);
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}

			@Override
			public void onItemClick(View view, int selected) {
				// The click marks exactly one option selected, stores its pay type as the
				// package's payment mode and sets the price. A discount strictly between 0 and 100
				// is a percentage: pay price 300 at discount 80 gives round(300 * 80 / 100.0f) =
				// 240. Discounts of 0 or 100 and above charge the full price.
				payTypeList = mPackageInfo.getPriceList();
				mPackageInfo.setSelectPosition(selected);

				for (int i = 0; i < payTypeList.size(); i++) {
					if (i == selected) {
						payTypeList.get(selected).setSelected(true);
						mPackageInfo.setPaymode(payTypeList.get(selected).getPayType());
						int mDiscount = mPackageInfo.getDiscount();
						if (mDiscount > 0 && mDiscount < 100) {
							mPackageInfo.setPrice(Math.round(payTypeList.get(selected).getPayPrice() * mDiscount / 100.0F));
						} else {
							mPackageInfo.setPrice(payTypeList.get(selected).getPayPrice());
						}
						mPackageInfo.setSelectPosition(selected);
					} else {
						payTypeList.get(i).setSelected(false);
					}
				}

				// The payment-method dialog cancels this buy dialog first, since both use
				// commonDialog.
				showPaymentMethodDialog(mContext, mOnClickListener);
			}
		});

		// The dialog window is sized to the whole display and drawn at 0.8 opacity over a 0.8 dim,
		// with a blur flag behind it.
		WindowManager windowManager = mContext.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		commonDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		WindowManager.LayoutParams lp = commonDialog.getWindow().getAttributes();
		lp.width = (int) display.getWidth(); // 设置宽度
		lp.height = (int) display.getHeight(); // 设置高度
		lp.alpha = 0.8f; // 透明度
		lp.dimAmount = 0.8f; // 黑暗度
		commonDialog.getWindow().setAttributes(lp);
		commonDialog.show();
		return commonDialog;
	}

	/**
	 * Full-screen tabbed purchase dialog. Package 0 is shown as a row of "全部" price cards;
	 * packages 1 to n-1 each become a radio tab. Focusing a tab loads that package's prices into a
	 * horizontal list; clicking a tab animates a focus frame onto the list.
	 */
	private static Dialog showAllChennalPayDialog(final Activity mContext, PackageInfo itemPro, final PackageInfoList mPackageInfoList, PackageInfo mIntentPackageInfo, final DialogInterface.OnClickListener mOnClickListener) {
		if (commonDialog != null && commonDialog.isShowing()) {
			commonDialog.cancel();
		}
		final List<PackageInfo> mPackageList = mPackageInfoList.info;

		commonDialog = new Dialog(mContext, R.style.common_dialog_fullscreen);
		commonDialog.setContentView(R.layout.dialog_allchannel_pay);
		final RecyclerView mPayWayView = (RecyclerView) commonDialog.findViewById(R.id.rcv_pay_way);
		final RadioGroup mNavRadioGroup = (RadioGroup) commonDialog.findViewById(R.id.rg_buydialog_channel);
		final HorizontalScrollView mNavScroll = (HorizontalScrollView) commonDialog.findViewById(R.id.scv_buydialog_channel);
		final LinearLayout mAllPriceLayout = (LinearLayout) commonDialog.findViewById(R.id.ll_buydialog_allprice);
		final FrameLayout mChannelPriceLayout = (FrameLayout) commonDialog.findViewById(R.id.fl_paytype);

		final ImageView mFocusView = (ImageView) commonDialog.findViewById(R.id.iv_focus);
		TextView mClassTitleView = (TextView) commonDialog.findViewById(R.id.tv_title);
		final TextView mPaidView = (TextView) commonDialog.findViewById(R.id.tv_paid);

		mClassTitleView.setText(mPackageInfoList.getPackageInfo().getName());

		StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);

		mPayWayView.setLayoutManager(mGridLayoutManager);
		mPayWayView.addItemDecoration(new DividerGridItemDecoration(mContext));
		final PayWayAdapter mPayWayAdapter = new PayWayAdapter(mContext);

		// Starting at 1 leaves package 0 without a tab. Each tab's view id is its package index,
		// and the focus handler uses that id to look the package back up.
		for (int i = 1; i < mPackageList.size(); i++) {
			final PackageInfo mPackageInfo = mPackageList.get(i);
			RadioButton mRadioButton = (RadioButton) mContext.getLayoutInflater().inflate(R.layout.channel_pay_nav_radiobutton, null);
			mRadioButton.setId(i);
			RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, DensityUtil.dip2px(mContext, 12), 0);
			mRadioButton.setLayoutParams(lp);
			mRadioButton.setText(mPackageInfo.getClass_name());

			mRadioButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					// The frame animates from the clicked tab to the price list's first child as
					// it exists at click time, sized and placed at the tab first.
					final View mView = mPayWayView.getChildAt(0);
					mFocusView.setX(v.getX());
					mFocusView.setY(v.getY());
					LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) mFocusView.getLayoutParams();
					lParams.width = v.getWidth();
					lParams.height = v.getHeight();
					mFocusView.setLayoutParams(lParams);
					mFocusView.setVisibility(View.VISIBLE);

					// The 0 to 1 value of fractionX over 600 ms is read back in the update
					// listener, which does the actual moving and resizing.
					PropertyValuesHolder fractionX = PropertyValuesHolder.ofFloat("fractionX", 0f, 1f);
					LogUtils.d("mRadioButton:width:" + v.getWidth() + "Height:" + v.getHeight() + "x:" + v.getX() + mNavScroll.getX() + "Y:" + v.getY() + mNavScroll.getY());
					LogUtils.d("mView:width:" + mView.getWidth() + "Height:" + mView.getHeight() + "x:" + mView.getX() + mPayWayView.getX() + "Y:" + mView.getY() + mPayWayView.getY());

					ObjectAnimator mObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mFocusView, fractionX);
					// Moves and resizes the focus frame from the tab to the first price item
					mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float fraction = (Float) animation.getAnimatedValue();
							LogUtils.d("fraction:" + fraction);
							LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) mFocusView.getLayoutParams();
							// Size interpolates linearly: a 120 px wide tab and a 300 px wide item
							// give 120 + 180 * 0.5 = 210 px at fraction 0.5.
							lParams.width = (int) (v.getWidth() + (mView.getWidth() - v.getWidth()) * fraction);
							lParams.height = (int) (v.getHeight() + (mView.getHeight() - v.getHeight()) * fraction);
							mFocusView.setLayoutParams(lParams);
							// Start and target are expressed in the same parent coordinates by
							// adding the scroll view's and list's offsets. balanceX and balanceY
							// are the full distance, so fraction 1 lands exactly on the item.
							float x = v.getX() + mNavScroll.getX();
							float balanceX = x - mView.getX() - mPayWayView.getX() - mChannelPriceLayout.getX();
							float y = v.getY() + mNavScroll.getY();
							float balanceY = y - mView.getY() - mPayWayView.getY() - mChannelPriceLayout.getY();
							mFocusView.setX(x - balanceX * fraction);
							mFocusView.setY(y - balanceY * fraction);
							// Opacity falls from 0.8 at the tab to 0.5 at the item.
							mFocusView.setAlpha(0.5f + (1 - fraction) * 0.3f);
						}
					});
					mObjectAnimator.addListener(new Animator.AnimatorListener() {

						@Override
						public void onAnimationStart(Animator animation) {
						}

						@Override
						public void onAnimationRepeat(Animator animation) {
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							// Once the frame arrives, focus moves to the price list and the frame
							// is hidden until the next tab click.
							mPayWayView.requestFocus();
							mFocusView.setVisibility(View.GONE);
						}

						@Override
						public void onAnimationCancel(Animator animation) {
						}
					});
					mObjectAnimator.setDuration(600).start();
				}
			});

			// Tab focus, not checking, switches content, so moving focus across tabs with the
			// remote updates the list without a click. The listener is wrapped by
			// FocusedSoundProxy bound to the activity.
			mRadioButton.setOnFocusChangeListener((View.OnFocusChangeListener) new FocusedSoundProxy().bind(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						int id = v.getId();
						PackageInfo mPackageInfo = mPackageList.get(id);
						// A package whose deal is "0" replaces the price list with the bought hint
						// plus its end time, and its index is not stored as the select position.
						if ("0".equals(mPackageInfo.getDeal())) {
							mPayWayView.setVisibility(View.GONE);
							mPaidView.setVisibility(View.VISIBLE);
							mPaidView.setText(mContext.getResources().getString(R.string.bought_hint) + mPackageInfo.getEndTime());
						} else {
							mPayWayView.setVisibility(View.VISIBLE);
							mPaidView.setVisibility(View.GONE);

							// A purchasable tab becomes the list's select position, which the
							// price click handler reads to know which package is being bought.
							mPackageInfoList.setSelectPosition(id);
							mPayWayAdapter.setDatas(mPackageList.get(id).getPriceList(), mPackageList.get(id).getClass_name(), mPackageList.get(id).getDiscount());

							mPayWayAdapter.notifyDataSetChanged();
						}
						View checkView = mNavRadioGroup.findViewById(id);
						if (checkView != null) {
							int width = checkView.getMeasuredWidth();
							int left = checkView.getLeft();
							// Centres the tab in the scroll view: a tab 100 px wide at left 400 in
							// a 600 px wide viewport scrolls to 50 + 400 - 300 = 150.
							int scrollX = (width / 2 + left - mNavScroll.getMeasuredWidth() / 2);
							mNavScroll.smoothScrollTo(scrollX, 0);
							LogUtils.i("onCheckedChanged mNavScroll.smoothScrollTo X==" + scrollX);
						}
					}
				}
			}, mContext));
			mNavRadioGroup.addView(mRadioButton);

			// If the caller asked for a particular class key, that tab becomes the select
			// position; with several matches, the last one wins. getSelectedClassKeyId must be
			// non-null whenever mIntentPackageInfo is passed.
			if (mIntentPackageInfo != null && mIntentPackageInfo.getSelectedClassKeyId().equals(mPackageInfo.getClass_key_id())) {
				mPackageInfoList.setSelectPosition(i);
			}
		}

		// The first content shown is for the preselected package, using the same bought-or-prices
		// rule as the tab focus handler.
		PackageInfo mPackageInfo = mPackageInfoList.info.get(mPackageInfoList.getSelectPosition());
		int mDiscount = mPackageInfo.getDiscount();
		if ("0".equals(mPackageInfo.getDeal())) {
			mPayWayView.setVisibility(View.GONE);
			mPaidView.setVisibility(View.VISIBLE);
			mPaidView.setText(mContext.getResources().getString(R.string.bought_hint) + mPackageInfo.getEndTime());
		} else {
			mPayWayView.setVisibility(View.VISIBLE);
			mPaidView.setVisibility(View.GONE);
			mPayWayAdapter.setDatas(mPackageInfo.getPriceList(), mPackageInfo.getClass_name(), mDiscount);
			mPayWayView.setAdapter(mPayWayAdapter);
		}

		mPayWayAdapter.setOnItemClickLitener(new PayWayAdapter.OnItemClickLitener() {

			@Override
			public void onItemSelected(View view, int position) {
				mPayWayView.smoothScrollToPosition(position);

			}

			@Override
			public void onItemLongClick(View view, int position) {
			}

			@Override
			public void onItemClick(View view, int selected) {
				// The package is looked up at click time through the select position, so a price
				// click applies to the tab that last had focus.
				PackageInfo mPackageInfo = mPackageInfoList.info.get(mPackageInfoList.getSelectPosition());
				payTypeList = mPackageInfo.getPriceList();
				mPackageInfo.setSelectPosition(selected);

				payTypeList = mPackageInfo.getPriceList();
				mPackageInfo.setSelectPosition(selected);

				// Same selection and discount rounding as the single-package dialog: exactly one
				// option is marked, and the mode and price come from it.
				for (int i = 0; i < payTypeList.size(); i++) {
					if (i == selected) {
						payTypeList.get(selected).setSelected(true);
						mPackageInfo.setPaymode(payTypeList.get(selected).getPayType());
						int mDiscount = mPackageInfo.getDiscount();
						if (mDiscount > 0 && mDiscount < 100) {
							mPackageInfo.setPrice(Math.round(payTypeList.get(selected).getPayPrice() * mDiscount / 100.0F));
						} else {
							mPackageInfo.setPrice(payTypeList.get(selected).getPayPrice());
						}
						mPackageInfo.setSelectPosition(selected);
					} else {
						payTypeList.get(i).setSelected(false);
					}
				}

				showPaymentMethodDialog(mContext, mOnClickListener);
			}
		});

		// The empty listener exists only so FocusedSoundProxy has something to wrap for the price
		// cards.
		View.OnFocusChangeListener navBtnFocusChangeListener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		};
		// One card per price option of package 0. A discount strictly between 0 and 100 shows the
		// struck-through original price and the rounded discounted price, for example 300 at 80
		// shows 240; otherwise the plain price is shown.
		for (int i = 0; i < mPackageInfoList.info.get(0).getPriceList().size(); i++) {
			PayTypeInfo mPayTypeInfo = mPackageInfoList.info.get(0).getPriceList().get(i);
			View mPriceView = mContext.getLayoutInflater().inflate(R.layout.item_payway, null);
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.channel_price_width), mContext.getResources().getDimensionPixelOffset(R.dimen.dip_size_positive_100));
			mParams.setMargins(DensityUtil.dip2px(mContext, 24), 0, DensityUtil.dip2px(mContext, 24), 0);
			mPriceView.setLayoutParams(mParams);

			TextView mAllPriceView = (TextView) mPriceView.findViewById(R.id.tv_price);
			TextView mAllTitleView = (TextView) mPriceView.findViewById(R.id.tv_title);
			TextView mAllDiscountView = (TextView) mPriceView.findViewById(R.id.tv_discount);
			TextView mAllTimeView = (TextView) mPriceView.findViewById(R.id.tv_time);
			mAllTitleView.setText("全部");

			mDiscount = mPackageInfoList.info.get(0).getDiscount();
			if (mDiscount > 0 && mDiscount < 100) {
				mAllPriceView.setVisibility(View.VISIBLE);
				mAllPriceView.getPaint().setFlags(mAllPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				mAllPriceView.setText("原价" + mPayTypeInfo.getPayPrice());
				mAllDiscountView.setText("限时：" + Math.round(mPayTypeInfo.getPayPrice() * mDiscount / 100.0F) + "/" + mPayTypeInfo.getPayName());
			} else {
				mAllPriceView.setVisibility(View.GONE);
				mAllDiscountView.setText(mPayTypeInfo.getPayPrice() + "/" + mPayTypeInfo.getPayName());
			}
			// The valid-until date is today plus the period named by the pay type: year adds one
			// year, halfyear six months, season three, and month one. Any other type shows today's
			// date.
			Calendar cal = Calendar.getInstance();
			String mPayType = mPayTypeInfo.getPayType();
			if (mPayType.equals("year")) {
				cal.add(Calendar.YEAR, 1);
			} else if (mPayType.equals("halfyear")) {
				cal.add(Calendar.MONTH, 6);
			} else if (mPayType.equals("season")) {
				cal.add(Calendar.MONTH, 3);
			} else if (mPayType.equals("month")) {
				cal.add(Calendar.MONTH, 1);
			}
			int year = cal.get(Calendar.YEAR);
			// Calendar months are zero-based, hence the +1. Month and day are printed without zero
			// padding.
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);

			mAllTimeView.setText("有效期至：" + year + "-" + month + "-" + day);

			// The card's id is its price index, which the click handler reads back as the selected
			// option.
			mPriceView.setId(i);
			mPriceView.setOnFocusChangeListener((View.OnFocusChangeListener) new FocusedSoundProxy().bind(navBtnFocusChangeListener, mContext));
			mPriceView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int selected = v.getId();
					// Clicking a card forces select position 0, so the bundle package is the one
					// bought, whichever tab was focused before.
					mPackageInfoList.setSelectPosition(0);
					PackageInfo mPackageInfo = mPackageInfoList.info.get(mPackageInfoList.getSelectPosition());
					DialogUtil.payTypeList = mPackageInfo.getPriceList();
					mPackageInfo.setSelectPosition(selected);

					payTypeList = mPackageInfo.getPriceList();
					mPackageInfo.setSelectPosition(selected);

					for (int i = 0; i < payTypeList.size(); i++) {
						if (i == selected) {
							payTypeList.get(selected).setSelected(true);
							mPackageInfo.setPaymode(payTypeList.get(selected).getPayType());
							int mDiscount = mPackageInfo.getDiscount();
							if (mDiscount > 0 && mDiscount < 100) {
								mPackageInfo.setPrice(Math.round(payTypeList.get(selected).getPayPrice() * mDiscount / 100.0F));
							} else {
								mPackageInfo.setPrice(payTypeList.get(selected).getPayPrice());
							}
							mPackageInfo.setSelectPosition(selected);
						} else {
							payTypeList.get(i).setSelected(false);
						}
					}

					showPaymentMethodDialog(mContext, mOnClickListener);
				}
			});
			mAllPriceLayout.addView(mPriceView);
		}

		((RadioButton) mNavRadioGroup.getChildAt(mPackageInfoList.getSelectPosition() == 0 ? 0 : mPackageInfoList.getSelectPosition() - 1)).setChecked(true);
		// Same full-display sizing and blur flag as the single-package dialog, but the window's
		// opacity and dim are left as they are.
		Display display = mContext.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = commonDialog.getWindow().getAttributes();
		lp.width = (int) display.getWidth(); // 设置宽度
		lp.height = (int) display.getHeight(); // 设置高度
		commonDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		commonDialog.getWindow().setAttributes(lp);
		commonDialog.show();
		return commonDialog;
	}

	/**
	 * Replaces commonDialog with the payment-method picker. Each method view forwards its own
	 * resource id as which, so callers tell the methods apart by view id, not by position.
	 */
	public static Dialog showPaymentMethodDialog(final Activity mContext, final DialogInterface.OnClickListener btnListener) {

		if (commonDialog != null && commonDialog.isShowing()) {
			commonDialog.cancel();
		}

		commonDialog = new Dialog(mContext, R.style.common_dialog);
		commonDialog.setContentView(R.layout.dialog_payment_type);

		ViewGroup payTypeAll = (ViewGroup) commonDialog.findViewById(R.id.pay_method_all);
		ViewGroup payAlipay = (ViewGroup) commonDialog.findViewById(R.id.pay_method_zhifubao);
		ViewGroup payLebei = (ViewGroup) commonDialog.findViewById(R.id.pay_method_lebeizhifu);
		ViewGroup payOnline = (ViewGroup) commonDialog.findViewById(R.id.pay_method_zaixianzhifu);

		ImageButton btnCancel = (ImageButton) commonDialog.findViewById(R.id.dialog_btn_close);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (commonDialog != null && commonDialog.isShowing()) {
					commonDialog.cancel();
				}
			}
		});
		View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (btnListener != null) {
					btnListener.onClick(commonDialog, v.getId());
				}
			}
		};
		// When the update tag contains the channel constant, the online method moves to the first
		// slot and the alipay view to the last; removeView comes first because a view cannot be
		// added to a parent twice.
		String mUpdataTag = UpdateTagSingleton.getUPDATE_TAG(mContext);
		if (mUpdataTag.contains(ConstantUtil.UMENG_CHANNEL_PANDA)) {
			payTypeAll.removeView(payOnline);
			payTypeAll.addView(payOnline, 0);

			payTypeAll.removeView(payAlipay);
			payTypeAll.addView(payAlipay);
		}

		payAlipay.setOnClickListener(clickListener);
		payLebei.setOnClickListener(clickListener);
		payOnline.setOnClickListener(clickListener);
		payAlipay.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		payLebei.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		payOnline.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		btnCancel.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		commonDialog.show();

		return commonDialog;
	}

	/**
	 * Purchase dialog laid out as a price grid, optional package tabs and three action buttons
	 * that report which = 0, 1 or 2. It mutates the caller's PackageInfoList: packages are
	 * preselected, and the list can shrink to one package for a rebuy.
	 */
	public static Dialog showPrefectureBuyDialog(final Activity mContext, final PackageInfoList mPackageInfoList, PackageInfo mIntentPackageInfo, String btnText, String btnRightText, PackageInfo itemPro, final DialogInterface.OnClickListener btnListener) {
		if (commonDialog != null && commonDialog.isShowing()) {
			commonDialog.cancel();
		}

		final List<PackageInfo> mPackageList = mPackageInfoList.getInfo();

		commonDialog = new Dialog(mContext, R.style.common_dialog);
		commonDialog.setContentView(R.layout.dialog_buy_prefecture);
		final MyGridView gv_discount = (MyGridView) commonDialog.findViewById(R.id.gv_discount);
		final TextView tv_introduce = (TextView) commonDialog.findViewById(R.id.tv_introduce);
		final TextView mPaidTextView = (TextView) commonDialog.findViewById(R.id.tv_paid);
		final TextView tv_name = (TextView) commonDialog.findViewById(R.id.tv_name);
		final TextView mHintTextView = (TextView) commonDialog.findViewById(R.id.tv_hint);
		final Button btn = (Button) commonDialog.findViewById(R.id.dialog_btn);
		Button mShellButton = (Button) commonDialog.findViewById(R.id.dialog_btn_shellpay);
		final Button dialog_btn_right = (Button) commonDialog.findViewById(R.id.dialog_btn_right);
		ImageButton btnCancel = (ImageButton) commonDialog.findViewById(R.id.dialog_btn_close);
		final RadioGroup mNavRadioGroup = (RadioGroup) commonDialog.findViewById(R.id.rg_buydialog_channel);
		final HorizontalScrollView mNavScroll = (HorizontalScrollView) commonDialog.findViewById(R.id.scv_buydialog_channel);

		PackageInfo info = mPackageList.get(0);
		// Each package's option at its own select position is marked selected, and its mode and
		// price are set. Unlike the channel dialogs the discounted price is not rounded: 299 at
		// discount 85 stays 254.15. Each package's select position must index into its price list.
		for (int i = 0; i < mPackageList.size(); i++) {
			PackageInfo mPackageInfo = mPackageList.get(i);
			mPackageInfo.getPriceList().get(mPackageInfo.getSelectPosition()).setSelected(true);
			mPackageInfo.setPaymode(mPackageInfo.getPriceList().get(mPackageInfo.getSelectPosition()).getPayType());
			int mDiscount = mPackageInfo.getDiscount();
			if (mDiscount > 0 && mDiscount < 100) {
				mPackageInfo.setPrice(mPackageInfo.getPriceList().get(mPackageInfo.getSelectPosition()).getPayPrice() * mDiscount / 100.0F);
			} else {
				mPackageInfo.setPrice(mPackageInfo.getPriceList().get(mPackageInfo.getSelectPosition()).getPayPrice());
			}

			// For a rebuy, the package whose class key matches itemPro's pid becomes the only
			// entry of the caller's list, and the loop stops there.
			if (itemPro != null && itemPro.pid.equals(mPackageInfo.getClass_key_id())) {
				mPackageList.clear();
				mPackageList.add(mPackageInfo);
				break;
			}

		}

		// The grid shares this list with the adapter and has one column per option. Tab changes
		// clear and refill the same list, so the adapter always sees the current package's
		// options.
		payTypeList = new ArrayList<PayTypeInfo>();
		payTypeList.addAll(mPackageList.get(0).getPriceList());
		gv_discount.setNumColumns(payTypeList.size());

		prefecturePayTypeAdapter = new PrefecturePayTypeAdapter(mContext, mPackageList.get(mPackageInfoList.getSelectPosition()).getDiscount(), payTypeList);
		gv_discount.setAdapter(prefecturePayTypeAdapter);

		View.OnFocusChangeListener navBtnFocusChangeListener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		};
		mNavRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int id) {
				// The checked id equals the package index, since each tab's id is set to its loop
				// index.
				PackageInfo mPackageInfo = mPackageList.get(id);
				// An already-bought package hides the grid and makes both pay buttons unfocusable,
				// so remote-control focus skips them; its index is not stored as the select
				// position.
				if ("0".equals(mPackageInfo.getDeal())) {
					gv_discount.setVisibility(View.GONE);
					mPaidTextView.setVisibility(View.VISIBLE);
					mPaidTextView.setText(mContext.getResources().getString(R.string.bought_hint) + mPackageInfo.getEndTime());
					mHintTextView.setVisibility(View.GONE);
					btn.setFocusable(false);
					dialog_btn_right.setFocusable(false);
				} else {
					mPackageInfoList.setSelectPosition(id);
					payTypeList.clear();
					payTypeList.addAll(mPackageInfoList.getInfo().get(id).getPriceList());
					prefecturePayTypeAdapter.setDiscount(mPackageList.get(mPackageInfoList.getSelectPosition()).getDiscount());
					prefecturePayTypeAdapter.notifyDataSetChanged();
					gv_discount.setVisibility(View.VISIBLE);
					mHintTextView.setVisibility(View.VISIBLE);
					mPaidTextView.setVisibility(View.GONE);
					btn.setFocusable(true);
					dialog_btn_right.setFocusable(true);
				}
				View checkView = mNavRadioGroup.findViewById(id);
				if (checkView != null) {
					int width = checkView.getMeasuredWidth();
					int left = checkView.getLeft();
					int scrollX = (width / 2 + left - mNavScroll.getMeasuredWidth() / 2);
					mNavScroll.smoothScrollTo(scrollX, 0);
					LogUtils.i("onCheckedChanged mNavScroll.smoothScrollTo X==" + scrollX);
				}
			}
		});

		// A package whose mediaProperty is "zone" gets the zone-charge suffix on the title; a null
		// property falls back to the plain name.
		String mediaProperty = mPackageList.get(mPackageInfoList.getSelectPosition()).getMediaProperty();
		if (mediaProperty != null && mediaProperty.equals("zone")) {
			tv_name.setText(mPackageInfoList.getPackageInfo().getName() + "专区收费");
		} else {
			tv_name.setText(mPackageInfoList.getPackageInfo().getName());
		}

		// Tabs appear only when several packages remain and this is not a rebuy. The setChecked
		// after the loop fires the checked-change listener, which loads the preselected package's
		// grid and button state.
		if (mPackageList.size() > 1 && itemPro == null) {
			mNavScroll.setFocusable(true);
			mNavScroll.setVisibility(View.VISIBLE);
			for (int i = 0; i < mPackageList.size(); i++) {
				PackageInfo mPackageInfo = mPackageList.get(i);
				RadioButton mRadioButton = (RadioButton) mContext.getLayoutInflater().inflate(R.layout.channel_nav_radiobutton, null);
				mRadioButton.setId(i);
				mRadioButton.setText(mPackageInfo.getClass_name());
				mRadioButton.setOnFocusChangeListener((View.OnFocusChangeListener) new FocusedSoundProxy().bind(navBtnFocusChangeListener, mContext));
				mNavRadioGroup.addView(mRadioButton);

				if (mIntentPackageInfo != null && mIntentPackageInfo.getSelectedClassKeyId().equals(mPackageInfo.getClass_key_id())) {
					mPackageInfoList.setSelectPosition(i);
				}
			}
			((RadioButton) mNavRadioGroup.getChildAt(mPackageInfoList.getSelectPosition())).setChecked(true);
		} else if (itemPro != null) {
			// For a rebuy, tabs are removed and hidden, the title gets the rebuy suffix, and an
			// empty introduction falls back to the rebuy hint string.
			mNavScroll.removeAllViews();
			mNavScroll.setVisibility(View.GONE);
			mNavScroll.setFocusable(false);
			tv_name.setText(mPackageList.get(mPackageInfoList.getSelectPosition()).getClass_name() + mContext.getResources().getString(R.string.rebuy));
			tv_introduce.setVisibility(View.VISIBLE);
			String hint = mPackageList.get(mPackageInfoList.getSelectPosition()).getIntroduce();
			if (hint.isEmpty()) {
				hint = mContext.getResources().getString(R.string.rebuy_hint);
			}
			tv_introduce.setText(Html.fromHtml(hint));
		} else {
			// With a single package and no rebuy, the introduction is shown only when non-empty
			// and is parsed as HTML.
			mNavScroll.removeAllViews();
			mNavScroll.setVisibility(View.GONE);
			mNavScroll.setFocusable(false);
			if (!TextUtils.isEmpty(mPackageList.get(mPackageInfoList.getSelectPosition()).getIntroduce())) {
				tv_introduce.setVisibility(View.VISIBLE);
				tv_introduce.setText(Html.fromHtml(mPackageList.get(mPackageInfoList.getSelectPosition()).getIntroduce()));
			}
		}

		gv_discount.isShowAnim = false;
		gv_discount.setOnItemListener(new MyGridView.OnItemListener() {

			@Override
			public void onNothingSelected(AdapterView<?> parent, View lastView) {
			}

			@Override
			public void onItemLastSelected(AdapterView<?> parent, View lastView, int position) {
			}

			@Override
			public void onItemCurrentSelected(AdapterView<?> parent, View currentView, int position) {
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int selected) {
				// A grid click marks one option, then sets the mode, the unrounded discounted
				// price and the select position on the package at the list's select position, and
				// redraws the grid.
				for (int i = 0; i < payTypeList.size(); i++) {
					if (i == selected) {
						payTypeList.get(selected).setSelected(true);
						mPackageList.get(mPackageInfoList.getSelectPosition()).setPaymode(payTypeList.get(selected).getPayType());
						int mDiscount = mPackageList.get(mPackageInfoList.getSelectPosition()).getDiscount();
						if (mDiscount > 0 && mDiscount < 100) {
							mPackageList.get(mPackageInfoList.getSelectPosition()).setPrice(payTypeList.get(selected).getPayPrice() * mDiscount / 100.0F);
						} else {
							mPackageList.get(mPackageInfoList.getSelectPosition()).setPrice(payTypeList.get(selected).getPayPrice());
						}
						mPackageList.get(mPackageInfoList.getSelectPosition()).setSelectPosition(selected);
					} else {
						payTypeList.get(i).setSelected(false);
					}
				}
				prefecturePayTypeAdapter.notifyDataSetChanged();
			}
		});

		gv_discount.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When focus leaves the grid, GlobalMethod clears the grid's selection.
				if (!hasFocus) {
					GlobalMethod.clearAbsListViewSelectionInt(gv_discount);
				}
			}
		});
		
		btn.setText(btnText);
		dialog_btn_right.setText(btnRightText);
		mShellButton.setText(mContext.getString(R.string.pay_shell));
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (commonDialog != null && commonDialog.isShowing()) {
					commonDialog.cancel();
				}
			}
		});
		// The three buttons report which = 0, 1 and 2 with the shared dialog; none of them closes
		// the dialog itself.
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (btnListener != null) {
					btnListener.onClick(commonDialog, 0);
				}
			}
		});
		dialog_btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (btnListener != null) {
					btnListener.onClick(commonDialog, 1);
				}
			}
		});
		mShellButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (btnListener != null) {
					btnListener.onClick(commonDialog, 2);
				}
			}
		});
		btn.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		mNavRadioGroup.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		dialog_btn_right.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		btnCancel.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		// The finishing check runs only after the dialog is fully built; a finishing activity gets
		// null back and nothing is shown, though commonDialog already holds the new dialog.
		if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
			return null;
		}
		// Initial focus goes to the main button only if the tab handler left it focusable, which
		// it does not for an already-bought package.
		if(btn.isFocusable()){
			btn.requestFocus();
			btn.requestFocusFromTouch();
		}
		commonDialog.show();

		return commonDialog;
	}

	/**
	 * Shows the shell payment summary in commonDialog without cancelling any previous dialog
	 * there. The cost in shells is 100 times the package price, truncated: a price of 2.5 gives
	 * 250. Pay and recharge both go to mOnClickListener, and the caller tells them apart by the
	 * clicked view.
	 */
	public static Dialog showShellPayDialog(Activity mContext,String orderNo, PackageInfo mPackageInfo,View.OnClickListener mOnClickListener ){
		commonDialog = new Dialog(mContext, R.style.common_dialog);
		commonDialog.setContentView(R.layout.dialog_pay_shell);
		LinearLayout mPayPrice = (LinearLayout)commonDialog.findViewById(R.id.ll_pay_price);
		TextView mOrderIdView = (TextView)commonDialog.findViewById(R.id.orderId);
		TextView mPayTyepeView = (TextView)commonDialog.findViewById(R.id.tv_sale_type);
		TextView mTotalView = (TextView)commonDialog.findViewById(R.id.tv_total);
		TextView mHintView = (TextView)commonDialog.findViewById(R.id.tv_qrcode_hint_pay);
		TextView mShellCountView = (TextView)commonDialog.findViewById(R.id.tv_shellcount);
		TextView mExplainView = (TextView)commonDialog.findViewById(R.id.tv_qrcode_explain_pay);
		Button mPayButton = (Button)commonDialog.findViewById(R.id.btn_pay);
		Button mRerechargeButton = (Button)commonDialog.findViewById(R.id.btn_rerecharge );
		Button mCancellButton = (Button)commonDialog.findViewById(R.id.btn_cancell);
		
		mPayButton.setOnClickListener(mOnClickListener);
		mCancellButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				commonDialog.cancel();
			}
		});
		mRerechargeButton.setOnClickListener(mOnClickListener);
		int  mPayShell = (int)(100*mPackageInfo.getPrice());
		Drawable drawable = mContext.getResources().getDrawable(R.drawable.paytype_item_bg_selector);
		mPayPrice.setBackgroundDrawable(drawable);
		
		mShellCountView.setText(mContext.getString(R.string.leBei,ConstantUtil.SHELL_COUNT));
		mOrderIdView.setText(orderNo);
		mPayTyepeView.setText(mPackageInfo.getPriceList().get(mPackageInfo.getSelectPosition()).getPayName());
		mTotalView.setVisibility(View.VISIBLE);
		mTotalView.setText(mContext.getString(R.string.chongzhi_item_chong_lebei_count_text, mPayShell));
		
		// With overdraft closed, only the balance counts. The balance must strictly exceed the
		// cost to pay, so an equal balance shows recharge; the shortfall shown is cost minus
		// balance, for example 250 - 100 = 150.
		boolean isClose = GlobalMethod.getPreferences(mContext, "is_close_overdraft", false);
		if(isClose){
			if (ConstantUtil.SHELL_COUNT > mPayShell) {
				mExplainView.setVisibility(View.GONE);
				mHintView.setText(mContext.getString(R.string.pay_dialog_shell_hint,mPayShell));
			} else {
				mExplainView.setVisibility(View.VISIBLE);
				mRerechargeButton.setVisibility(View.VISIBLE);
				mPayButton.setVisibility(View.GONE);	
			
			mExplainView.setText(mContext.getString(R.string.pay_dialog_shell_explain_recharge,mPayShell-ConstantUtil.SHELL_COUNT));
			if(ConstantUtil.SHELL_COUNT > 0){
				mHintView.setText(mContext.getString(R.string.pay_dialog_shell_hint,ConstantUtil.SHELL_COUNT));
			}else{
				mHintView.setText(mContext.getString(R.string.pay_dialog_shell_hint,0));
			}
			
			}
		}else{
			// With overdraft open, balance plus credit counts. Balance 100, credit 200 and cost
			// 250: 100 is not enough, 300 exceeds 250, so pay stays visible and the hint shows 100
			// paid from balance and 150 from credit.
			if(ConstantUtil.SHELL_COUNT > mPayShell){
				mExplainView.setVisibility(View.GONE);
				mHintView.setText(mContext.getString(R.string.pay_dialog_shell_hint,mPayShell));
			}else if(ConstantUtil.SHELL_COUNT + ConstantUtil.CREDIT_SHELL_COUNT > mPayShell) {
				mExplainView.setVisibility(View.VISIBLE);
				mRerechargeButton.setVisibility(View.GONE);
				mPayButton.setVisibility(View.VISIBLE);	
				if(ConstantUtil.SHELL_COUNT > 0){
					mExplainView.setText(mContext.getString(R.string.pay_dialog_shell_explain_credit,ConstantUtil.CREDIT_SHELL_COUNT,mPayShell-ConstantUtil.SHELL_COUNT));
					mHintView.setText(mContext.getString(R.string.pay_dialog_shell_hint_credit,ConstantUtil.SHELL_COUNT,mPayShell-ConstantUtil.SHELL_COUNT));
				}else{
					mExplainView.setText(mContext.getString(R.string.pay_dialog_shell_explain_credit,ConstantUtil.CREDIT_SHELL_COUNT+ConstantUtil.SHELL_COUNT,mPayShell));
					mHintView.setText(mContext.getString(R.string.pay_dialog_shell_hint_credit,0,mPayShell));
				}
			}
			else {
				mExplainView.setVisibility(View.VISIBLE);
				mRerechargeButton.setVisibility(View.VISIBLE);
				mPayButton.setVisibility(View.GONE);	
			
			
			// If even balance plus credit is not more than the cost, recharge is offered for the
			// remainder, for example cost 400 with 100 and 200 gives 100.
			mExplainView.setText(mContext.getString(R.string.pay_dialog_shell_explain_recharge, mPayShell -ConstantUtil.SHELL_COUNT -ConstantUtil.CREDIT_SHELL_COUNT));
			if(ConstantUtil.SHELL_COUNT > 0){
				mHintView.setText(mContext.getString(R.string.pay_dialog_shell_hint_credit,ConstantUtil.SHELL_COUNT,ConstantUtil.CREDIT_SHELL_COUNT));
			}else{
				mHintView.setText(mContext.getString(R.string.pay_dialog_shell_hint_credit,0,ConstantUtil.SHELL_COUNT+ConstantUtil.CREDIT_SHELL_COUNT));
			}
				
			}
		}
		
		commonDialog.show();
		return commonDialog;
	}
	
	/**
	 * Cancelling triggers the download dialog's cancel listener, which unregisters the install
	 * receiver and clears the download handle.
	 */
	public static void cancelDownloadDialog() {
		if (isShowDownloadDialog()) {
			downloadDialog.cancel();
		}
	}

	public static void showDownloadDialog(Activity mContext, AppInfo app) {
		showDownloadDialog(mContext, app, null);
	}

	/**
	 * A null app only shows a toast. Otherwise any showing download dialog is cancelled and a new
	 * one is built, its static progress views replacing the old ones. The download starts only
	 * when its button is pressed.
	 */
	public static void showDownloadDialog(final Activity mContext, final AppInfo app, final AppInstalledReceiver.AppInstalledResultCallback installCallBack) {
		if (app == null) {
			GlobalMethod.showToast(mContext, "下载数据出错，请稍后重试！");
			return;
		}

		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.cancel();
		}
		downloadDialog = new Dialog(mContext, R.style.common_dialog);
		downloadDialog.setCancelable(true);
		downloadDialog.setContentView(R.layout.dialog_app_download_hint);
		final TextView content = (TextView) downloadDialog.findViewById(R.id.dialog_content);
		final TextView title = (TextView) downloadDialog.findViewById(R.id.dialog_title);
		final ImageView icon = (ImageView) downloadDialog.findViewById(R.id.app_icon);
		downloadDialogBtn = (Button) downloadDialog.findViewById(R.id.dialog_btn);
		ImageButton btnCancel = (ImageButton) downloadDialog.findViewById(R.id.dialog_btn_close);
		final ViewGroup group = (ViewGroup) downloadDialog.findViewById(R.id.dialog_progress_layout);

		downloadDialogProgressBar = (ProgressBar) downloadDialog.findViewById(R.id.dialog_progress_bar);
		downloadDialogProgressText = (TextView) downloadDialog.findViewById(R.id.dialog_progress_text);

		// Progress is reset here because the progress bar and text fields are shared statics that
		// the previous download may have left at any value.
		downloadDialogProgressBar.setProgress(0);
		downloadDialogProgressText.setText("0%");
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		BitmapHelp.getBitmapUtils(mContext).configDefaultLoadingImage(R.drawable.a_all_load1_on);
		BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(R.drawable.a_all_load1_wrong);
		BitmapHelp.getBitmapUtils(mContext).display(icon, app.poster);
		String titleStr = app.title;
		// Leading spaces indent the summary's first line; the content view scrolls for long
		// summaries.
		String contentStr = "         " + app.summary;
		title.setText(titleStr);
		content.setText(contentStr);
		downloadDialogBtn.setText("立即下载");
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (downloadDialog != null && downloadDialog.isShowing()) {
					// While a download is live, close only warns and keeps the dialog; it closes
					// only once no download is running.
					if (downloadHttpHandler != null && !downloadHttpHandler.isCancelled()) {
						GlobalMethod.showToast(mContext, "当前正在下载，无法退出，请稍后！");
					} else {
						downloadDialog.cancel();
					}
				}
			}
		});
		downloadDialogBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button starts a download only when none is running. The URL the installer
				// path will use must be non-empty, and the dialog becomes non-cancellable for the
				// length of the download.
				if (downloadHttpHandler == null) {
					// 判断使用哪个下载地址
					if (GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")) {
						// 可以采用系统用户安装界面自动安装接口
						if (TextUtils.isEmpty(app.appurl)) {
							GlobalMethod.showToast(mContext, "App下载地址出错！");
							return;
						}
					} else {
						if (TextUtils.isEmpty(app.otturl)) {
							GlobalMethod.showToast(mContext, "App下载地址出错！");
							return;
						}
					}
					downloadDialog.setCancelable(false);

					downloadApk(mContext, app, installCallBack);
					downloadDialogProgressBar.setIndeterminate(false);
				}
			}
		});

		// The receiver is registered when the dialog appears. With the installer service present
		// it listens for that installer's action; otherwise for package-added broadcasts, which
		// carry package: data URIs and so need the package scheme to match.
		downloadDialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				mInstalledBroadcastReceiver = new AppInstalledReceiver();
				IntentFilter mIntentFilter = null;
				if (GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")) {
					mIntentFilter = new IntentFilter("com.android.packageinstaller.PackageInstall");
				} else {
					mIntentFilter = new IntentFilter("android.intent.action.MEDIA_MOUNTED");
					mIntentFilter.addAction("android.intent.action.PACKAGE_ADDED");
					mIntentFilter.addDataScheme("package");
				}
				mContext.registerReceiver(mInstalledBroadcastReceiver, mIntentFilter);
			}
		});

		// Any cancel, by back or in code, unregisters the receiver and clears the handle. The next
		// showDownloadDialog registers a fresh receiver.
		downloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				mContext.unregisterReceiver(mInstalledBroadcastReceiver);
				mInstalledBroadcastReceiver = null;
				downloadHttpHandler = null;
			}
		});
		downloadDialogBtn.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		btnCancel.setOnFocusChangeListener(SoundUtil.getInstance(mContext).getEmptyFocusListener());
		downloadDialog.show();
	}

	/**
	 * True only while the download dialog is on screen and its button view has been set.
	 */
	public static boolean isShowDownloadDialog() {
		if (downloadDialog != null && downloadDialog.isShowing()) {
			if (downloadDialogBtn != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The returned dialog is not shown yet. It appears only once the image loads, and only if the
	 * activity is still alive; a failed load cancels it if showing. Any key then closes it.
	 */
	public static Dialog showWelcomAdDialog(final Activity mContext, String bitmapUri) {
		final Dialog welcomDialog = new Dialog(mContext, R.style.common_dialog);
		welcomDialog.setContentView(R.layout.dialog_welcom_hint);
		final ImageView adIv = (ImageView) welcomDialog.findViewById(R.id.dialog_ad_iv);

		BitmapHelp.getBitmapUtils(mContext).configDefaultLoadingImage(R.color.transparent);
		BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(R.color.transparent);
		BitmapHelp.getBitmapUtils(mContext).display(adIv, bitmapUri, new BitmapLoadCallBack<ImageView>() {

			@Override
			public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
				if (mContext == null || mContext.isFinishing()) {
					return;
				}
				container.setImageBitmap(bitmap);
				welcomDialog.show();
			}

			@Override
			public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
				if (welcomDialog != null && welcomDialog.isShowing()) {
					welcomDialog.cancel();
				}
			}

		});

		welcomDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Any key closes the showing dialog and returns true, so the key is not passed on.
				Dialog mDialog = (Dialog) dialog;
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.cancel();
					return true;
				}
				return false;
			}
		});
		return welcomDialog;
	}

	/**
	 * The button label doubles as state: "确认激活" submits the card number and password. After a
	 * response whose signature checks out, the label becomes "返回" and the next click closes the
	 * dialog.
	 */
	public static Dialog showActiveStudyCardsDialog(final Activity mContext) {

		final Dialog mActiveDialog = new Dialog(mContext, R.style.common_dialog);
		mActiveDialog.setContentView(R.layout.dialog_studycards);
		final LinearLayout mPasswordLayout = (LinearLayout) mActiveDialog.findViewById(R.id.ll_password);
		final LinearLayout mNumberLayout = (LinearLayout) mActiveDialog.findViewById(R.id.ll_number);
		final TextView mHintView = (TextView) mActiveDialog.findViewById(R.id.tv_hint);
		TextView mExplainBtn = (TextView) mActiveDialog.findViewById(R.id.btn_explain);
		final EditText mCardsNumberView = (EditText) mActiveDialog.findViewById(R.id.edt_cardsnumber);
		final EditText mCardsPasswordView = (EditText) mActiveDialog.findViewById(R.id.edt_cardspassword);
		mCardsNumberView.clearFocus();
		mCardsPasswordView.clearFocus();
		mExplainBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent mIntent = new Intent(mContext, StudyCardsExplainActivity.class);
				mContext.startActivity(mIntent);
			}
		});
		final Button mButton = (Button) mActiveDialog.findViewById(R.id.btn_ok);
		mButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mButton.getText().equals("确认激活")) {
					String cardNo = mCardsNumberView.getText().toString();
					// Empty fields show a toast and move focus to the missing field without
					// sending anything.
					if (TextUtils.isEmpty(cardNo)) {
						GlobalMethod.showToast(mContext, "请正确输入学习卡序列号");
						mCardsNumberView.requestFocus();
						return;
					}
					String cardPassword = mCardsPasswordView.getText().toString();
					if (TextUtils.isEmpty(cardPassword)) {
						GlobalMethod.showToast(mContext, "请正确输入学习卡的密码");
						mCardsPasswordView.requestFocus();
						return;
					}
					RequestParams params = new RequestParams();
					params.addBodyParameter("appPayKey", ConstantUtil.HUAN_APPPAYKEY);
					params.addBodyParameter("validateType", "HUAN001");
					params.addBodyParameter("accountID", ConstantUtil.HUAN_ID);
					params.addBodyParameter("validateParam", ConstantUtil.HUAN_ID);
					params.addBodyParameter("termUnitParam", GlobalMethod.getDeviceName(mContext));
					params.addBodyParameter("rechargeCardNo", cardNo);
					params.addBodyParameter("rechargeCardPwd", cardPassword);

					// The sign covers the same fields in the same order as the body, as key=value
					// pairs joined by &, with the MD5 of a fixed string appended before hashing.
					String signString = "appPayKey=" + ConstantUtil.HUAN_APPPAYKEY + "&validateType=HUAN001&accountID=" + ConstantUtil.HUAN_ID + "&validateParam=" + ConstantUtil.HUAN_ID + "&termUnitParam=" + GlobalMethod.getDeviceName(mContext) + "&rechargeCardNo=" + cardNo + "&rechargeCardPwd=" + cardPassword;

					params.addBodyParameter("sign", MD5Utils.get32MD5(signString + MD5Utils.get32MD5("PAY_REQUEST_SALT_PLACEHOLDER")));

					new HttpUtils().send(HttpRequest.HttpMethod.GET, Param.Url.STUDYCARDS_RECHARDE, params, new RequestCallBack<String>() {

						@Override
						public void onStart() {
							// The shared loading spinner covers the request and is cancelled on
							// both failure and success.
							showProgressDialog(mContext);
						}

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							cancelProgressDialog();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							cancelProgressDialog();
							String result = arg0.result;

							LogUtils.i("学习卡充值 result==" + result);
							JSONObject job = JSONObject.parseObject(result);
							String respCode = job.getString("respCode");
							String sign = job.getString("sign");
							// Both input rows are hidden on every response, so the result text
							// takes their place.
							mHintView.setVisibility(View.VISIBLE);
							mPasswordLayout.setVisibility(View.GONE);
							mNumberLayout.setVisibility(View.GONE);
							// Response codes map to messages: 00 success with the balance, 01
							// network error, 02, 05 and 06 bad card number, 03 bad password, 04
							// already activated; any other code shows errorInfo.
							if (isSignOK(job)) {
								if (respCode.equals("00")) {
									mButton.setText("返回");
									mHintView.setText("激活成功！\n账户余额：" + job.getString("accountBalance") + "欢币");
								} else if (respCode.equals("01")) {
									mButton.setText("返回");
									mHintView.setText("网络异常，请重试\n" + job.getString("errorInfo"));
								} else if (respCode.equals("02") || respCode.equals("05") || respCode.equals("06")) {
									mHintView.setText("输入卡号有误，请重新输入。");
									mButton.setText("返回");
								} else if (respCode.equals("03")) {
									mHintView.setText("输入密码错误，请重新输入。");
									mButton.setText("返回");
								} else if (respCode.equals("04")) {
									mHintView.setText("此卡已激活，请输入新的卡号。");
									mButton.setText("返回");
								} else {
									mHintView.setText(job.getString("errorInfo"));
									mButton.setText("返回");
								}
							} else {
								// With a bad signature, the label keeps its submit text, so the
								// next click sends the same card number and password again.
								mHintView.setText("网络异常，请重试");
							}
						}

						// Accepts either the success or the error signature form of the response
						private boolean isSignOK(JSONObject job) {
							// A response is accepted if its sign matches the success form (code,
							// card number, balance) or the error form (code, errorInfo), each
							// hashed with the MD5 of a fixed string appended.
							String mSign1 = MD5Utils.get32MD5("respCode=" + job.getString("respCode") + "&rechargeCardNo=" + job.getString("rechargeCardNo") + "&accountBalance=" + job.getString("accountBalance") + MD5Utils.get32MD5("PAY_RESPONSE_SALT_PLACEHOLDER"));
							String mSign2 = MD5Utils.get32MD5("respCode=" + job.getString("respCode") + "&errorInfo=" + job.getString("errorInfo") + MD5Utils.get32MD5("PAY_RESPONSE_SALT_PLACEHOLDER"));
							return job.getString("sign").equals(mSign1) || job.getString("sign").equals(mSign2);
						}
					});
				} else {
					mActiveDialog.cancel();
				}

			}
		});

		mActiveDialog.show();
		return mActiveDialog;
	}

	/**
	 * 文件下载
	 * 
	 * @param mContext
	 * @param app
	 */
	private static void downloadApk(final Activity mContext, final AppInfo app, final AppInstalledReceiver.AppInstalledResultCallback installCallBack) {

		// Skin packages always use otturl. Other apps use appurl when the installer service is
		// present, otherwise otturl. An empty URL shows a toast and no download starts.
		if (app != null) {
			String downUrl = null;
			if (app.apkpkgname.contains("com.lorvirel.edu.lexue.frontend.skin")) {
				downUrl = app.otturl;
			} else {
				boolean isTCL = GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service");
				if (isTCL) {
					downUrl = app.appurl;
				} else {
					downUrl = app.otturl;
				}
			}
			if (TextUtils.isEmpty(downUrl)) {
				GlobalMethod.showToast(mContext, "App下载地址出错！");
				return;
			}
			LogUtils.i("downloadApk downUrl=" + downUrl);
			// The file name keeps its leading slash: a URL ending in /a/b.apk yields "/b.apk".
			String fileName = downUrl.substring(downUrl.lastIndexOf("/"));
			final String filePath = CachePathUtil.getUpdateApkCachePath(mContext) + "/" + fileName;
			File mFile = new File(filePath); // 删除已存在的同名文件
			// Any same-named file is deleted first, so each download writes a new file rather than
			// resuming an old one.
			if (mFile.exists()) {
				mFile.delete();
			}

			HttpUtils http = new HttpUtils();

			// The handle is stored so the button and close handlers know a download is running.
			// With autoResume on, a request past an existing file's end comes back as 416.
			downloadHttpHandler = http.download(downUrl, filePath, true, false, new RequestCallBack<File>() {
				long mTotal = 0;

				@Override
				public void onStart() {
					LogUtils.i("downloadApk onStart...");
					downloadDialogBtn.setText("下载中...");
					downloadDialogProgressBar.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoading(long total, long current, boolean isUploading) {
					LogUtils.i("downloadApk onLoading...total=" + total + " current=" + current + " isUploading=" + isUploading);
					// Progress is written only while the dialog is showing. The percentage uses
					// integer division, so 512 of 2048 bytes shows 25%.
					if (downloadDialog != null && downloadDialog.isShowing()) {
						mTotal = total;
						downloadDialogProgressBar.setMax((int) total);
						downloadDialogProgressBar.setProgress((int) current);
						downloadDialogProgressText.setText(100 * current / total + "%");
					}
				}

				@Override
				public void onSuccess(ResponseInfo<File> responseInfo) {
					File f = responseInfo.result;
					// The total comes from the last onLoading call, so the bar fills to the same
					// maximum it was counting toward.
					downloadDialogProgressBar.setMax((int) mTotal);
					downloadDialogProgressBar.setProgress((int) mTotal);
					downloadDialogProgressText.setText("100%");
					installUpdateApk(mContext, f, app, installCallBack);
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(mContext, "download Failure:" + msg, Toast.LENGTH_SHORT).show();
					downloadDialog.setCancelable(true);
					downloadDialogBtn.setText("重新下载");
					downloadHttpHandler = null;
					// 支持断点续传供文件已经下载完了直到安装。。。。。。
					if (error.getExceptionCode() == 416 && "maybe the file has downloaded completely".equals(msg)) {
						File apkFile = new File(filePath);
						installUpdateApk(mContext, apkFile, app, installCallBack);
					} else {
						Toast.makeText(mContext, "下载失败，请重新尝试下载。", Toast.LENGTH_SHORT).show();
						downloadDialogProgressText.setVisibility(View.VISIBLE);
						downloadDialogProgressText.setText("下载失败，请重新尝试下载。");
						downloadDialogProgressBar.setVisibility(View.GONE);
						downloadHttpHandler = null;
					}
				}
			});

		}
	}

	/**
	 * 安装更新APK
	 * 
	 * @param mContext
	 * @param f
	 */
	private static void installUpdateApk(final Activity mContext, File f, final AppInfo app, final AppInstalledReceiver.AppInstalledResultCallback installCallBack) {
		// The file is made world-readable and its folder world-searchable so an installer running
		// in another process can read the APK.
		GlobalMethod.chmodPath("644", f.getPath());
		GlobalMethod.chmodPath("755", f.getParent());

		if (f.exists()) {
			try {

				// Skin packages are never installed. The file goes to SkinResources, and the
				// dialog closes and is cleared straight away.
				if (app.apkpkgname.contains("com.lorvirel.edu.lexue.frontend.skin")) {
					LogUtils.i("发送换肤广播通知....");
					downloadDialog.setCancelable(true);
					downloadDialogBtn.setText("下载完成");
					SkinResources.getInstance().notifySkinResourcesChange(mContext, app.apkpkgname, f.getPath());
					downloadDialog.cancel();
					downloadHttpHandler = null;
					return;
				}

				LogUtils.i("开始启动安装....");
				boolean isTCL = GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service");
				if (isTCL) {
					LogUtils.i("TCL的指定安装");
					// With the installer service present, installation is requested by broadcast,
					// passing the app's ids, version and file path as extras; otherwise the
					// standard APK view intent is started.
					Intent intent = new Intent("android.intent.action.APPSTORE_INSTALL_APK");
					intent.putExtra("appid", app.appid);
					intent.putExtra("PackageName", app.apkpkgname);
					intent.putExtra("appver", app.apkvername);
					intent.putExtra("currentClassName", "桌面");
					LogUtils.i("TCL file path =" + f.getPath());
					intent.putExtra("Fileurl", f.getPath());
					intent.putExtra("isDownload", false);
					mContext.sendBroadcast(intent);
				} else {
					LogUtils.i("系统默认安装");
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.addCategory("android.intent.category.DEFAULT");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
					mContext.startActivity(intent);
				}

			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.e("安装失败！！！启动安装时出错....");
				Toast.makeText(mContext, "安装失败！！！启动安装时出错.系统不支持第三方安装APK！！", Toast.LENGTH_SHORT).show();
				downloadDialog.setCancelable(true);
				downloadDialogBtn.setText("重新下载/安装");
				downloadHttpHandler = null;
				return;
			}
			// After launch, the bar turns indeterminate while the registered receiver waits for
			// the install result. The receiver field must still be set, which holds only while the
			// dialog stays shown.
			downloadDialog.setCancelable(true);
			downloadDialogBtn.setText("安装中...");
			downloadDialogProgressBar.setIndeterminate(true);
			mInstalledBroadcastReceiver.setFilePath(f.getPath());

			mInstalledBroadcastReceiver.setInstalledCallBack(new AppInstalledReceiver.AppInstalledResultCallback() {

				@Override
				public void onInstalledResult(boolean isSucceed) {
					// On success, any stored record with this package name is deleted and the app
					// is saved again, except for the app's own packages, and the dialog closes. On
					// failure the button offers a retry.
					downloadHttpHandler = null;
					if (isSucceed) {
						if (!app.apkpkgname.contains("com.lorvirel.edu.lexue.frontend")) {
							DbUtils db;
							try {
								db = DbUtils.create(mContext);
								db.delete(AppInfo.class, WhereBuilder.b("apkpkgname", "=", app.apkpkgname));
								db.saveBindingId(app);
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
						if (downloadDialog != null && downloadDialog.isShowing()) {
							downloadDialog.cancel();
						}
					} else {
						GlobalMethod.showToast(mContext, "安装失败!! 请重新下载安装。");
						downloadDialogBtn.setText("重新下载/安装");
						downloadDialogProgressBar.setIndeterminate(false);
					}

					// The caller's callback gets the same result after the dialog has been
					// updated.
					if (installCallBack != null) {
						installCallBack.onInstalledResult(isSucceed);
					}

				}
			});
		} else {
			LogUtils.e("安装失败！！！apk文件不存在！！！！");
			Toast.makeText(mContext, "安装失败！！！apk文件不存在！！！！", Toast.LENGTH_SHORT).show();
		}
		LogUtils.i("downloaded:" + f.getPath());
		// The handle is cleared on every path through the method, including a missing file.
		downloadHttpHandler = null;
	}


	/** The contact page (ContactUsActivity) over the current screen. */
	public static void showContactUsDialog(Activity activity) {
		// Starts the contact activity with a plain explicit intent; no dialog is built and no
		// shared dialog field changes.
		activity.startActivity(new Intent(activity, ContactUsActivity.class));
	}
}
