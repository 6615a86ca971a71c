/*
 * Loads up to seven recommended packages for the current class from the server, shows them in a
 * grid, and opens an app, zone or topic list, web page, task list or details screen for a clicked
 * item, depending on its media property. onResume calls loadData only while nothing is loaded.
 * loadData either restores focus to the saved position or posts message 110 so the handler focuses
 * the first cell. When a detail screen returns result code 1000, checkOrderIsBuy asks the server
 * whether the selected package is bought and redraws the grid. A voice scene listener builds its
 * command set from the loaded items and executes commands against the download dialog, navigation
 * or the grid. mPosition links selection, the purchase check and focus restore.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.BaseFragmentActivity;
import com.lorvirel.edu.lexue.frontend.activity.CommonWebActivity;
import com.lorvirel.edu.lexue.frontend.activity.DetailsActivity;
import com.lorvirel.edu.lexue.frontend.activity.PrefecturePackageListActivity;
import com.lorvirel.edu.lexue.frontend.activity.TaskListActivity;
import com.lorvirel.edu.lexue.frontend.adapter.RecommendAdapter;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
import com.iflytek.xiri.scene.ISceneListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.paster.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;

public class HomeRecommendFragment extends HomeBaseFragment implements BaseFragmentActivity.MyISceneListener{
	/**
	 * Used both as the log prefix and as the analytics page name passed to onPageStart and
	 * onPageEnd.
	 */
	private static final String TAG = HomeRecommendFragment.class.getSimpleName() + " ::: ";
	@ViewInject(R.id.recommend_grid_layout)
	private EduGridLayout mGridLayout;
	/**
	 * Stays null until a response with count above zero arrives, and is reset to null when a
	 * response has no items, so null or count 0 means nothing to show.
	 */
	private PackageInfoList mProductList = null;
	private RecommendAdapter mRecommendAdapter = null;
	private String pid;
	/**
	 * Index of the most recently selected grid cell; checkOrderIsBuy and the focus-restore steps
	 * read it, so it must still point into mProductList.info when they run.
	 */
	private int mPosition = 0;

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
		ViewUtils.inject(this, rootView);
		// The grid stays hidden until a successful load makes it visible.
		mGridLayout.setVisibility(View.INVISIBLE);
		// getArguments() must be non-null here; a missing "pid" leaves pid null, which later
		// counts as empty and enables automatic first-cell focus.
		pid = getArguments().getString("pid");
		LogUtils.i(TAG + " ================================PID=" + pid);
		initListener();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		LogUtils.i(TAG + " onResume...");
		// Reloads only when class info is set and no items are held, so coming back from another
		// screen keeps the existing grid instead of refetching.
		if(mClassInfo != null && (mProductList == null || mProductList.info == null || mProductList.info.isEmpty()))
			loadData(false);
	}
	
	@Override
	public void onPause() {
		LogUtils.i(TAG + " onPause...");
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}
	
	@Override
	public void onDestroy() {
		LogUtils.i(TAG + " onDestroy...");
		super.onDestroy();
	}
	
	@Override
	public void onInitFocused() {

	}
	
	@Override
	public void onLoadData() {
		if(mProductList != null && mProductList.info != null && !mProductList.info.isEmpty()){
			LogUtils.i(TAG + "对焦点进行处理=================");
			// Clearing a pending 110 before sending it keeps repeated calls from queuing several
			// focus requests.
			mHandler.removeMessages(110);
			mHandler.sendEmptyMessage(110);
		}
	}

	/**
	 * isInitFocus true focuses the cell at mPosition after loading; false (as onResume passes) may
	 * post the delayed first-cell focus instead.
	 */
	private void loadData(final boolean isInitFocus) {
		if(!GlobalMethod.isNetworkAvailable(getActivity())){
			DialogUtil.cancelProgressDialog();
			if(isVisibled())
				GlobalMethod.showToast(getActivity(), R.string.network_not_available);
			// The error layout is shown only when nothing was loaded before, so an existing grid
			// stays in place when the network drops.
			if(mProductList == null || mProductList.count == 0)
				showLoadWrong();
		}else{
			String device = "ott";
			// device is "tcl" when that package is installed and "ott" otherwise, and is sent as a
			// request parameter.
			if (GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")) {
				device = "tcl";
			}
			// Cancels any request still pending for this URL so an older response cannot land
			// after the new one.
			HttpHelp.cancel(new String[]{Param.Url.GET_PACKAGE_INFO });
			RequestParams params = new RequestParams();
			params.addBodyParameter("classId", "" + mClassInfo.id);
			params.addBodyParameter("huanId", "" +EduApp.getInstance().getHuanId());
			params.addBodyParameter("pageNo", "" +1);
			params.addBodyParameter("pageSize", "7");
			params.addBodyParameter("device", "" + device);
			LogUtils.i(TAG + "loadData url=="+Param.Url.GET_PACKAGE_INFO+"?classId="+mClassInfo.id+"&huanId="+EduApp.getInstance().getHuanId()+"&clientCode=standard&pageNo=1&pageSize=7&device="+device);
			HttpHelp.sendPost(hashCode(),Param.Url.GET_PACKAGE_INFO, params, new RequestCallBack<String>() {

				@Override
				public void onStart() {
					mGridLayout.setVisibility(View.INVISIBLE);
					showLoadingLayout();
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					LogUtils.e(TAG + "loadData...onFailure!!! " + msg);
					if(mProductList == null || mProductList.count == 0)
						showLoadWrong();
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String result = responseInfo.result;
					LogUtils.i(TAG + "loadData onSuccess result==" + result);
					// A response arriving after the fragment is detached only hides the loading
					// layout, because the code below needs the activity.
					if(getActivity() == null){
						hideLoadingLayout();
						return;
					}
					if(GlobalMethod.isSucceedForHttpResponse(result,getActivity().getApplicationContext(),true)){
						// The "info" field is read as a string and parsed again into
						// PackageInfoList.
						String datas = JSON.parseObject(result).getString("info");
						mProductList = JSON.parseObject(datas, PackageInfoList.class);
						// A new adapter is built on each successful load; a parsed list with count
						// 0 is set to null so the check below shows the error layout.
						if(mProductList != null && mProductList.count > 0){
							mRecommendAdapter = new RecommendAdapter(mContext,mGridLayout);
							mRecommendAdapter.setPid(pid);
							mRecommendAdapter.setData(mProductList.info);
							hideLoadingLayout();
							mGridLayout.setVisibility(View.VISIBLE);
							if(isInitFocus){
								// getChildWithIndex can return null when mPosition is past the
								// built cells, so focus is requested only when a view exists.
								View view = mGridLayout.getChildWithIndex(mPosition);
								if(view != null){
									view.requestFocus();
									view.requestFocusFromTouch();
								}
							}else{
								// With a pid argument no automatic focus is posted; without one
								// the first cell is focused after 600 ms.
								if(TextUtils.isEmpty(pid)){
									mHandler.removeMessages(110);
									mHandler.sendEmptyMessageDelayed(110,600);
								}
							}
							return;
						}else{
							mProductList = null;
						}
					}
					if(mProductList == null || mProductList.count == 0)
						showLoadWrong();
				}
			});
		}
	}
	
	private void initListener(){
		mGridLayout.setOnItemLisetener(new OnItemListener() {
			@Override
			public void onItemSelected(ViewGroup parent, View view, int position) {
				mPosition = position;
				// Indices 0 to 3 set isTopFocus true and any later index sets it false; the click
				// path and purchase check also rely on mPosition.
				if(position < 4){
					isTopFocus = true;
				}else{
					isTopFocus = false;
				}
			}

			@Override
			public void onItemClick(ViewGroup parent, View view, int position) {
				Intent intent = null;
				// Clicks past the adapter's count, or before any adapter exists, leave intent null
				// so nothing starts.
				if(mRecommendAdapter != null && position < mRecommendAdapter.getCount()){
					PackageInfo mProduct = mRecommendAdapter.getItem(position);
					// mediaProperty is compared ignoring case; "app" starts the app directly and
					// leaves intent null, and any other or null value falls through to
					// DetailsActivity.
					if("app".equalsIgnoreCase(mProduct.mediaProperty)){
						startApp(mProduct);
					} else if ("topic".equalsIgnoreCase(mProduct.mediaProperty) 
							|| "zone".equalsIgnoreCase(mProduct.mediaProperty)) {
						intent = new Intent(mContext, PrefecturePackageListActivity.class);
						intent.putExtra("pid", mProduct.pid);
						intent.putExtra("bgPoster",mProduct.icon);
						intent.putExtra("mediaProperty",mProduct.mediaProperty);
					}else if("web".equalsIgnoreCase(mProduct.mediaProperty)){
						intent = new Intent(mContext, CommonWebActivity.class);
						intent.putExtra("webUrl", mProduct.webAddress);
					}else if("task".equalsIgnoreCase(mProduct.mediaProperty)){
						intent = new Intent(getActivity(), TaskListActivity.class);
					}else {
						intent = new Intent(mContext, DetailsActivity.class);
						intent.putExtra("pid", mProduct.pid);
					}
				}
				if (intent != null && view != null) {
					// Touch mode is recorded before launching; mPageNum is the request code that
					// onActivityResult matches.
					isInTouchMode = view.isInTouchMode();
			        startActivityForResult(intent, mPageNum);
				}
				LogUtils.i(TAG + " ::: onItemClicked...position==" + position);

			}
		});
	}

	@Override
	public void onSkinChanged() {
		if(mProductList != null && mProductList.count > 0 && mRecommendAdapter != null){
			mRecommendAdapter.setData(mProductList.info);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.i(TAG + "requestCode==" + requestCode +" resultCode=="+resultCode);
		// Only a return to this page's request code with result code 1000 triggers the purchase
		// re-check, and only while items and an adapter exist.
		if (requestCode == mPageNum && resultCode == 1000) {
			if(mProductList != null && mProductList.count > 0 && mRecommendAdapter != null){
				checkOrderIsBuy();
			}
		}
	}
	
	/**
	 * Message 110 focuses and selects the first cell only when the grid has children and either
	 * there is no class listener or focus is outside the navigation and this page is current.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				if(mGridLayout != null && mGridLayout.getChildNumber() > 0 && 
					((mClassListener == null) || 
							(!mClassListener.isFocusInNav() && mClassListener.isCurrentPage(mPageNum)))){
					View view = mGridLayout.getChildWithIndex(0);
					if(view != null){
						view.requestFocus();
						view.requestFocusFromTouch();
						view.setSelected(true);
						LogUtils.i(TAG + " Handler 对焦点进行处理=================");
					}
				}
				break;

			default:
				break;
			}
		};
	};
	
    /**
     * Queries purchase status for the package at mPosition; a "deal" other than "-1" marks it
     * "true", clears the cell's focus, rebinds the grid and refocuses the cell after 400 ms.
     * Failures and non-success responses change nothing.
     */
    public void checkOrderIsBuy(){
    	RequestParams orderParams = new RequestParams();
        orderParams.addBodyParameter("pid", mProductList.info.get(mPosition).pid);
        orderParams.addBodyParameter("huanId", EduApp.getInstance().getHuanId());
        HttpHelp.sendPost(hashCode(),Param.Url.QUERY_ORDER_ISBUY_BY_PID, orderParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                
            }
            @Override
            public void onSuccess(ResponseInfo<String> order) {
                String result = order.result;
                LogUtils.i("is buy result=" + result);
                if (getActivity() == null) {
                    return;
                }
                if (GlobalMethod.isSucceedForHttpResponse(result,getActivity().getApplicationContext(),false)){
                   // The response's "info" must be a JSON object carrying a "deal" string.
                   String isBuy = (String) ((JSONObject) JSON.parseObject(result).get("info")).getString("deal");
                   LogUtils.i("isBuyFlag="+isBuy);
                   if (!"-1".equals(isBuy)) {
                       mProductList.info.get(mPosition).deal = "true";
                       View view = mGridLayout.getChildWithIndex(mPosition);
                       if(view != null){
                       	view.clearFocus();
                       	view.setSelected(false);
                       	}
                       mRecommendAdapter.setData(mProductList.info);
                       // The 400 ms delay gives the rebound grid time to rebuild its cells before
                       // focus is requested again.
                       new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							View view = mGridLayout.getChildWithIndex(mPosition);
							if(view != null){
								view.requestFocus();
								view.requestFocusFromTouch();
								view.setSelected(true);
							}
						}
                       	
					}, 400);
                   }
                }
            }
        });
    }

    //----------------------------------------------------------语音模块部分------------------
    private HashMap<String, String[]> hashMap ;
	
	//命令监听器
	ISceneListener isceneListener = new ISceneListener() {
		// Handles only intents for the HomeActivity scene that carry a "_command"; other intents
		// only start feedback.
		@Override
		@SuppressWarnings("static-access")
		public void onExecute(Intent intent)
        {
			if(GlobalMethod.mFeedback != null){
				GlobalMethod.mFeedback.begin(intent);
			}
			
			if(intent.hasExtra("_scene") && intent.getStringExtra("_scene").equals("com.lorvirel.edu.lexue.frontend.activity:HomeActivity") && intent.hasExtra("_command")){
				String command = intent.getStringExtra("_command");
				//判断下载框是否在显示
				if(DialogUtil.isShowDownloadDialog()){
					if(mContext.getString(R.string.download_now).equals(command)){
						// An empty button label makes the command only report have_download
						// instead of clicking.
						if(!DialogUtil.downloadDialogBtn.getText().toString().equals("")){
							DialogUtil.downloadDialogBtn.performClick();
						}else{
							GlobalMethod.mFeedback.feedback(getString(R.string.have_download), 3);
						}
					}else if("取消".equals(command)){
						// Cancel closes the download dialog unless its button shows the
						// downloading text, in which case it only reports having_download.
						if(!DialogUtil.downloadDialogBtn.getText().toString().equals(getString(R.string.downloading))){
							DialogUtil.downloadDialog.cancel();
						}else{
							GlobalMethod.mFeedback.feedback(getString(R.string.having_download), 3);
						}
					}
				}else{
					if("取消".equals(command)){
						// Outside the dialog, the cancel command finishes the whole activity.
						mContext.finish();
						if(GlobalMethod.mFeedback != null){
							GlobalMethod.mFeedback.feedback(getString(R.string.exit), 3);
						}
					}else {
						// Navigation commands take priority; product search runs only when the
						// class listener does not handle the command.
						if(mClassListener.byVoiceNavigation(command)){
							return;
						}
						// positions is -1 when no list is loaded or nothing matches; a match is
						// focused and clicked only if that cell exists in the grid, otherwise
						// notFind is spoken.
						int positions = mProductList == null ? -1 : GlobalMethod.byVoiceSearchProduct(command, mProductList.getInfo());
						if(positions != -1 && mGridLayout != null && positions < mGridLayout.getChildNumber()){
							mGridLayout.getChildWithIndex(positions).requestFocus();
							mGridLayout.getChildWithIndex(positions).requestFocusFromTouch();
							mGridLayout.getChildWithIndex(positions).performClick();
						}else {
							GlobalMethod.mFeedback.feedback(getString(R.string.notFind), 3);
						}
					}
				}
			}	
        }
		@Override
		@SuppressWarnings("static-access")
		public String onQuery()
        {
            String result = null;
            try {
            	// The command map is built once from the loaded items and reused; if items are not
            	// loaded yet it stays null and is retried on the next query.
            	if(hashMap == null){
					//组装数据
					if(mProductList != null && mProductList.info != null && !mProductList.info.isEmpty()) {
						hashMap = GlobalMethod.addVoiceData("home", mProductList.info, null, null);
						// Download and cancel phrases are added so the dialog commands in
						// onExecute are recognised.
						hashMap.put("立即下载", new String[]{"立即下载","下载"});
						hashMap.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
					}
				}
				result = JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity", hashMap, null, null).toString(); 
			} catch (JSONException e) {
				e.printStackTrace();
			}
            return result;
        }
	};
	
	@Override
	public void initVoice() {
		// Registers isceneListener so voice queries and commands reach this fragment.
		GlobalMethod.initYuYin(isceneListener, mContext);
	}
	
	@Override
	public void releaseVoice() {
		GlobalMethod.release();
	}
}
