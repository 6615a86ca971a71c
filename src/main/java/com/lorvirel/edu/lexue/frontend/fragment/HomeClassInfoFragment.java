/*
 * Shows a paged grid of product packages for one class category, with a row of radio buttons for
 * its second-level titles when the category has them. When `hassubclass` is "Y", `onResume` posts
 * message 100, which fetches the titles and builds one button per title. The first title's
 * packages then load through `getProductPackages`, and `setProductPackages` and
 * `setChildAndStuAdapter` fill the grid. Scrolling to the last row asks for the next page, and
 * `currentClassInfo` tags each request so that a reply for a title no longer shown is dropped.
 * Clicking an item opens `DetailsActivity`; a 1000 result triggers a purchase check. A voice scene
 * listener maps spoken commands to titles, products, navigation or exit.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.BaseFragmentActivity;
import com.lorvirel.edu.lexue.frontend.activity.DetailsActivity;
import com.lorvirel.edu.lexue.frontend.adapter.ComProductAdapter;
import com.lorvirel.edu.lexue.frontend.bean.ClassInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.SecondTitleList;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.view.EduGridView;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
import com.iflytek.xiri.scene.ISceneListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.paster.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class HomeClassInfoFragment extends HomeBaseFragment implements BaseFragmentActivity.MyISceneListener{
	/**
	 * Used as the log prefix, and together with `mPageNum` as the page name for analytics start
	 * and end.
	 */
	private static final String TAG = HomeClassInfoFragment.class.getSimpleName() + " ::: ";
	@ViewInject(R.id.child_gridView)
	private EduGridView child_gridView;
	@ViewInject(R.id.radioGroup)
	private RadioGroup radioGrop;
	/**
	 * Created when the first page is bound, then reused through `setData` and
	 * `notifyDataSetChanged`.
	 */
	private ComProductAdapter studentAdapter;

	private PackageInfoList mProductList = null;

	/**
	 * Index of the radio button checked last, so the check listener can uncheck it and `onResume`
	 * can reload the same title.
	 */
	private int lastChecked = 0;
	/**
	 * Second-level titles in button order; button ids are set to these indexes, so title `i`
	 * belongs to child `i` of the group.
	 */
	private List<ClassInfo> titles_list = new ArrayList<ClassInfo>();
	/**
	 * All pages loaded so far for the current title, appended in order, so list positions equal
	 * grid positions.
	 */
	private List<PackageInfo> packagesInfo = new ArrayList<PackageInfo>();
	private boolean isLoadSucess = true;
	/**
	 * Grid position of the item last selected; used by the right-key guard and by the purchase
	 * check after returning from details.
	 */
	private int mPosition = 0; 
	/**
	 * 1-based page of the last request; the callbacks roll it back when a later page fails.
	 */
	private int pageNo = 1;
	private int pageNext = -1;
	/**
	 * Items per request; `totalPage` is derived from the server count divided by this, rounded up.
	 */
	private int pageSize = 16;
	private int totalPage;
	private boolean isLoadNextPage = false;
	private boolean isLoadOver = false;
	private boolean isChangeChecked = false;  //是否切换二级标题的radioButton
	/**
	 * Cleared on item click so that `onPause` keeps the grid focusable while the details screen is
	 * open; `onResume` sets it back to true.
	 */
	private boolean isCleanGrFouces = true;
	private Bitmap bitmap = null;

	/**
	 * Stored in `onAttach` and handed to `FocusedSoundProxy` when binding the radio focus
	 * listener.
	 */
	private Activity mActiviy;
	private HttpHandler httpHandler;
	/**
	 * Voice keyword map, rebuilt on each `onQuery`.
	 */
	private HashMap<String, String[]> hashMap;
	
	public ClassInfo currentClassInfo = null;   //记录当前的ClassInfo，保证请求到的数据是所对应的ClassInfo
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_classinfo, container, false);

		// Binds the `@ViewInject` fields from the inflated view; every listener below dereferences
		// `child_gridView`, so this must come first.
		ViewUtils.inject(this, view);
		
		child_gridView.setOnItemListener(new OnItemListener() {
			
			@Override
			public void onItemSelected(ViewGroup parent, View currentView, int position) {
				mPosition = position;
			}
			
			@Override
			public void onItemClick(ViewGroup parent, View currentView, int position) {
				// Remembers whether the click came from touch, and stops `onPause` from making the
				// grid unfocusable, so focus returns to it after details.
				if (currentView != null) {
					isInTouchMode = currentView.isInTouchMode();
				}
				isCleanGrFouces = false;
				if (packagesInfo != null && packagesInfo.size() > 0) {
					PackageInfo pro = packagesInfo.get(position);
					Bundle bundle = new Bundle();
					bundle.putString("pid", pro.pid);
					// With no title checked, as when the category has no subclass, the bundle
					// carries only the pid.
					if (getCheckedRadioButtonPosition() != -1) {
						bundle.putSerializable("type", (Serializable) titles_list.get(getCheckedRadioButtonPosition()));						
					}

					Intent intent = new Intent(mContext, DetailsActivity.class);
					intent.putExtras(bundle);
					// `mPageNum` is the request code; `onActivityResult` compares against it
					// before checking the purchase.
					startActivityForResult(intent, mPageNum);
				}
			}
		});
		
		child_gridView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Defaults to consumed; each branch that lets the grid handle the key sets it back
				// to false.
				boolean handled = true;
				LogUtils.i("keyCode=" + keyCode);
				switch (keyCode) {
				// Up on positions 0–4 of a category with titles moves focus to the checked title
				// button. When no button is checked the key is still consumed, so focus stays in
				// the grid.
				case KeyEvent.KEYCODE_DPAD_UP:
					if (event.getAction() == KeyEvent.ACTION_DOWN && HomeClassInfoFragment.this.mClassInfo != null
							&& "Y".equals(HomeClassInfoFragment.this.mClassInfo.getHassubclass())
							//有二级标题且选中的课程在第一行时按向上切换焦点到二级标题
							&& child_gridView.getSelectedItemPosition() < 5) {
						if (radioGrop == null || getCheckedRadioButtonPosition() == -1) {
							return handled;
						}
						RadioButton ra = (RadioButton) radioGrop.getChildAt(getCheckedRadioButtonPosition());
						if (ra.isChecked()) {
							ra.requestFocus();
							ra.requestFocusFromTouch();
						}
					} else {
						handled = false;
					}
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					LogUtils.i("===========KEYCODE_DPAD_RIGHT");
					// Right on the last item is consumed unless that item ends a row. With 5
					// columns and 18 items, position 17 gives 18 % 5 = 3, so it is blocked; with
					// 20 items, position 19 gives 0 and the key passes.
					if (child_gridView != null && (mPosition == studentAdapter.getCount() - 1
							&& (mPosition+1) % child_gridView.getNumColumns() != 0)) {
						//最后一个item且不在当前行的末尾时,屏蔽向右按键
						return handled;
					}
					handled = false;
					break;
				default:
					handled = false;
					break;
				}
				return handled;
			}
		});
		
		child_gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The grid reports scrolls often, so this only acts when the last visible row
				// holds the final loaded item.
				int last = view.getLastVisiblePosition();
				if (last == totalItemCount-1) {
					// isLoadNextPage blocks repeated requests while the grid keeps reporting its
					// last row. It is cleared when a later page is appended in
					// setProductPackages or when that page's request fails.
					if (!isLoadNextPage && child_gridView.isFocused()
							&& totalPage >0 && pageNo < totalPage 
							&& currentClassInfo != null ) {
						// With a count of 40, `totalPage` is 3: the first bottom hit asks for page
						// 2 and the next asks for page 3, which also sets `isLoadOver`.
						pageNo = pageNo + 1;
						if (pageNo == totalPage) {
							isLoadOver = true;
						}
						isLoadNextPage = true;
						// Passing `currentClassInfo` keeps the appended page tied to the same
						// title the stale-response check compares against.
						getProductPackages(currentClassInfo, pageNo, false);
					}
				}
			}
		});

		// Clears the grid's highlighted item whenever the grid loses focus.
		clearFoucus(child_gridView);
		return view;
	}
	

	@Override
	public void onLoadData() {
		LogUtils.i(TAG+ "onLoadData..." );
		// Lets title buttons become checked when they gain focus. If focus is outside the
		// navigation bar the grid takes focus on item 0; otherwise the grid is made unfocusable so
		// D-pad moves stay in the navigation bar.
		isChangeChecked = true;
		clearAbsListViewSelectionInt(child_gridView);
		if (mClassListener != null && !mClassListener.isFocusInNav()) {
			child_gridView.setFocusable(true);
			child_gridView.requestFocus();
			child_gridView.requestFocusFromTouch();
			child_gridView.setSelection(0);
		} else if (mClassListener != null && mClassListener.isFocusInNav()) {
			LogUtils.i("child_gridView.setFocusable(false)");
			clearAbsListViewSelectionInt(child_gridView);
			child_gridView.setFocusable(false);
		}
	}


	@Override
	public void onInitFocused() {
		LogUtils.i("onInitFocused");
		// Puts focus on the checked title button before making the grid focusable, so the grid
		// does not take focus first.
		if (radioGrop != null && getCheckedRadioButtonPosition() != -1) {
			RadioButton ra = (RadioButton) radioGrop.getChildAt(getCheckedRadioButtonPosition());
			if (ra.isChecked()) {
				ra.requestFocus();						
				ra.requestFocusFromTouch();
			}
		}
		child_gridView.setFocusable(true);
	}


	@Override
	public void onResume() {
		super.onResume();
		//统计页面进入
		MobclickAgent.onPageStart(TAG+mPageNum);
		LogUtils.i(TAG+"onResume...");
		if (mClassInfo != null && "Y".equals(mClassInfo.getHassubclass())) {
			// Message 100 is removed before posting so that repeated resumes within 50 ms build
			// the buttons once.
			if (radioGrop.getChildCount() == 0) {
				//初次进入设置二级标题的单选按钮
				LogUtils.i("首次加载数据");
				child_gridView.setFocusable(false);
				handler.removeMessages(100);
				handler.sendEmptyMessageDelayed(100, 50);
			}  else {
				if (packagesInfo.size() == 0) {
					//当没有数据而RadioButton数量不为0时,重新加载当前二级标题的数据
					pageNo = 1;
					// Reloads the title whose button was last checked, starting from page 1.
					getProductPackages(titles_list.get(lastChecked), pageNo, false);
				} 
			}
		} else if (mClassInfo != null && "N".equals(mClassInfo.getHassubclass())) {
			LogUtils.i("not secnod title");
			child_gridView.setFocusable(true);
			if (packagesInfo.size() == 0) {
				pageNo = 1;
				getProductPackages(mClassInfo, pageNo, false);
			}
		}
		
		isChangeChecked = true;
		isCleanGrFouces = true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		LogUtils.i("ClassInfo onPause");
		// Pairs with `onPageStart` in `onResume`, using the same page name.
		MobclickAgent.onPageEnd(TAG+mPageNum);
		// While paused, focus changes must not check title buttons.
		isChangeChecked = false;
		if (isCleanGrFouces) {
			child_gridView.setFocusable(false);
		}
	}

	/**
	 * Sets `isTopFocus` while a title button holds focus. When switching is allowed, focusing a
	 * button checks it, which fires its check listener and loads that title. This listener is
	 * wrapped by `FocusedSoundProxy` in `createRadioButton`.
	 */
	View.OnFocusChangeListener radioFocusListener = new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			LogUtils.i("radioFocusListener==" + hasFocus + " isChangeChecked =" + isChangeChecked);
			if (hasFocus) {
				isTopFocus = true;
				RadioButton radio = (RadioButton) v;
				//获得焦点且允许切换时选中当前项
				if (radio.hasFocus() && isChangeChecked) {
					radio.setChecked(true);
				}
			} else {
				isTopFocus = false;
			}
		}
	};
	
	/**
	 * Message 1 clears the grid selection after a new adapter is set; message 100 starts building
	 * the title buttons.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				clearAbsListViewSelectionInt(child_gridView);
				break;

			case 100:
				isLoadSucess = false;
				// Reset to 0 because `createRadioButton` checks the first button, and the check
				// listener unchecks the button at this index.
				lastChecked = 0;
				isChangeChecked = true;
				setSecondTitleRadioButton();
				break;
				
			default:
				break;
			}
		}
	};

	/**
	 * Linear scan over the group's children; returns the first checked index, or -1 when the group
	 * is null, empty or has nothing checked.
	 */
	private int getCheckedRadioButtonPosition() {
		//获得当前选中的按钮的位置
		if (radioGrop != null && radioGrop.getChildCount() > 0) {
			for (int i = 0; i < radioGrop.getChildCount(); i++) {
				RadioButton radio = (RadioButton) radioGrop.getChildAt(i);
				if (radio.isChecked()) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 设置二级标题的RadioButton
	 */
	private void setSecondTitleRadioButton() {
		// Without a network it closes any progress dialog, shows a toast only while the page is
		// visible, then shows the load-error view.
		if (!GlobalMethod.isNetworkAvailable(getActivity())) {
			DialogUtil.cancelProgressDialog();
			if (isVisibled()) {
				GlobalMethod.showToast(getActivity(), R.string.network_not_available);
			}
			showLoadWrong();
		} else {
			if (mClassInfo != null) {
				LogUtils.i("mClassInfo.hassubclass="+mClassInfo.hassubclass);
				if ("N".equals(mClassInfo.hassubclass)) {
					//当无二级标题,直接显示数据
					getProductPackages(mClassInfo, pageNo, false);
				} else {
					// `parentId` selects this category's children; a page size of 1000 is meant to
					// return all titles in one response.
					RequestParams titleParams = new RequestParams();
					titleParams.addBodyParameter("parentId", mClassInfo.id);
					titleParams.addBodyParameter("pageSize", "1000");
					HttpHelp.sendPost(hashCode(), Param.Url.GET_CLASS_INFO, titleParams, new RequestCallBack<String>() {
						
						public void onStart() {
							// Keeps the old button row hidden until `setSecondTitle` fills the
							// group and shows it.
							radioGrop.setVisibility(View.INVISIBLE);
						};

						@Override
						public void onFailure(HttpException error, String msg) {
							showLoadWrong();
						}

						@Override
						public void onSuccess(ResponseInfo<String> titles) {
							String result = titles.result;
							LogUtils.i("title=" + result);
							boolean isSucceed = GlobalMethod.isSucceedForHttpResponse(result, 
									getActivity().getApplicationContext(), false);
							if (isSucceed) {
								//成功获取二级标题
								setSecondTitle(result);
							}
						}
					});
				}
			}
		}
	}
	/**
	 * 解析二级标题，添加RadioGroup
	 */
	private void setSecondTitle(String result) {

		//解析二级标题
		SecondTitleList title = JSON.parseObject(result, SecondTitleList.class);
		// Old titles and buttons are dropped first so a reload does not add a second set of
		// buttons.
		if (title != null) {
			if (titles_list != null) {
				titles_list.clear();
				radioGrop.removeAllViews();
			}
			titles_list = title.getInfo();
			if (titles_list != null && titles_list.size() > 0) {
				// On page 2 an extra "全部" entry with the parent category's id is put first, so
				// button 0 queries the whole parent.
				if (mPageNum == 2) {
					ClassInfo allInfo = new ClassInfo();
					allInfo.id = mClassInfo.id;
					allInfo.name = "全部";
					titles_list.add(0, allInfo);
				}
				// Buttons are created in list order with ids equal to their positions.
				for (int position = 0; position < titles_list.size(); position++) {
					ClassInfo info = titles_list.get(position);
					createRadioButton(info, position);
				}
				radioGrop.setVisibility(View.VISIBLE);
				//默认获取二级标题的第一个标题数据
				getProductPackages(titles_list.get(0), pageNo, false);
			}
		}
	}
	/**
	 * 获取产品包集合
	 * @param classInfo   点击选中的二级标题
	 * @param pageNo   当前页
	 * @param isInitFocus 是否获取焦点
	 */
	public void getProductPackages(ClassInfo classInfo, int pageNo, boolean isInitFocus) {
		// Offline, the grid is hidden as well as showing the error view, so items from a previous
		// title do not remain.
		if (!GlobalMethod.isNetworkAvailable(getActivity())) {
			DialogUtil.cancelProgressDialog();
			if (isVisibled()) {
				GlobalMethod.showToast(getActivity(), R.string.network_not_available);
			}
			showLoadWrong();
			child_gridView.setVisibility(View.INVISIBLE);
		} else {
			// A request still in flight is cancelled before the new one starts.
			if (httpHandler != null && !httpHandler.isCancelled()) {
				LogUtils.i("second title change cancel HttpHandler");
				httpHandler.cancel();
			}
			// Both fields are set before sending so that the callbacks, scroll paging and the
			// stale check all see the new title and page.
			this.pageNo = pageNo;
			currentClassInfo = classInfo;
			RequestParams params = new RequestParams();
			params.addBodyParameter("classId", classInfo.id);
			params.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
			params.addBodyParameter("pageNo", pageNo + "");
			params.addBodyParameter("pageSize", pageSize + "");
			LogUtils.i(TAG+ "getProductPackages  post==" + Param.Url.GET_PACKAGE_INFO + "classId=" + classInfo.id
					 + "&huanId=" + ConstantUtil.HUAN_ID + "&clientCode=standard" + "&pageNo=" + pageNo + "&pageSize=" + pageSize);
			
			// The callback captures the requested title, so each reply can be compared with
			// whatever title is current when it arrives.
			HttpHelp.sendPost(hashCode(), Param.Url.GET_PACKAGE_INFO, params, new MRequestCallBack(classInfo) {

				@Override
				public void onStart() {
					// `pageNo` here is the parameter: only page 1 hides the grid and shows the
					// loading view, while later pages append without it.
					if (pageNo == 1) {
						child_gridView.setVisibility(View.INVISIBLE);
						showLoadingLayout();
					}
				}
				
				@Override
				public void onFailure(HttpException error, String msg) {
					// A failure for a title that is no longer current is ignored.
					if (this.classInfo != currentClassInfo)
						return;
					if (pageNo == 1) {
						isLoadSucess = true;
						showLoadWrong();
						child_gridView.setVisibility(View.INVISIBLE);
					} else {
						// Rolls the page back and clears the guard so the next bottom scroll
						// retries the same page.
						HomeClassInfoFragment.this.pageNo = pageNo - 1;
						isLoadNextPage = false;
					}
				}
				@Override
				public void onSuccess(ResponseInfo<String> response) {
					String infos = response.result;
					LogUtils.i("packages=" + infos);
					boolean isSucceed = GlobalMethod.isSucceedForHttpResponse(infos, 
							getActivity().getApplicationContext(), true);
					if (isSucceed) {
						// The package list sits under the response's `info` key, and is parsed a
						// second time into `PackageInfoList`.
						infos = JSON.parseObject(infos).getString("info");
						PackageInfoList productsList = JSON.parseObject(infos, PackageInfoList.class);
						if (productsList != null && productsList.count > 0) {
							//只显示与当前ClassInfo对应的数据
							if (this.classInfo == currentClassInfo) {
								// Rounds up: a count of 33 with a page size of 16 gives 33 % 16 =
								// 1, so 2 + 1 = 3 pages.
								totalPage = productsList.count % pageSize == 0 ? productsList.count / pageSize : productsList.count / pageSize + 1;
								if (pageNo == 1) {
									// Page 1 replaces the earlier list; later pages are added to
									// it.
									packagesInfo.clear();
									hideLoadingLayout();
								}
								//获取二级标题下的数据，通过isInitFocus是否获取焦点
								setProductPackages(productsList, isInitFocus);
								child_gridView.setVisibility(View.VISIBLE);
							}
						} else {
							//加载失败showLoadWrong();
							LogUtils.i("执行失败加载提示");
							isLoadSucess = true;
							showLoadWrong();
							child_gridView.setVisibility(View.INVISIBLE);
						}
					} else {
						//加载失败showLoadWrong();
						LogUtils.i("执行失败加载提示");
						isLoadSucess = true;
						showLoadWrong();
						child_gridView.setVisibility(View.INVISIBLE);
					}
				}

			});
		}
	}
	/**
	 * 设置产品包
	 * @param productsList 产品包集合
	 * @param isInitFocus 默认false 获取焦点
	 */
	private void setProductPackages(PackageInfoList productsList, boolean isInitFocus) {
		List<PackageInfo> pageNoPageckeages = productsList.getInfo();
		// Appends this page. The `pageNo` checked below is the field, already set by
		// `getProductPackages` for this request.
		packagesInfo.addAll(pageNoPageckeages);
		LogUtils.i("packagesInfo size =" + packagesInfo.size());
		if (packagesInfo != null && packagesInfo.size() > 0) {
			// Page 1 rebinds the adapter. Later pages only refresh it and release the
			// `isLoadNextPage` guard.
			if (pageNo == 1) {
				setChildAndStuAdapter(packagesInfo, isInitFocus);
			} else {
				LogUtils.i("更新下一页");
				isLoadNextPage = false;
				studentAdapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * 以动态的方式创建二级标题的单选按钮
	 * @param info ClassInfo
	 * @param dex 下标
	 */
	private void createRadioButton(ClassInfo info, int dex) {
		RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		//调整按钮之间的距离
		lp.setMargins((int)(getResources().getDimension(R.dimen.dip_size_positive_20)/this.getDensity()), 0, 0, 0);
		RadioButton radio = new RadioButton(getActivity());	
		// The id equals the position, matching indexes in `titles_list` and the group.
		radio.setId(dex);
		radio.setTag("radio_btn_bg_selector");
		radio.setLayoutParams(lp);
		int padding = (int)(getResources().getDimension(R.dimen.dip_size_positive_8)/this.getDensity());
		int paddingLeft = (int)(getResources().getDimension(R.dimen.dip_size_positive_12)/this.getDensity());
		radio.setPadding(paddingLeft, padding, paddingLeft, padding);
		SkinManager.setViewBackgroundWithCurrentSkin(getActivity(), radio, false);
		radio.setText(info.name);
		radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 
				getResources().getDimension(R.dimen.sp_font_size_26)/this.getDensity());
		radio.setTextColor(getResources().getColor(R.color.black));
		radio.setGravity(Gravity.CENTER_HORIZONTAL);
		radio.setButtonDrawable(new BitmapDrawable(bitmap));
		
		// Button 0 is checked before its check listener is attached, so checking it here sends no
		// request; `setSecondTitle` loads that title itself.
		if (dex == 0) {
			radio.setChecked(true);	
		}
		//OnFocusChangeListener的代理监听,用于播放音效
		View.OnFocusChangeListener fl = (View.OnFocusChangeListener) (new FocusedSoundProxy())
									.bind(radioFocusListener, mActiviy);
		// The proxy-wrapped listener is what the button calls, so the focus logic in
		// `radioFocusListener` still runs through it.
		radio.setOnFocusChangeListener(fl);
		//设置radio的监听器
		setRadioOnCheckedListener(radio, info);
		radioGrop.addView(radio);
	}	
	/**
	 * 给Radio添加监听事件
	 * @param radio
	 */
	private void setRadioOnCheckedListener(RadioButton radio, final ClassInfo info) {
		
		radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				LogUtils.i("lastChecked=" + lastChecked);
				if (radioGrop != null && radioGrop.getChildCount() > 0) {
					// Every change first unchecks the button at `lastChecked`. When a new button
					// becomes checked, the scan records its index as `lastChecked` and loads the
					// title bound to this listener from page 1.
					RadioButton lastRadio = (RadioButton) radioGrop.getChildAt(lastChecked);
					lastRadio.setChecked(false);
					if (isChecked) {
						for (int checked = 0; checked < radioGrop.getChildCount(); checked++) {
							RadioButton radio = (RadioButton) radioGrop.getChildAt(checked);
							if (radio.isChecked()) {
								isInTouchMode = radio.isInTouchMode();
								lastChecked = checked;
								pageNo = 1;
								LogUtils.i("二级标题改变");
								getProductPackages(info, pageNo, false);
							} 
						}
					}
				}
			}
		});
	}
	
	/**
	 * 解决GrivView选中，焦点变化后，GridView的选中不消失的问题
	 * @param absListView GridView
	 */
	private void clearFoucus(final AbsListView absListView) {
		// Losing focus clears the grid's selection, so no item stays highlighted while focus is on
		// the titles or elsewhere.
		absListView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					LogUtils.i("GridView没有焦点时清除选中    hasFocus = " + hasFocus);
					clearAbsListViewSelectionInt(absListView);
				}
			}
		});
	}
	/**
	 * 计算屏幕密度，来计算dip
	 * @return
	 */
	private float getDensity() {
		// Reads the current display metrics on every call; only `density` is used.
		DisplayMetrics display = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
		return display.density;
	}
	/**
	 * 设置隐藏和单品的新型适配器
	 * @param list
	 */
	private void setChildAndStuAdapter(List<PackageInfo> list, boolean isInitFocus) {
		// An existing non-empty adapter gets the new list. Otherwise a new adapter is set, and
		// message 1 clears the grid selection 500 ms later. `isInitFocus` is not read here.
		if (studentAdapter != null && studentAdapter.getCount() != 0) {
			studentAdapter.setData(list);
			studentAdapter.notifyDataSetChanged();
		} else {
			studentAdapter = new ComProductAdapter(getActivity(), list);
			child_gridView.setAdapter(studentAdapter);
			handler.removeMessages(1);
			//延迟清除GridView的选中状态
			handler.sendEmptyMessageDelayed(1, 500);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for `FocusedSoundProxy.bind` in `createRadioButton`.
		mActiviy = activity;
	}
	
	@Override
	public void onSkinChanged() {
		//系统换肤时二级标题和RadioButton的样式会随之改变
		setChildKin(radioGrop);
		if (child_gridView != null && studentAdapter != null) {
			SkinManager.setAbsListViewVerticalScrollbarWithCurrentSkin(getActivity(), child_gridView);
			child_gridView.setAdapter(studentAdapter);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.i(TAG +"requestCode==" + requestCode + " resultCode==" + resultCode);
		// Only a return from this fragment's details screen with result 1000 checks the purchase,
		// and only when titles exist.
		if (requestCode == mPageNum && resultCode == 1000 
				&& titles_list !=null && titles_list.size() > 0) {
			//获取跳转请求，resultCode成功时请求获取isBuy返回值
			checkOrderIsBuy();
		}
	}
	
	public void checkOrderIsBuy() {
		RequestParams orderParams = new RequestParams();
		// Uses `mPosition`, the last selected item, as the package that was opened.
		orderParams.addBodyParameter("pid", packagesInfo.get(mPosition).pid);
		orderParams.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
		HttpHelp.sendPost(this.hashCode(), Param.Url.QUERY_ORDER_ISBUY_BY_PID, orderParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				DialogUtil.showProgressDialog(getActivity());
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				DialogUtil.cancelProgressDialog();
			}
			
			@Override
			public void onSuccess(ResponseInfo<String> order) {
				String result = order.result;
				LogUtils.i("is buy result=" + result);
				boolean isSucceed = GlobalMethod.isSucceedForHttpResponse(result, 
						getActivity().getApplicationContext(), true);
				if (isSucceed) {
					JSONObject temp = JSON.parseObject(result);
					JSONObject isBuyJson = (JSONObject) temp.get("info");
					String isBuyFlag = isBuyJson.getString("deal");
					LogUtils.i("isBuyFlag=" + isBuyFlag);
					// Any `deal` value other than "-1" marks the package as bought and rebinds the
					// grid so the item shows it.
					if (!"-1".equals(isBuyFlag)) {
						packagesInfo.get(mPosition).deal = "true";
						setChildAndStuAdapter(packagesInfo, true);
					}
				}
				// Closes the progress dialog after both successful and unsuccessful responses;
				// `onFailure` closes it as well.
				DialogUtil.cancelProgressDialog();
			}
		});
	}
	
	/**
	 * Carries the title a request was made for, so the success and failure handlers can drop
	 * replies for an older title.
	 */
	abstract class MRequestCallBack extends RequestCallBack<String> {
		protected ClassInfo classInfo;
		MRequestCallBack(ClassInfo classInfo) {
			this.classInfo = classInfo;
		}
	}
	

	@Override
	public void initVoice() {
		// Registers `isceneListener` so voice commands reach this fragment.
		GlobalMethod.initYuYin(isceneListener, mContext);
	}
	
	@Override
	public void releaseVoice() {
		GlobalMethod.release();
	}
	
	/**
	 * 语音接口
	 */
	ISceneListener isceneListener = new ISceneListener() {
		
		@Override
		public void onExecute(Intent intent) {
			if (GlobalMethod.mFeedback != null) {
				GlobalMethod.mFeedback.begin(intent);
			}
			
			// Only commands for the HomeActivity scene that carry a `_command` extra are handled.
			if (intent.hasExtra("_scene") && intent.getStringExtra("_scene")
					.equals("com.lorvirel.edu.lexue.frontend.activity:HomeActivity") && intent.hasExtra("_command")) {
				
				String command = intent.getStringExtra("_command");
				
				// Index of the spoken title in `titles_list`, which matches the button index.
				int value = GlobalMethod.byVoiceSearchSecoendNav(command, titles_list);
				//当焦点在导航栏时也可以打开二级标题的切换
				if (mClassListener.isFocusInNav()) {
					child_gridView.setFocusable(true);
				}
				// Focusing the button checks it through `radioFocusListener` when switching is
				// allowed, which loads that title; the grid then scrolls back to the top.
				if (value > -1 && value < radioGrop.getChildCount()) {
					radioGrop.getChildAt(value).requestFocus();
					radioGrop.getChildAt(value).requestFocusFromTouch();
					child_gridView.smoothScrollToPosition(0);
				} else if ("取消".equals(command)) {
					mContext.finish();
					if(GlobalMethod.mFeedback != null){
						GlobalMethod.mFeedback.feedback(HomeClassInfoFragment.this.getString(R.string.exit), 3);
					}
				} else if (!mClassListener.byVoiceNavigation(command)) {
					value = GlobalMethod.byVoiceSearchProduct(command, packagesInfo);
					if (value > -1 && value < child_gridView.getCount()) {
						child_gridView.setSelection(value);
						child_gridView.getOnItemClickListener().onItemClick(child_gridView, 
								child_gridView.getSelectedView(), value,
								child_gridView.getSelectedItemId());
					} else {
						GlobalMethod.mFeedback.feedback(HomeClassInfoFragment.this.getString(R.string.notFind), 3);
					}
				}
			}
		}
		
		@Override
		public String onQuery() {
			String sceneJson = null;
			try {
				// The map is rebuilt on each query from the packages and titles currently loaded,
				// plus the cancel keyword.
				if (hashMap != null) hashMap.clear();
				//传递的hashMap是产品包中的
				LogUtils.i("mPageNum = "+mPageNum);
				hashMap = GlobalMethod.addVoiceData("home", packagesInfo, titles_list, null);
				//添加语音中取消
				hashMap.put("取消",ConstantUtil.VOICE_CANCLE_VALUE);
				LogUtils.i("HashMap size ="+hashMap.size());
				// On a `JSONException` the stack trace is printed and `null` is returned.
				sceneJson = JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity", hashMap, null, null).toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return sceneJson;
		}
	};

}
