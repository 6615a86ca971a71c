/*
 * Shell-area screen with three tabs (gift exchange, rich list and rules), built as radio buttons
 * whose ids equal their index in mFragments. Focusing a tab checks it, which fires the group's
 * change listener and swaps the visible fragment through showFragment, while a bar under the tabs
 * slides to the focused button. onResume reloads the shell balance into the header text, and the
 * up key returns focus to the tab of the fragment currently shown.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.callback.RequestShellCountCallBack;
import com.lorvirel.edu.lexue.frontend.fragment.GiftFragment;
import com.lorvirel.edu.lexue.frontend.fragment.HomeBaseFragment;
import com.lorvirel.edu.lexue.frontend.fragment.RichListFragment;
import com.lorvirel.edu.lexue.frontend.fragment.RulesFragment;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class ShellPrefectureActivity extends BaseFragmentActivity {
	private final String TAG = ShellPrefectureActivity.class.getSimpleName() ;
	
	@ViewInject(R.id.rll_all)
	private RelativeLayout mAllView;
	
	@ViewInject(R.id.details_image_title)
	private ImageView mImageTitle;

	@ViewInject(R.id.shell_nav_scroll)
	private HorizontalScrollView mNavScroll;

	@ViewInject(R.id.shell_rg_nav)
	private RadioGroup mNavRadioGroup;

	@ViewInject(R.id.iv_bar)
	private ImageView mImageBar;

	@ViewInject(R.id.tv_myshell)
	private TextView mShell;

	/**
	 * The order must match mTitls and the button ids: index 0 is gifts, 1 is the rich list and 2
	 * is the rules.
	 */
	private ArrayList<HomeBaseFragment> mFragments;

	private View.OnFocusChangeListener navBtnFocusChangeListener = null;

	private String[] mTitls = { "礼品兑换", "财富榜", "规则说明"};

	/**
	 * Index of the fragment currently shown; showFragment hides this one before showing the new
	 * one.
	 */
	private int currIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.i(TAG+" onCreate...");
		setContentView(R.layout.activity_shell_prefecture);
		ViewUtils.inject(this);

		initFragment();
		initSkin();
	}

	private void initSkin(){
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mImageTitle, false);
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mAllView, true);
		// Sets the title drawable's level to the value defined for this screen.
		mImageTitle.getBackground().setLevel(ConstantUtil.THREE_LEVEL_TITLE_SHELL_PREFECTURE);
		if ((GlobalMethod.getPreferences(getApplicationContext(), "CurrentSkinPackageName")).equals("com.lorvirel.edu.lexue.frontend.skin.yellow"))
        {
			mShell.setTextColor(Color.BLACK);
        } else{
        	mShell.setTextColor(Color.WHITE);
        }
	}
	
	@Override
	protected void onResume() {
		LogUtils.i(TAG+" onResume...");
		// Reloads the balance on every resume; the header text is formatted from
		// ConstantUtil.SHELL_COUNT rather than from the shellCount argument.
		loadShellCount(ConstantUtil.HUAN_ID, new RequestShellCountCallBack() {
			@Override
			public void onResult(double shellCount) {
				mShell.setText(getString(R.string.leBei, ConstantUtil.SHELL_COUNT));
			}
		});
		super.onResume();
	}

	private void initFragment() {
		mFragments = new ArrayList<HomeBaseFragment>();

		mFragments.add(new GiftFragment());
		mFragments.add(new RichListFragment());
		mFragments.add(new RulesFragment());
		
		navBtnFocusChangeListener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The cast relies on this listener being attached only to the navigation
				// RadioButtons created in the loop below.
				RadioButton mRadioButton = (RadioButton) v;
				if (hasFocus) {
					mImageBar.setVisibility(View.VISIBLE);
					LogUtils.i(TAG +"navBtnFocusChangeListener onFocusChange.......currIndex:"+currIndex);
					mRadioButton.requestFocus();
					mRadioButton.requestFocusFromTouch();
					// Checking the button here is what triggers showFragment, so moving focus with
					// the D-pad switches tabs without a click.
					mRadioButton.setChecked(true);
					// The bar moves to the button's x and takes its width over 100 ms, while the
					// button grows to 1.2 times its size.
					PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("x", v.getX());
					FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) mImageBar.getLayoutParams();
					linearParams.width = v.getWidth();
					mImageBar.setLayoutParams(linearParams);
					ObjectAnimator.ofPropertyValuesHolder(mImageBar, pvhX).setDuration(100).start();
					PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1, 1.2f);
					PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1, 1.2f);
					ObjectAnimator.ofPropertyValuesHolder(mRadioButton, pvhScaleX, pvhScaleY).setDuration(100).start();
				} else {
					// Losing focus hides the bar and snaps the button's scale back to 1 in 10 ms.
					mImageBar.setVisibility(View.INVISIBLE);
					PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1);
					PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1);
					ObjectAnimator.ofPropertyValuesHolder(mRadioButton, pvhScaleX, pvhScaleY).setDuration(10).start();
				}
			}
		};
		
		mNavRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is the id set in the loop below, which equals the fragment index.
				showFragment(checkedId);
			}
		});
		// 动态生成
		RadioButton rb = null;
		for (int i = 0; i < mTitls.length; i++) {
			rb = (RadioButton) getLayoutInflater().inflate(R.layout.shell_nav_radiobutton, null);
			// The id equals the loop index, so showFragment can use a checked id directly as an
			// index into mFragments.
			rb.setId(i);
			// The focus listener is wrapped by FocusedSoundProxy.bind and cast back, so the
			// returned object must implement OnFocusChangeListener.
			rb.setOnFocusChangeListener((View.OnFocusChangeListener) new FocusedSoundProxy().bind(
					navBtnFocusChangeListener, getApplicationContext()));
			rb.setText(mTitls[i]);
            if ((GlobalMethod.getPreferences(getApplicationContext(), "CurrentSkinPackageName")).equals("com.lorvirel.edu.lexue.frontend.skin.yellow"))
            {
            	 rb.setTextColor(Color.BLACK);
            } else{
            	 rb.setTextColor(Color.WHITE);
            }
			mNavRadioGroup.addView(rb);
		}
	}

	private void showFragment(int index) {
		// Skips the transaction once the activity is finishing.
		if (mContext != null && !mContext.isFinishing()) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// Each fragment is added on its first selection and afterwards only hidden or shown.
			// For example, picking 0 first while currIndex is 0 adds, hides and then shows
			// fragment 0, leaving it visible; picking 1 next adds 1 and hides 0.
			if (!mFragments.get(index).isAdded()) {
				ft.add(R.id.shell_fragment_content, mFragments.get(index));
			}

			ft.hide(mFragments.get(currIndex));
			ft.show(mFragments.get(index));
			// The commit is allowed after state has been saved, and executePendingTransactions
			// applies it at once, so isAdded is already true on the next call.
			ft.commitAllowingStateLoss();
			getSupportFragmentManager().executePendingTransactions();
			currIndex = index;
		}
	}

	@Override
	protected void onPause() {
		LogUtils.i(TAG+" onPause...");
		super.onPause();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		switch (keyCode) {
		// Up returns focus to the current tab. If the group is null or there are no fragments,
		// this case falls through to the default handling.
		case KeyEvent.KEYCODE_DPAD_UP:
			// 焦点回到当前导航按钮
			if (mNavRadioGroup != null && !mFragments.isEmpty()) {
				View segmentChild = mNavRadioGroup.getChildAt(currIndex);
				segmentChild.requestFocus();
				handled = true;
				break;
			}

		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		} 
		return handled;
	}
}
