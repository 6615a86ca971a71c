/*
 * Personal page of the home screen. It inflates the layout and injects the annotated views. It
 * then fills grid cell 0 with a poster whose URL the server returns, applies the skin, and maps
 * grid clicks to activities, sign-in or the contact dialog. The sign-in state is fetched on resume
 * until one response parses, and signing in sends a request and then re-checks that state. Voice
 * control builds a command map on first query, then focuses and clicks the grid cell that a spoken
 * command names, unless the host activity handles the command first.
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
import com.lorvirel.edu.lexue.frontend.activity.CommonPackageListActivity;
import com.lorvirel.edu.lexue.frontend.activity.HomeActivity;
import com.lorvirel.edu.lexue.frontend.activity.PaidActivity;
import com.lorvirel.edu.lexue.frontend.activity.ShellPrefectureActivity;
import com.lorvirel.edu.lexue.frontend.activity.ShellRechargeActivity;
import com.lorvirel.edu.lexue.frontend.bean.SigninInfo;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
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
 * 个人主页
 */
public class HomePersonalFragment extends HomeBaseFragment implements BaseFragmentActivity.MyISceneListener{
    /**
     * Used as the log prefix and as the page name passed to MobclickAgent in onResume and onPause.
     */
    private static final String TAG = HomePersonalFragment.class.getSimpleName() + " ::: ";
    @ViewInject(R.id.personal_grid_layout)
    private EduGridLayout mGridLayout;

