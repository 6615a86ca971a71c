/*
 * Builds the personal-center page as a grid of items: item 0 shows a poster fetched from the
 * server, item 4 is a daily sign-in button, and the other items open activities. onCreateView
 * injects the views and then fills item 0, applies the current skin and installs the grid's item
 * listener, in that order. onLoadData posts message 110 with a delay, and the handler turns it
 * into onInitFocused, which moves focus to the first item. The sign-in state lives in mSigninInfo,
 * shared by checkSignin, signin and the click handler, so signing in only happens after a status
 * check has filled it. A voice listener builds a command map once, then maps recognized commands
 * to grid positions, focusing and clicking the matching item.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.BaseFragmentActivity;
import com.lorvirel.edu.lexue.frontend.activity.ChongZhiActivity;
import com.lorvirel.edu.lexue.frontend.activity.CommonPackageListActivity;
import com.lorvirel.edu.lexue.frontend.activity.PaidActivity;
import com.lorvirel.edu.lexue.frontend.activity.SettingActivity;
import com.lorvirel.edu.lexue.frontend.activity.ShellPrefectureActivity;
import com.lorvirel.edu.lexue.frontend.bean.SigninInfo;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.util.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.Param;
import com.lorvirel.edu.lexue.frontend.view.MyGridLayout;
import com.lorvirel.edu.lexue.frontend.view.RoundedImageView;
import com.iflytek.xiri.scene.ISceneListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.paster.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * @Description： 个人中心页面
 */
