/*
 * Implements a search screen driven by remote keys and voice. An on-screen keyboard of 38 keys
 * writes into the search box, and every non-empty text change posts a keyword query whose results
 * fill a product grid. Key clicks edit mSearchEditText, and its text watcher calls
 * loadSearchResult. That request's callback stores mProductList and fills the shared
 * ComProductAdapter. Voice handling reads the same state: onQuery builds a command table from
 * KEYBOARD and the current results, and onExecute maps a spoken command to a result position
 * through voiceList or clicks the matching key.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.BaseFragmentActivity;
import com.lorvirel.edu.lexue.frontend.activity.DetailsActivity;
import com.lorvirel.edu.lexue.frontend.activity.PrefecturePackageListActivity;
import com.lorvirel.edu.lexue.frontend.adapter.ComProductAdapter;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.util.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.Param;
import com.lorvirel.edu.lexue.frontend.view.MyGridLayout;
import com.lorvirel.edu.lexue.frontend.view.MyGridView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 搜索
 */
public class SearchFragment extends BaseFragment implements BaseFragmentActivity.MyISceneListener{
    private static final String TAG = SearchFragment.class.getSimpleName();

    /**
     * Labels in keyboard order: indexes 0–25 are letters, 26–35 are the numerals zero to nine, 36
     * is delete and 37 is clear. The key click handler and isShieldRightKey rely on these same
     * indexes, and onQuery registers each label as a voice command mapped to itself.
     */
    public static final String[] KEYBOARD = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "零", "一", "二", "三", "四", "五", "六", "七", "八", "九",
            "删除", "清空" };
    @ViewInject(R.id.search_edit)
    private EditText mSearchEditText;
    @ViewInject(R.id.search_gridlayout_keyboard)
    private MyGridLayout mKeyboardGridlLayout;
    @ViewInject(R.id.search_gridview)
    private MyGridView mGridView;
    @ViewInject(R.id.search_gridlayout_left_item_layout)
    private ViewGroup mGridlayoutLeftItemLayout;
    @ViewInject(R.id.search_result_count)
    private TextView mSearchResultCount;

    private View rootView;

    /**
     * Latest parsed search response, null until the first successful request. Its info list also
     * feeds the voice commands and isShieldRightKey.
     */
    private PackageInfoList mProductList = null;
    private ComProductAdapter mProductAdapter = null;
    /**
     * Index of the most recently selected keyboard key, set by the keyboard selection callback and
     * read by isShieldRightKey.
     */
    private int mKeyPosition = 0;
    /**
     * Results reduced to cleaned names, rebuilt by getProductVoiceCommand. Its indexes line up
     * with adapter positions, so a matched voice command can select that grid item directly.
     */
    private List<PackageInfo> voiceList;

    /**
     * Main-thread handler: message 110 runs onInitFocused, and the delayed grid reveal after a new
     * adapter is also posted here.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // 延迟设置初始焦点
            case 110:
                onInitFocused();
                break;

            default:
                break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        ViewUtils.inject(this, rootView);
        initSkin();
        initListener();
        // Shows a count of 0 before any search has run.
        mSearchResultCount.setText(getString(R.string.search_result_count, 0));

        // Message 110 is sent with a 100 ms delay, so onInitFocused runs after this view has been
        // returned rather than during inflation.
        mHandler.sendEmptyMessageDelayed(110, 100);
        GlobalMethod.clearAbsListViewSelectionInt(mGridView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause, so analytics page time covers
        // only the periods when the fragment is resumed.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        // 取消请求
        HttpHelp.cancel(Param.Url.QUERY_PACKAGES_BY_KEYWORD);
        super.onDestroy();
    }

    @Override
    public void onInitFocused() {
        // The first key gets focus only when the keyboard has children and the navigation bar does
        // not hold focus, so the delayed call never pulls focus out of the nav bar.
        if (mKeyboardGridlLayout != null && mKeyboardGridlLayout.getChildNumber() > 0 && !mClassListener.isFocusInNav()) {
            View view = mKeyboardGridlLayout.getChildWithIndex(0);
            if (view != null) {
                view.requestFocus();
                // requestFocusFromTouch also takes focus in touch mode, where requestFocus alone
                // can fail; setSelected marks the key as highlighted.
                view.requestFocusFromTouch();
                view.setSelected(true);
            }
        }
    }

    @Override
    public void onLoadData() {
        LogUtils.i(TAG + "onLoadData...");
    }

    /**
     * 加载搜索结果
     */
    private void loadSearchResult(String keyword) {
    	//取消请求
        HttpHelp.cancel(Param.Url.QUERY_PACKAGES_BY_KEYWORD);
        // The earlier keyword request has already been cancelled, so each keystroke replaces any
        // pending query. Without a network, the progress dialog is dismissed and a toast is shown
        // instead of a request.
        if(!GlobalMethod.isNetworkAvailable(getActivity())){
        	
        	DialogUtil.cancelProgressDialog();
        	GlobalMethod.showToast(getActivity(), R.string.network_not_available);
        	return;
        }
        
        // An empty or null keyword returns without a request and leaves the current results on
        // screen.
        if(TextUtils.isEmpty(keyword)){
        	return;
        }
        // The device parameter defaults to "ott" and switches to the other value only when the
        // named installer package is present.
        String device = "ott";
        if(GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")){
		    device = "tcl";
		}
        
        
        //取消请求
        HttpHelp.cancel(Param.Url.QUERY_PACKAGES_BY_KEYWORD);
        // All results come in one page (page 1, page size 100000), limited to category 13.
        RequestParams params = new RequestParams();
        
        params.addBodyParameter("keyword", keyword); // 搜索关键字
        params.addBodyParameter("classId", "13"); //分类ID
        params.addBodyParameter("pageNo", "1"); // 加载的页数
        params.addBodyParameter("pageSize", "100000"); //加载的数量
        params.addBodyParameter("device","" + device); // 设备类型
        LogUtils.i("loadSearchResult..." + Param.Url.QUERY_PACKAGES_BY_KEYWORD + "?keyword=" + keyword
                + "&classId=13&pageNo=1&pageSize=10000&device=" + device);

        HttpHelp.sendPost(Param.Url.QUERY_PACKAGES_BY_KEYWORD, params,new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        // The grid is hidden while loading; onFailure makes it visible again with
                        // its previous contents.
                        mGridView.setVisibility(View.INVISIBLE);
                        showLoadingLayout();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LogUtils.e(TAG + "loadSearchResult...onFailure!!! " + msg);
                        mGridView.setVisibility(View.VISIBLE);
                        hideLoadingLayout();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String result = response.result;
                        hideLoadingLayout();
                        // Only a response judged successful is parsed. Its "info" field is itself
                        // JSON and is parsed a second time into PackageInfoList.
                        if (GlobalMethod.isSucceedForHttpResponse(result, getActivity().getApplicationContext(), false)) {
                            String datas = JSON.parseObject(result).getString("info");
                            mProductList = JSON.parseObject(datas, PackageInfoList.class);
                            // A new adapter is built when none exists or the current one is empty;
                            // otherwise the existing adapter gets the new list and refreshes in
                            // place.
                            if(mProductAdapter == null||mProductAdapter.getCount()==0){
                                // The grid stays unfocusable for 500 ms after the new adapter is
                                // attached, then becomes focusable and visible, so focus cannot
                                // land on it during that window.
                                mGridView.setFocusable(false);
                                mProductAdapter = new ComProductAdapter(mContext, mProductList.info, 1);
                                mGridView.setAdapter(mProductAdapter);
                                GlobalMethod.clearAbsListViewSelectionInt(mGridView);
                                
                                mHandler.postDelayed(new Runnable() {
                        			
                        			@Override
                        			public void run() {
                        				
                        				mGridView.setFocusable(true);
                        				mGridView.setVisibility(View.VISIBLE);
                        			}
                        		}, 500);
                            }else{
                                mGridView.setVisibility(View.VISIBLE);
                                mProductAdapter.setData(mProductList.info);
                                mProductAdapter.notifyDataSetChanged();
                            }
                            // The count is read from whichever adapter is now attached, so both
                            // branches report correctly; for example, 12 returned packages show
                            // 12.
                            mSearchResultCount.setText(getString(R.string.search_result_count, mGridView.getAdapter().getCount()));
                        } else {
                            LogUtils.i(TAG + "load data failure!!!" + " rquest result===" + result);
                        }
                    }
                });
    }

    /**
     * 初始化换肤
     */
    private void initSkin() {
    	// Skinning runs only after injection has found the keyboard. Each key, the search box and
    	// the left panel get the current skin, and the panel padding is then set again to the 20dp
    	// dimension after its background changes.
    	if(mKeyboardGridlLayout != null){
    		SkinManager.setViewBackgroundWithCurrentSkin(mContext, mGridlayoutLeftItemLayout, false);
    		SkinManager.setViewBackgroundWithCurrentSkin(mContext, mSearchEditText, false);

    		if (mKeyboardGridlLayout != null) {
    			int tempChildCount = mKeyboardGridlLayout.getChildCount();
    			for (int i = 0; i < tempChildCount; i++) {
    				SkinManager.setViewBackgroundWithCurrentSkin(mContext, mKeyboardGridlLayout.getChildAt(i), false);
    				mKeyboardGridlLayout.setUseDefaultMargins(true);
    			}
    		}

    		SkinManager.setAbsListViewVerticalScrollbarWithCurrentSkin(mContext, mGridView);
    		int padding = getResources().getDimensionPixelSize(R.dimen.dip_size_positive_20);
    		mGridlayoutLeftItemLayout.setPadding(padding, padding, padding, padding);
    	}
    }

    private void initListener() {

        mGridView.setOnItemListener(new MyGridView.OnItemListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent, View LastView) {
            }

            @Override
            public void onItemLastSelected(AdapterView<?> parent, View LastView, int position) {
            }

            @Override
            public void onItemCurrentSelected(AdapterView<?> parent, View currentView, int position) {
            	// Selecting result position 0 or 1 marks focus as top; any later position clears
            	// it.
            	if (position < 2) {
					isTopFocus = true;
				}else{
					isTopFocus = false;
				}
            }
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position) {
            	Intent intent = null;
            	// The action is chosen case-insensitively from mediaProperty. "app" launches
            	// through startApp without an intent. "topic" or "zone" opens the package list
            	// with pid, poster and mediaProperty. Anything else, including null, opens the
            	// detail page with pid only.
            	if (mProductAdapter != null && position < mProductAdapter.getCount()) {
            		PackageInfo mProduct = mProductAdapter.getItem(position);
            		LogUtils.i("mProduct.mediaProperty==" + mProduct.mediaProperty);
                    if("app".equalsIgnoreCase(mProduct.mediaProperty)){
                    	startApp(mProduct);
                    }
                    else if("topic".equalsIgnoreCase(mProduct.mediaProperty) || "zone".equalsIgnoreCase(mProduct.mediaProperty)){
                    	intent = new Intent(mContext, PrefecturePackageListActivity.class);
            			intent.putExtra("pid", mProduct.pid);
            			intent.putExtra("poster", mProduct.poster);
                    	intent.putExtra("mediaProperty", mProduct.mediaProperty);
                    }else{
                    	intent = new Intent(mContext, DetailsActivity.class);
            			intent.putExtra("pid", mProduct.pid);
                    }
				}
            	// An activity starts only when an intent was built and a view was passed. It uses
            	// mPageNum as the request code, and the touch-mode state is recorded first.
            	if(intent != null && view != null){
            		isInTouchMode = view.isInTouchMode();
            		startActivityForResult(intent,
            				mPageNum);
            	}
                LogUtils.i(TAG + " ::: onItemClicked...position==" + position);
            }
        });
        mGridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            	// When the grid loses focus, its selection is cleared and focus counts as top
            	// again, so no item stays highlighted while focus is elsewhere.
            	if(!hasFocus){
            		isTopFocus = true;
            		clearAbsListViewSelectionInt(mGridView);
            	}
            }
        });
        mKeyboardGridlLayout.setOnItemLisetener(new MyGridLayout.OnItemListener() {

            @Override
            public void onItemLastSelected(View v, int mLastPosition) {
            }

            @Override
            public void onItemCurrentSelected(View view, int position) {
            	mKeyPosition = position;
            	// Keyboard indexes 0–6 count as top. The right-edge cases in isShieldRightKey (6,
            	// 13, 20, 27, 34) also step by 7.
            	if(position<7){
					isTopFocus = true;
				}else{
					isTopFocus = false;
				}
            }

            @Override
            public void onItemClicked(View view, int position) {
            	// Indexes below 36 are character keys. The view tag is split on "_" and its third
            	// part is appended upper-cased; for example, a tag "key_x_a" appends "A". Each
            	// append fires the text watcher and so starts a new search.
            	if(position < 36){
            		String[] strs = ((String)view.getTag()).split("_");
            		mSearchEditText.append(strs[2].toUpperCase());
            	}else if(position == 36){
            		// Delete removes the single character before the cursor, and at cursor 0
            		// nothing changes. The edit also fires the text watcher, which searches again
            		// with the shorter text.
            		int index = mSearchEditText.getSelectionStart();  
            		if(index > 0){
            			Editable editable = mSearchEditText.getText();
            			editable.delete(index - 1, index); 
            		}
            	}else if (position == 37){
            		// Clear empties the box. The watcher then only deselects the field and does
            		// not search, so the previous results stay in the grid.
            		mSearchEditText.getText().clear();
				}
                isInTouchMode = view.isInTouchMode();
            }
        });

        mSearchEditText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        LogUtils.i(TAG + " ::: CharSequence==" + s + " start=" + start + " before=" + before + " count="
                                + count);
                        // The field's selected state mirrors whether it holds text. Every
                        // non-empty change, deletions included, searches with the full current
                        // text and cancels the previous request.
                        if (TextUtils.isEmpty(s)) {
                        	if(mSearchEditText.isSelected()){
                        		mSearchEditText.setSelected(false);
                        	}
                        } else {
                        	if(!mSearchEditText.isSelected()){
                        		mSearchEditText.setSelected(true);
                        	}
                        	loadSearchResult(String.valueOf(s));
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    	LogUtils.i("搜索内容="+s.toString());
                    }
                });
    }

    @Override
    public void onSkinChanged() {
        initSkin();
        // After a skin change, the adapter is reattached only when it has items, so its item views
        // are recreated under the new skin.
        if(mProductAdapter != null && mProductAdapter.getCount() > 0){
            mGridView.setAdapter(mProductAdapter);
        }
    }

	/**
	 * Blocking applies only while there are no results. In that case keys 6, 13, 20, 27, 34 and 37
	 * report true. For example, mKeyPosition 13 with an empty list returns true, while the same
	 * key with results returns false.
	 */
	public boolean isShieldRightKey() {
		LogUtils.i(TAG+" isShieldRightKey..");
		if(mProductList == null || mProductList.info == null || mProductList.info.isEmpty()){
			LogUtils.i(TAG+" isShieldRightKey...mKeyPosition=="+mKeyPosition);
			switch (mKeyPosition) {
			case 6:
			case 13:
			case 20:
			case 27:
			case 34:
				//清空键
			case 37:
				return true;

			default:
				break;
			}
		}
		return false;
	}
	/**
	 * Command table rebuilt on every onQuery, mapping each spoken phrase to the command strings
	 * placed in the scene JSON.
	 */
	private HashMap<String, String[]> hashMap;
	/**
	 * 语音搜索，监听
	 */
	ISceneListener isceneListener = new ISceneListener() {  

		@Override  
		public String onQuery() {  
			// 返回命令或者对应的xml,选择对应语音关键词；scene场景的活动名称，总语音指令集，各个Fragment对应的命令 注意：命令必须是String[]形式，key,value一一对应
			String json = null;
			try {
				//没有数据时获取首页的命令
				if(mProductList == null || mProductList.info == null){
					// Without results, only the home commands are used. With results,
					// getProductVoiceCommand is passed as well, which also rebuilds voiceList as a
					// side effect.
					hashMap = GlobalMethod.addVoiceData("home",null, null, null);

				}else{
					hashMap = GlobalMethod.addVoiceData("home",getProductVoiceCommand(),null,null);
				}
			
                
                // Each keyboard label is added as a command for itself, then the cancel phrase is
                // added. The table is wrapped under the HomeActivity scene name that onExecute
                // checks.
                for(int i=0;i<KEYBOARD.length;i++){
                    hashMap.put(KEYBOARD[i], new String[]{KEYBOARD[i]});
                }  
                hashMap.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
				
				json = JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity", hashMap, null, null).toString();
			} catch (JSONException e1) {
				// On JSONException the method returns null.
				e1.printStackTrace();
			}

			return json;
		}  

		@Override  
		public void onExecute(Intent intent) {
			if(GlobalMethod.mFeedback != null)
			GlobalMethod.mFeedback.begin(intent); 

			int position = -1;  
			// Only commands carrying the same scene name used in onQuery are handled. The cancel
			// phrase finishes the host activity, navigation commands are consumed by the class
			// listener, and the rest are matched against voiceList and then against keyboard
			// labels.
			if (intent.hasExtra("_scene")&&intent.getStringExtra("_scene").equals("com.lorvirel.edu.lexue.frontend.activity:HomeActivity") && intent.hasExtra("_command")) {  
				String command = intent.getStringExtra("_command");
				if ("取消".equals(command)) {
					mContext.finish();			
                    if(GlobalMethod.mFeedback != null)
                    GlobalMethod.mFeedback.feedback(getString(R.string.exit), 3);
				}else if(mClassListener.byVoiceNavigation(command)){
					//导航条的语音跳转
				}
				else {
					if (voiceList != null) {
						// position stays -1 when voiceList is null or when no item matches the
						// command.
						position = GlobalMethod.byVoiceSearchProduct(command, voiceList);
					}
					LogUtils.i("positions = " + position);
					if(position == -1){
					// With no product match, the first keyboard label equal to the command is
					// focused and clicked, which edits the search text like a key press. A command
					// matching nothing does nothing.
					for(int i=0; i<mKeyboardGridlLayout.getChildNumber(); i++){ 
							if(KEYBOARD[i].equals(command)){

								mKeyboardGridlLayout.getChildWithIndex(i).requestFocus();
								mKeyboardGridlLayout.getChildWithIndex(i).requestFocusFromTouch();
								mKeyboardGridlLayout.getChildWithIndex(i).performClick();

								return;
							}  
						}
					return;
				}
					
					// A matched position is selected and focused, then the grid's item-click
					// listener is called directly with the selected view, running the same launch
					// path as a manual click.
					mGridView.setSelection(position);
					mGridView.requestFocus();
					mGridView.requestFocusFromTouch();
					mGridView.getOnItemClickListener().onItemClick(mGridView, mGridView.getSelectedView(), position, mGridView.getSelectedItemId());
				}
			}
		}  
	}; 
	/**
	 * 初始化语音
	 */
	@Override
	public void initVoice(){
		// Registers isceneListener with the voice service; releaseVoice is the matching hook for
		// ending voice handling.
		GlobalMethod.initYuYin(isceneListener,mContext);
	}
	/**
	 * 释放语音资源
	 */
	@Override
	public void releaseVoice(){
		GlobalMethod.release();
	}
	/**
	 * 获得当前搜索结果的语音指令（去掉名称中的font标签）
	 */
	public List<PackageInfo> getProductVoiceCommand(){
		// voiceList is replaced rather than appended to, and it holds only names.
		// mProductList.info must be non-null, which onQuery checks before calling.
		voiceList = new ArrayList<PackageInfo>();
		for(int i=0;i<mProductList.info.size();i++){
			PackageInfo product = new PackageInfo();
			String name = mProductList.info.get(i).pname;
			// Every product is added, so voice-list indexes match grid positions. Names that
			// contain "<", ">" and "font" are stripped. Example: "<font color=red>ab</font>cd" loses "<font color=red>"
			// and then "</font>", giving "abcd".
			if(name.contains("<")&&name.contains(">")&&name.contains("font")){
				// The first tag spans the first "<" through the first ">", and the second spans
				// the last "<" through the last ">". replace removes every occurrence of each, and
				// the result is trimmed.
				String oneSplit = name.substring(name.indexOf("<"), name.indexOf(">")+1);
				String twoSplit = name.substring(name.lastIndexOf("<"), name.lastIndexOf(">")+1);
				name  = name.replace(oneSplit, "").trim();
				name  = name.replace(twoSplit, "").trim();
			}
			product.pname = name;
			voiceList.add(product);
		}
		return voiceList;
	}
}