    @ViewInject(R.id.personal_item_signin_text)
    private TextView mSigninTv;
    /***签到信息*/
    private SigninInfo mSigninInfo;

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message 110 comes from onLoadData and moves focus to the grid. Message 200002 asks
            // the host to refresh the shell count when the host implements HomeActionCallback.
            switch (msg.what) {
                case 110:
                    onInitFocused();
                    break;
                case 200002:
                    if(mContext != null && mContext instanceof HomeActionCallback){
                        ((HomeActionCallback)mContext).onRefreshShellCount();
                    }
                    break;


                default:
                    break;
            }
        }
    };
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_personal, container, false); 
		 // Injection must come first, because initChildView, initSkin and initListener all use the
		 // injected mGridLayout.
		 ViewUtils.inject(this, rootView); 
		 initChildView();
         initSkin();
         initListener();
         return rootView;
	}
	private void initChildView() {
		ViewGroup mViewGroup = (ViewGroup) mGridLayout.getChildWithIndex(0);
        if(mViewGroup != null){
            // The shared item layout is inflated into cell 0 only when the cell is empty, so a
            // cell that already has content is not filled twice.
            if(mViewGroup.getChildCount() == 0){
                LayoutInflater.from(getActivity()).inflate(R.layout.common_package_item_lalyut, mViewGroup, true);
            }
            final RoundedImageView mPoster = (RoundedImageView)mViewGroup.findViewById(R.id.item_child_poster);
            TextView mName = (TextView)mViewGroup.findViewById(R.id.item_child_name);
           // This bundled bitmap is shown at once and reused as the fallback if the remote image
           // fails to load.
           final Bitmap defaultBit = BitmapFactory.decodeResource(getResources(),  R.drawable.a_p3_chengzhang_wdrw);
            mPoster.setCornerRadius(15.5f);
		mPoster.setImageBitmap(defaultBit);
            GlobalMethod.setLayerType(mName);
            mName.setText("乐贝专区");
            RequestParams params = new RequestParams();

            // The request carries no parameters, and the response body is used directly as the
            // image URL. It is keyed by hashCode, so onDestroy cancels it.
            HttpHelp.sendPost(hashCode(), com.lorvirel.edu.lexue.frontend.utils.Param.Url.TK_GETIMGPATH, params,new RequestCallBack<String>() {

                @Override
			public void onFailure(HttpException error, String msg) {
				LogUtils.e(TAG+"TK_GETIMGPATH...onFailure!!! "+msg);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				LogUtils.i(TAG+" TK_GETIMGPATH...result=="+ result);
                 // Sets the placeholder that is shown while the server image loads into the
                 // poster.
                 BitmapHelp.getBitmapUtils(getActivity()).configDefaultLoadingImage(R.drawable.a_all_load1_on);
                 BitmapHelp.getBitmapUtils(getActivity()).display(mPoster, result,new BitmapLoadCallBack<RoundedImageView>() {
                     @Override
                     public void onLoadCompleted(RoundedImageView roundedImageView, String uri, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                         roundedImageView.setImageBitmap(bitmap);
                     }

                     @Override
                     public void onLoadFailed(RoundedImageView roundedImageView, String uri, Drawable drawable) {
                         // The fallback is applied only if it has not been recycled; otherwise the
                         // view keeps whatever the loader left.
                         if(roundedImageView != null && defaultBit != null && !defaultBit.isRecycled()){
                             roundedImageView.setImageBitmap(defaultBit);
                         }
                     }
                 });
			}
		});
        }
	}

    @Override
    public void onLoadData() {
        LogUtils.i(TAG+"onLoadData...");
        // Removing the pending message first collapses repeated calls into one focus attempt. For
        // example, calls at 0 ms and 40 ms produce a single message 110 at 140 ms.
        mHandler.removeMessages(110);
        mHandler.sendEmptyMessageDelayed(110, 100);
    }

    @Override
    public void onInitFocused() {
        LogUtils.i(TAG+"onInitFocused...");
        // Focus moves only when the grid has children and either there is no host callback, or the
        // host's focus is not in the navigation bar and this page is current.
        if(mGridLayout != null && mGridLayout.getChildNumber() > 0 && (mClassListener == null || (!mClassListener.isFocusInNav() && mClassListener.isCurrentPage(mPageNum)))){
            View view = mGridLayout.getChildWithIndex(0);
            if(view != null){
                // Focusing in both normal and touch mode, then marking the cell selected, gives
                // cell 0 its highlighted look.
                view.requestFocus();
                view.requestFocusFromTouch();
                view.setSelected(true);
            }
        }
    }
    @Override
	public void onResume() {
		super.onResume();
        LogUtils.i(TAG+" onResume...");
        // Paired with onPageEnd in onPause, so the time this page is shown is reported under TAG.
        MobclickAgent.onPageStart(TAG);
		// After one successful parse the status is cached, so later resumes skip the request.
		if(mSigninInfo == null){
            checkSignin();
        }
	}
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
    /** 检查是否签到  */
    private void checkSignin() {
        // The log shows a query-string form of the call, but the request itself sends taskId and
        // huanId as POST body parameters.
        LogUtils.i("checkSignin...URL="+com.lorvirel.edu.lexue.frontend.utils.Param.Url.CHECK_SIGNIN+"?taskId=1&huanId="+EduApp.getInstance().getHuanId());
        RequestParams params = new RequestParams();
        params.addBodyParameter("taskId", "1");
        params.addBodyParameter("huanId", EduApp.getInstance().getHuanId());
        HttpHelp.sendPost(hashCode(), com.lorvirel.edu.lexue.frontend.utils.Param.Url.CHECK_SIGNIN, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				LogUtils.i("checkSignin...onSuccess...result="+result);
				// An empty body leaves mSigninInfo null, so the next resume or a click on cell 4
				// checks again.
				if(!TextUtils.isEmpty(result)){
					mSigninInfo = JSON.parseObject(result, SigninInfo.class);
					if(mSigninInfo != null){
						mSigninTv.setText(mSigninInfo.reward);
                        // The tag is set to one of two drawable names according to isSignin, and
                        // then the current skin is reapplied to the sign-in text.
                        if(mSigninInfo.isSignin()){
                            mSigninTv.setTag("a_p2_geren_qiandaocg");
                        }else{
                            mSigninTv.setTag("a_p2_geren_qiandao");
                        }
						// Cell 4 is the sign-in cell, matching case 4 in onItemClick.
						View signView = mGridLayout.getChildWithIndex(4).findViewById(R.id.personal_item_signin_text);
						if(signView != null){
                            SkinManager.setViewBackgroundWithCurrentSkin(mContext,  signView , false);
                        }
					}
				}
			}
			@Override
			public void onFailure(HttpException e, String s) {
				e.printStackTrace();
				LogUtils.i("checkSignin...onFailure...smg="+s);
			}
		});
	}
	/**
	 * 签到 
	 */
	private void signin() {
		LogUtils.i("signin...URL="+com.lorvirel.edu.lexue.frontend.utils.Param.Url.SIGNIN+"?taskId=1&huanId="+EduApp.getInstance().getHuanId());
		RequestParams params = new RequestParams();
		// Needs mSigninInfo to be non-null; the only caller, cell 4's click handler, checks this
		// first.
		params.addBodyParameter("taskId", mSigninInfo.taskId);
		params.addBodyParameter("huanId", EduApp.getInstance().getHuanId());
		HttpHelp.sendPost(hashCode(), com.lorvirel.edu.lexue.frontend.utils.Param.Url.SIGNIN, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				LogUtils.i("signin rsult="+result);
				// Only a body of exactly "0" counts as success. Any other body, and any failure,
				// leaves the UI unchanged.
				if(TextUtils.equals("0", result)){
					mSigninTv.setBackgroundResource(R.drawable.a_p2_geren_qiandaocg);
                    mSigninTv.setTag("a_p2_geren_qiandaocg");
					// Re-checking replaces mSigninInfo with the server's new state, so the next
					// click shows the already-signed toast.
					checkSignin();
					DialogUtil.showShellFlyIntoDialog(mContext,mSigninInfo.reward);
					if(mClassListener != null){
						mClassListener.onRefreshShellCount();
					}
				}
			}
			@Override
			public void onFailure(HttpException e, String s) {

			}
		});
	}
	/**
	 * Cell 0 holds the inflated common item, so it is skinned through that item's own ids. Every
	 * other cell is skinned as a whole, along with its background and either its icon or, failing
	 * that, the sign-in text.
	 */
	public void initSkin(){
        if(mGridLayout != null){
                for(int i = 0; i < mGridLayout.getChildNumber(); i++){
                ViewGroup mViewGroup = (ViewGroup) mGridLayout.getChildWithIndex(i);
                switch (i) {
                case 0:
                if(mViewGroup != null){
                        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewGroup.findViewById(R.id.item_child_bg),  false);
                        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewGroup.findViewById(R.id.item_layout), false);
                        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewGroup.findViewById(R.id.item_child_name), false);
                }
                break;
                 default:
                 if(mViewGroup != null){
                     SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewGroup , false);
                     SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewGroup.findViewById(R.id.personal_item_bg_iv) , false);
                     View view = mViewGroup.findViewById(R.id.personal_item_icon);
                     if(view == null){
                         view = mViewGroup.findViewById(R.id.personal_item_signin_text);
                     }
                     if(view != null){
                         SkinManager.setViewBackgroundWithCurrentSkin(mContext, view , false);
                     }
                 }
                    break;
                        }
                }
        }
	}

    private void initListener() {
    	mGridLayout.setOnItemLisetener(new OnItemListener() {
                 @Override
                 public void onItemSelected(ViewGroup parent, View view, int position) {
                     // Selecting any position below 4 sets isTopFocus; positions 4 and above clear
                     // it.
                     if(position < 4){
                         isTopFocus = true;
                     }else{
                         isTopFocus = false;
                     }
                 }

                 @Override
                 public void onItemClick(ViewGroup parent, View view, int position) {
                     // Cases 0, 1, 2, 3 and 5 build an intent. Cases 4 and 6 act in place and
                     // leave it null, and any other position does nothing.
                     Intent intent = null;
                     switch (position) {
                         case 0:
                             intent = new Intent(HomePersonalFragment.this.getActivity(), ShellPrefectureActivity.class);
                             break;
                         case 1://已购
                             intent = new Intent(HomePersonalFragment.this.getActivity(), CommonPackageListActivity.class);
                             intent.putExtra("commonPackageListUI", "history");
                         break;
                         case 2:
                             intent = new Intent(HomePersonalFragment.this.getActivity(), PaidActivity.class);
                         break;
                         case 3://收藏
                             intent = new Intent(HomePersonalFragment.this.getActivity(), CommonPackageListActivity.class);
                             intent.putExtra("commonPackageListUI", "collect");
                         break;
                          case 4://签到
                         	if(mSigninInfo == null){
                                     checkSignin();
                         	}else if(!mSigninInfo.isSignin()){
                                     signin();
                         	}else{
                                         GlobalMethod.showToast(mContext, R.string.today_has_signin);
                         	}
                             break;
                         case 5://乐饭充值
                             intent = new Intent(HomePersonalFragment.this.getActivity(), ShellRechargeActivity.class);
                             break;
                         case 6://联系客服
                             DialogUtil.showContactUsDialog(mContext);
                             break;
                     }
                     if(intent != null){
                         // Touch mode is recorded before launch so that isInTouchModeByClickView
                         // can report it later. mPageNum is used as the request code.
                         isInTouchMode = view.isInTouchMode(); 
                         startActivityForResult(intent, mPageNum);
                     }
                 }
             });
	}
     @Override
     public void onSkinChanged() {
    	// A skin change re-runs the same per-cell skinning as onCreateView.
    	initSkin();
    }
	
	/**
	 * Built on the first voice query and reused after that, so later queries send the same command
	 * set.
	 */
	private HashMap<String,String[]> hashMap = null;
        ISceneListener isceneListener = new ISceneListener() {
            
            @Override
            public String onQuery() {
                String result = null ;
                try{
                    if(hashMap == null){
                        LogUtils.i(TAG + "hashMap == null");
                        // Starts from the shared home voice data and adds each personal entry
                        // keyed by its own text, plus a cancel entry.
                        hashMap = GlobalMethod.addVoiceData("home",null, null, null);
                        hashMap.put(getString(R.string.personal_bought), new String[]{ getString(R.string.personal_bought)});
                        hashMap.put(getString(R.string.personal_collect), new String[]{ getString(R.string.personal_collect)});
                        hashMap.put(getString(R.string.personal_weixin_hint), new String[]{ getString(R.string.personal_weixin_hint)});
                        hashMap.put(getString(R.string.personal_grow_hint), new String[]{ getString(R.string.personal_grow_hint)});
                        hashMap.put(getString(R.string.personal_huanfu), new String[]{ getString(R.string.personal_huanfu)});
                        hashMap.put("取消",ConstantUtil.VOICE_CANCLE_VALUE);
                    }
                    // This scene name must match the _scene value that onExecute checks. If
                    // building the map fails, onQuery returns null.
                    result =  JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity", hashMap, null, null).toString();
                }catch(Exception e){
                    e.getStackTrace();
                }
                return result;
            }
            
            @Override
            public void onExecute(Intent intent) {
                if(GlobalMethod.mFeedback != null){
                    GlobalMethod.mFeedback.begin(intent); 
                }
                int positions = -1;
                // Ignores intents without _scene or whose scene is a different one.
                if (intent.hasExtra("_scene")
                        && intent.getStringExtra("_scene").equals("com.lorvirel.edu.lexue.frontend.activity:HomeActivity")) {
                    if(intent.hasExtra("_command")) {
                        String command = intent.getStringExtra("_command");
                        if("取消".equals(command)){
                        	// The cancel command closes the hosting activity and speaks the exit
                        	// text when a feedback object exists.
                        	HomePersonalFragment.this.mContext.finish();
                        	if(GlobalMethod.mFeedback != null){
                        		GlobalMethod.mFeedback.feedback(getString(R.string.exit), 3);
                        	}
                        }else{
                        	// Requires the host to implement HomeActionCallback. If the host
                        	// handles the command as navigation, the method returns without
                        	// touching the grid.
                        	boolean isSendToMainActivity = mClassListener.byVoiceNavigation(command);
                        	if(!isSendToMainActivity){
	                                // Maps the command text to a grid position. For example, the
	                                // bought-items string gives 1, which matches the
	                                // purchased-list case in onItemClick.
	                                if("乐贝专区".equals(command)){
                                    positions = 0;
                                }else if(getString(R.string.personal_bought).equals(command)){
                                    positions = 1;
                                }else if(getString(R.string.personal_collect).equals(command)){
                                    positions = 3;
                                }else if(getString(R.string.personal_weixin_hint).equals(command)){
                                    positions = 3;
                                }else if(getString(R.string.personal_grow_hint).equals(command)){
                                    positions = 4;
                                }else if(getString(R.string.personal_huanfu).equals(command)){
                                    positions = 5;
                                }
                            }else{
                                return;
                            }
                            // Unmatched commands leave positions at -1, and nothing happens; a
                            // match focuses that cell and clicks it.
                            if(positions != -1){
                                mGridLayout.getChildWithIndex(positions).requestFocus();
                                mGridLayout.getChildWithIndex(positions).requestFocusFromTouch();
                                mGridLayout.getChildWithIndex(positions).performClick();
                            }
                        }
                    }
                }
            }
        };
    @Override
    public void initVoice() {
        // Registers this fragment's scene listener through GlobalMethod with the hosting activity.
        GlobalMethod.initYuYin(isceneListener,mContext);
    }
    @Override
    public void releaseVoice() {
        // Releases the voice registration through GlobalMethod.
        GlobalMethod.release();
    }
}