public class PersonalFragment extends BaseFragment
        implements BaseFragmentActivity.MyISceneListener {

    /**
     * Used both as the log prefix and as the page name given to MobclickAgent, so the onPageStart
     * and onPageEnd calls always pair on the same string.
     */
    private static final String TAG = PersonalFragment.class.getSimpleName() + " ::: ";

    /**
     * Filled by ViewUtils.inject in onCreateView, so it is null before that runs. Positions used
     * below: 0 poster item, 1 to 3 and 5 to 6 activity launchers, 4 sign-in.
     */
    @ViewInject(R.id.personal_grid_layout)
    private MyGridLayout mGridLayout;

    //签到信息
    private SigninInfo mSigninInfo;
    //签到按钮
    @ViewInject(R.id.personal_item_signin_text)
    private TextView mSigninTv;

    /**
     * Handler bound to the looper of the thread that constructs the fragment. Only message 110 is
     * acted on, and only onLoadData schedules it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // 110: request initial focus
                case 110:
                    onInitFocused();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_personal, container, false);
        // Injection must come first, because each init method below reads mGridLayout and the
        // other injected fields.
        ViewUtils.inject(this, rootView);

        // initChildView runs before initSkin so the views inflated into item 0 already exist when
        // initSkin looks up item_child_bg, item_layout and item_child_name.
        initChildView();
        initSkin();
        initListener();

        return rootView;
    }

    private void initChildView() {
        final ViewGroup mViewGroup;

        // Item 0 is an empty container unless it already has children. The shared package-item
        // layout is inflated into it only when it has none, so a repeated call does not add a
        // second copy.
        mViewGroup = (ViewGroup) mGridLayout.getChildWithIndex(0);
        if (mViewGroup != null) {
            if (mViewGroup.getChildCount() == 0) {
                LayoutInflater.from(getActivity())
                        .inflate(R.layout.common_package_item_lalyut,
                                mViewGroup,
                                true);
            }

            final RoundedImageView mPoster = (RoundedImageView) mViewGroup
                    .findViewById(R.id.item_child_poster);
            TextView mName = (TextView) mViewGroup.findViewById(R.id.item_child_name);

            // Local default poster, shown at once and reused in onLoadFailed. It is final so the
            // anonymous callbacks can capture it.
            final Bitmap defaultBit = BitmapFactory.decodeResource(
                    getResources(), R.drawable.a_p3_chengzhang_wdrw);
            mPoster.setCornerRadius(15.5f);
            mPoster.setImageBitmap(defaultBit);

            GlobalMethod.setLayerType(mName);
            mName.setText("乐贝专区");

            RequestParams params = new RequestParams();
            // POST with no body parameters. The response body is not parsed: the whole string is
            // used directly as the image URL below.
            HttpHelp.sendPost(Param.Url.TK_GETIMGPATH,
                    params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException error, String message) {
                            LogUtils.e(TAG + "TK_GETIMGPATH...onFailure!!! " + message);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String result = responseInfo.result;
                            LogUtils.i(TAG + " TK_GETIMGPATH...result==" + result);
                            // The loading placeholder is configured on the helper's BitmapUtils
                            // before display, so it applies to this load.
                            BitmapHelp.getBitmapUtils(getActivity())
                                    .configDefaultLoadingImage(R.drawable.a_all_load1_on);
                            BitmapHelp.getBitmapUtils(getActivity()).display(mPoster, result,
                                    new BitmapLoadCallBack<RoundedImageView>() {
                                        @Override
                                        public void onLoadCompleted(RoundedImageView roundedImageView,
                                                String url, Bitmap bitmap,
                                                BitmapDisplayConfig bitmapDisplayConfig,
                                                BitmapLoadFrom bitmapLoadFrom) {
                                            roundedImageView.setImageBitmap(bitmap);
                                        }

                                        @Override
                                        public void onLoadFailed(RoundedImageView roundedImageView,
                                                String s, Drawable drawable) {
                                            // On load failure the poster falls back to the default
                                            // bitmap, but only while the view exists and the
                                            // bitmap has not been recycled.
                                            if (roundedImageView != null) {
                                                if (defaultBit != null && !defaultBit.isRecycled()) {
                                                    roundedImageView.setImageBitmap(defaultBit);
                                                }
                                            }
                                        }
                                    });
                        }
                    });

        }
    }

    @Override
    public void onLoadData() {
        LogUtils.i(TAG + "onLoadData...");
        // Removing any pending 110 first collapses bursts of calls into one focus request. For
        // example, calls 50 ms apart produce a single onInitFocused about 100 ms after the last
        // call.
        mHandler.removeMessages(110);
        mHandler.sendEmptyMessageDelayed(110, 100L);
    }

    @Override
    public void onInitFocused() {
        LogUtils.i(TAG + "onInitFocused...");
        // Focus is taken only when the grid has children. It also requires either that there is no
        // class listener, or that focus is not in the navigation bar and this fragment's mPageNum
        // is the current page.
        if (mGridLayout != null && mGridLayout.getChildNumber() > 0) {
            if (mClassListener == null
                    || (!mClassListener.isFocusInNav() && (mClassListener.isCurrentPage(mPageNum)))) {
                View view = mGridLayout.getChildWithIndex(0);
                if (view != null) {
                    // Both focus calls are made so item 0 takes focus whether or not the view is
                    // in touch mode. setSelected then marks it as selected.
                    view.requestFocus();
                    view.requestFocusFromTouch();
                    view.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG + " onResume...");
        MobclickAgent.onPageStart(TAG);

        // The status is fetched only while mSigninInfo is null. An empty body or a failed request
        // leaves it null, so the next resume retries, while a successful parse stops further
        // checks on resume.
        if (mSigninInfo == null) {
            checkSignin();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    private void checkSignin() {
        LogUtils.i("checkSignin...");
        RequestParams params = new RequestParams();
        // The status check always sends task id "1". signin instead sends the taskId returned in
        // mSigninInfo.
        params.addBodyParameter("taskId", "1");
        params.addBodyParameter("huanId", EduApp.getInstance().getHuanId());
        HttpHelp.sendPost(Param.Url.CHECK_SIGNIN, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        LogUtils.i("checkSignin...onSuccess...result=" + result);

                        // An empty body leaves mSigninInfo as it was, and on a first check that
                        // means null, so a click on item 4 will check again.
                        if (!TextUtils.isEmpty(result)) {
                            mSigninInfo = JSON.parseObject(result, SigninInfo.class);

                            if (mSigninInfo != null) {
                                // The reward text is shown on the button. The tag is then set to
                                // the name of the signed or not-signed background before the skin
                                // is reapplied below.
                                mSigninTv.setText(mSigninInfo.reward);
                                if (mSigninInfo.isSignin()) {
                                    mSigninTv.setTag("a_p2_geren_qiandaocg");
                                } else {
                                    mSigninTv.setTag("a_p2_geren_qiandao");
                                }

                                // The view is looked up again inside grid item 4 and reapplied
                                // with the current skin, which picks up the new tag.
                                View signView = mGridLayout.getChildWithIndex(4)
                                        .findViewById(R.id.personal_item_signin_text);
                                if (signView != null) {
                                    SkinManager.setViewBackgroundWithCurrentSkin(mContext,
                                            signView,
                                            false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String message) {
                        error.printStackTrace();
                        LogUtils.i("checkSignin...onFailure...smg=" + message);
                    }
                });
    }

    /**
     * @Description: 签到动作
     */
    private void signin() {
        RequestParams params = new RequestParams();
        // Precondition: mSigninInfo must be non-null. The only caller is click case 4, and it
        // calls this method only after that null check.
        params.addBodyParameter("taskId", mSigninInfo.taskId);
        params.addBodyParameter("huanId", EduApp.getInstance().getHuanId());
        HttpHelp.sendPost(Param.Url.SIGNIN, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        // Only a body exactly equal to "0" counts as success. Any other body, or a
                        // failed request, leaves the button and state untouched.
                        if (TextUtils.equals("0", result)) {
                            // The button switches to the signed background at once. checkSignin
                            // then refreshes mSigninInfo, so a later click finds it signed and
                            // shows the toast. Next come the reward dialog and a request to the
                            // listener to refresh the shell count.
                            mSigninTv.setBackgroundResource(R.drawable.a_p2_geren_qiandaocg);
                            mSigninTv.setTag("a_p2_geren_qiandaocg");
                            checkSignin();
                            DialogUtil.showShellFlyIntoDialog(mContext, mSigninInfo.reward);
                            if (mClassListener != null) {
                                mClassListener.onRefreshShellCount();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String message) {

                    }
                });
    }

    /**
     * Also run from onSkinChanged, so every skin switch restyles each grid child. Item 0 gets
     * three inner views styled, and every other item gets its container, its bg image and one
     * foreground view styled.
     */
    public void initSkin() {
        if (mGridLayout != null) {
            ViewGroup mViewGroup;
            for (int i = 0; i < mGridLayout.getChildNumber(); i++) {
                mViewGroup = (ViewGroup) mGridLayout.getChildWithIndex(i);
                switch (i) {
                    case 0:
                        if (mViewGroup != null) {
                            SkinManager
                                    .setViewBackgroundWithCurrentSkin(mContext,
                                            mViewGroup
                                                    .findViewById(R.id.item_child_bg),
                                            false);
                            SkinManager
                                    .setViewBackgroundWithCurrentSkin(mContext,
                                            mViewGroup
                                                    .findViewById(R.id.item_layout),
                                            false);

                            SkinManager
                                    .setViewBackgroundWithCurrentSkin(mContext,
                                            mViewGroup
                                                    .findViewById(R.id.item_child_name),
                                            false);
                        }
                        break;

                    default:
                        if (mViewGroup != null) {
                            SkinManager
                                    .setViewBackgroundWithCurrentSkin(mContext,
                                            mViewGroup,
                                            false);
                            SkinManager
                                    .setViewBackgroundWithCurrentSkin(mContext,
                                            mViewGroup
                                                    .findViewById(R.id.personal_item_bg_iv),
                                            false);
                            // Items without personal_item_icon fall back to the sign-in text view.
                            // This is how the sign-in item's button background is skinned.
                            View view = mViewGroup.findViewById(R.id.personal_item_icon);
                            if (view == null) {
                                view = mViewGroup.findViewById(R.id.personal_item_signin_text);
                            }

                            if (view != null) {
                                SkinManager.setViewBackgroundWithCurrentSkin(mContext,
                                        view,
                                        false);
                            }
                        }
                        break;
                }
            }
        }
    }

    private void initListener() {

        mGridLayout.setOnItemLisetener(new MyGridLayout.OnItemListener() {

            @Override
            public void onItemLastSelected(View view, int position) {

            }

            @Override
            public void onItemCurrentSelected(View view, int position) {
                // Positions 0 to 3 set isTopFocus true, and position 4 and above set it false.
                if (position < 4) {
                    isTopFocus = true;
                } else {
                    isTopFocus = false;
                }
            }

            @Override
            public void onItemClicked(View view, int position) {
                // The intent stays null for position 4 and for any unknown position, so no
                // activity is started for those.
                Intent intent = null;
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), ShellPrefectureActivity.class);
                        break;

                    case 1:
                        intent = new Intent(getActivity(), CommonPackageListActivity.class);
                        // The extra tells the shared list activity which list to show: "history"
                        // here and "collect" for position 3.
                        intent.putExtra("commonPackageListUI", "history");
                        break;

                    case 2:
                        intent = new Intent(getActivity(), PaidActivity.class);
                        break;

                    case 3:
                        intent = new Intent(getActivity(), CommonPackageListActivity.class);
                        intent.putExtra("commonPackageListUI", "collect");
                        break;

                    case 4:
                        // Three sign-in states: status unknown triggers a recheck, not signed
                        // triggers a sign-in, and already signed shows a toast.
                        if (mSigninInfo == null) {
                            checkSignin();
                        } else if (!mSigninInfo.isSignin()) {
                            signin();
                        } else {
                            GlobalMethod.showToast(mContext, R.string.today_has_signin);
                        }
                        break;

                    case 5:
                        intent = new Intent(getActivity(), ChongZhiActivity.class);
                        break;

                    case 6:
                        intent = new Intent(getActivity(), SettingActivity.class);
                        break;

                    default:
                        break;
                }
                if (intent != null) {
                    // The view's touch mode is recorded before launching. mPageNum is passed as
                    // the request code.
                    isInTouchMode = view.isInTouchMode();
                    startActivityForResult(intent, mPageNum);
                }
            }
        });
    }

    @Override
    public void onSkinChanged() {
        initSkin();
    }

    /**
     * Voice command map, built on the first onQuery and reused after that. It stays null until
     * voice is queried.
     */
    private HashMap<String, String[]> hashMap = null;
    @Override
    public void initVoice() {
        // Registers isceneListener with the voice helper. releaseVoice undoes this through
        // GlobalMethod.release.
        GlobalMethod.initYuYin(isceneListener, mContext);
    }

    @Override
    public void releaseVoice() {
        GlobalMethod.release();
    }
    ISceneListener isceneListener = new ISceneListener() {
        @Override
        public String onQuery() {
            String result = null;

            //init command list
            try {
                // Built once: it starts from the "home" command set returned by addVoiceData, then
                // adds five labels, each mapped to itself, plus a cancel entry.
                if (hashMap == null) {
                    LogUtils.i(TAG + "hashMap == null");
                    hashMap = GlobalMethod.addVoiceData("home", null, null,
                            null);
                    hashMap.put(getString(R.string.personal_bought),
                            new String[] { getString(R.string.personal_bought) });
                    hashMap.put(getString(R.string.personal_collect),
                            new String[] { getString(R.string.personal_collect) });
                    hashMap.put(getString(R.string.personal_weixin_hint),
                            new String[] { getString(R.string.personal_weixin_hint) });
                    hashMap.put(getString(R.string.personal_grow_hint),
                            new String[] { getString(R.string.personal_grow_hint) });
                    hashMap.put(getString(R.string.personal_huanfu),
                            new String[] { getString(R.string.personal_huanfu) });
                    hashMap.put("取消",
                            ConstantUtil.VOICE_CANCLE_VALUE);
                }

                // The scene name must match the one onExecute checks, or executed commands are
                // ignored.
                result = JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity",
                        hashMap, null, null).toString();
            } catch (Exception e) {
                // Any exception leaves result null, so the listener returns null for this query.
                e.getStackTrace();
            }

            return result;
        }

        @Override
        public void onExecute(Intent intent) {
            // Feedback, when present, is started before the command is handled.
            if (GlobalMethod.mFeedback != null) {
                GlobalMethod.mFeedback.begin(intent);
            }

            int child = -1;

            // Only intents tagged with this page's scene name are handled, and others are ignored.
            if (intent.hasExtra("_scene")
                    && intent.getStringExtra("_scene")
                    .equals("com.lorvirel.edu.lexue.frontend.activity:HomeActivity")) {
                if (intent.hasExtra("_command")) {
                    // The cancel command finishes the host activity. Other commands are offered to
                    // the class listener's voice navigation first, and only those it does not
                    // consume are mapped to grid positions.
                    String cmd = intent.getStringExtra("_command");

                    if ("取消".equals(cmd)) {
                        mContext.finish();
                        if (GlobalMethod.mFeedback != null) {
                            GlobalMethod.mFeedback.feedback(getString(R.string.exit),
                                    3);
                        }
                    } else if (!mClassListener.byVoiceNavigation(cmd)) {
                        // map the spoken command to a grid item position
                        if ("乐贝专区".equals(cmd)) {
                            child = 0;
                        } else if (getString(R.string.personal_bought).equals(cmd)) {
                            child = 1;
                        } else if (getString(R.string.personal_collect).equals(cmd)) {
                            child = 3;
                        } else if (getString(R.string.personal_weixin_hint).equals(cmd)) {
                            child = 3;
                        } else if (getString(R.string.personal_grow_hint).equals(cmd)) {
                            child = 4;
                        } else if(getString(R.string.personal_huanfu).equals(cmd)){
                            child = 5;
                        }

                        // child stays -1 for an unmatched command, so nothing happens. Otherwise
                        // the item is focused and clicked. For example, the grow-hint label maps
                        // to 4, which clicks the sign-in item.
                        if (child != -1) {
                            mGridLayout.getChildWithIndex(child).requestFocus();
                            mGridLayout.getChildWithIndex(child).requestFocusFromTouch();
                            mGridLayout.getChildWithIndex(child).performClick();
                        }
                    }
                }
            }
        }
    };
}
