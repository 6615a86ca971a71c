/*
 * Shows a paged task list. On creation it logs in by device MAC through LoginUtil and stores the
 * returned huanId. It then requests the shell ranking, and a usable ranking response starts the
 * task-list request. setAdapter splits the parsed tasks into at most five ContainerFragment pages
 * in a ViewPager, with radio buttons as page indicators. The ranking callback fills rankings,
 * summaryInfo, name, myRank and hasSummary, and setAdapter reads them after the task request
 * succeeds. D-pad handling keeps focus from leaving the first indicator to the left, and allows
 * moving up only while an indicator has focus. A finished task reruns the whole ranking-then-task
 * chain.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.CommonFragmentPagerAdapter;
import com.lorvirel.edu.lexue.frontend.bean.RankingInfo;
import com.lorvirel.edu.lexue.frontend.bean.SummaryInfo;
import com.lorvirel.edu.lexue.frontend.bean.TaskInfo;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.fragment.ContainerFragment;
import com.lorvirel.edu.lexue.frontend.fragment.TaskFragment;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends BaseFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, View.OnFocusChangeListener, TaskFragment.OnTaskFinshedListener{
	/**
	 * Used as the page name for MobclickAgent, so onResume and onPause report the same page.
	 */
	private String TAG = TaskListActivity.class.getSimpleName() + ":::";
	ImageView no_task;
	
	RadioButton rbtn_page1;
	RadioButton rbtn_page2;
	RadioButton rbtn_page3;
	RadioButton rbtn_page4;
	RadioButton rbtn_page5;
	ProgressBar pgb_loading;
	
	List<TaskInfo> taskInfos;
	/**
	 * Holds the slice of taskInfos for the page setAdapter is currently building; each loop pass
	 * gets a new list.
	 */
	List<TaskInfo> taskInfos_bundle;
	FragmentManager fragmentManager;
	SummaryInfo summaryInfo;
	/**
	 * Replaced only when a ranking response has an "info" key; otherwise it keeps its previous
	 * content.
	 */
	List<RankingInfo> rankings = new ArrayList<RankingInfo>();
	/**
	 * setAdapter fills this list, and position i matches pager page i.
	 */
	List<RadioButton> pages = new ArrayList<RadioButton>();
	ViewPager pager;
	TextView tv_main_myShellCount;
	
	int scrollView_x = 0;
	/**
	 * While setAdapter builds pages, this is true only for the first page it builds.
	 */
	Boolean firstTime = true;
	Boolean hasSummary = false;
	private ArrayList<Fragment> fragments;
	String huanId, name, clientCode;
	private CommonFragmentPagerAdapter mAdapter;
	private ViewGroup mLayout;
	/**
	 * page counts the pages built, from 0 to 5. index is the pager position that is checked, and
	 * the one DPAD_DOWN focuses.
	 */
	int page = 0, index = 0;
	String myRank;
	/**
	 * Kept by onFocusChange on the indicator buttons; while false, onKeyDown swallows DPAD_UP.
	 */
	Boolean can_up = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tasklist);
		initView();
		fragmentManager = getSupportFragmentManager();
		clientCode = "standard";
		// The login is asynchronous; the ranking request, and through it the task request, starts
		// only from onSuccess.
		LoginUtil.loginByMac(getApplicationContext(), new LoginUtil.LoginCallBack() {
			
			@Override
			public void onStart() {
				pgb_loading.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onSuccess(User user) {
				// If user is null, huanId keeps its previous value (null on first launch), and
				// that value is saved and sent.
				if(user != null) {
					huanId = user.huanid;
				}
				GlobalMethod.savePreference(getApplicationContext(), "huanId", huanId);
				if (GlobalMethod.isNetworkAvailable(getApplicationContext())) {
					LoadRanking();
				} else {
					GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
				}
			}
			
			@Override
			public void onFailure(HttpException exception, String exceptionMsg) {
				pgb_loading.setVisibility(View.GONE);
				// -801 gets its own message; -800 and any other code show the same notHuanId
				// message.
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
		
		// Runs right after the login is started, not after it finishes.
		GlobalMethod.savePreference(getApplicationContext(), "clientCode", clientCode);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}
	
	private void initView() {
		tv_main_myShellCount = (TextView)findViewById(R.id.tv_main_myShellCount);
		pager = (ViewPager)findViewById(R.id.pager);
		pgb_loading = (ProgressBar)findViewById(R.id.pgb_loading);
		no_task = (ImageView)findViewById(R.id.no_task);
		
		rbtn_page1 = (RadioButton)findViewById(R.id.rbtn_page1);
		rbtn_page2 = (RadioButton)findViewById(R.id.rbtn_page2);
		rbtn_page3 = (RadioButton)findViewById(R.id.rbtn_page3);
		rbtn_page4 = (RadioButton)findViewById(R.id.rbtn_page4);
		rbtn_page5 = (RadioButton)findViewById(R.id.rbtn_page5);
		
		mLayout = (ViewGroup)findViewById(R.id.fl_all);
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mLayout, true);
	}
	
	private void LoadRanking() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("huanId", huanId);
		HttpHelp.sendPost(hashCode(), Param.Url.ROOT + Param.Url.SHELL_RANKING, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				LogUtils.i("ranking_url=" + Param.Url.ROOT + Param.Url.SHELL_RANKING + "?"
						+ "huanId=" + huanId);
				pgb_loading.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailure(HttpException exception, String exceptionMsg) {
				LogUtils.i("rankings onFailure=" + exceptionMsg);
				pgb_loading.setVisibility(View.GONE);
				GlobalMethod.showToast(getApplicationContext(), R.string.loadFail);
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				LogUtils.i("ranking=" + response.result);
				String posterInfo = response.result;
				// An empty body, or one containing the marker text, takes the else branch. That
				// branch shows the no-task image, and no task request is made.
				if(!TextUtils.isEmpty(posterInfo) && !posterInfo.contains("访问出错")) {
					// The task request starts before the ranking JSON below is parsed; setAdapter
					// later reads the fields this parsing sets.
					loadTask();
					JSONObject json = JSON.parseObject(posterInfo);
					if(json.containsKey("info")) {
						String info = json.getString("info");
						rankings = JSON.parseArray(info, RankingInfo.class);
					}
					// Read without containsKey checks, so a missing key gives null.
					myRank = json.getString("myRank");
					tv_main_myShellCount.setText(json.getString("myShellCount"));
					// Without a "summary" key, hasSummary goes false but summaryInfo and name keep
					// any earlier values, and they are still put in the first page's bundle.
					if(json.containsKey("summary")) {
						hasSummary = true;
						String info = json.getString("summary");
						summaryInfo = JSON.parseObject(info, SummaryInfo.class);
						name = json.getString("sign");
					} else {
						hasSummary = false;
					}
				} else {
					pgb_loading.setVisibility(View.GONE);
					no_task.setVisibility(View.VISIBLE);
				}
				
			}
			
		});
	}
	
	
	private void loadTask() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("huanId", huanId);
		HttpHelp.sendPost(hashCode(), Param.Url.ROOT + Param.Url.QUERY_TASKLIST, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				LogUtils.i("QUERY_TASKLIST_url=" + Param.Url.ROOT + Param.Url.QUERY_TASKLIST + "?"
						+ "&huanId=" + huanId);
				pgb_loading.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailure(HttpException exception, String exceptionMsg) {
				LogUtils.i("QUERY_TASKLIST onFailure=" + exceptionMsg);
				pgb_loading.setVisibility(View.GONE);
				GlobalMethod.showToast(getApplicationContext(), R.string.loadFail);
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				LogUtils.i("QUERY_TASKLIST=" + response.result);
				String posterInfo = response.result;
				// Only a usable response hides the spinner and shows the pager before the pages
				// are built.
				if(!TextUtils.isEmpty(posterInfo) && !posterInfo.contains("访问出错")) {
					pgb_loading.setVisibility(View.GONE);
					pager.setVisibility(View.VISIBLE);
					JSONObject json = JSON.parseObject(posterInfo);
					String info = json.getString("info");
					taskInfos = JSON.parseArray(info, TaskInfo.class);
					setAdapter();
				}  else {
					GlobalMethod.showToast(TaskListActivity.this, R.string.loadFail);
				}
			}
		});
	}
	
	
	/**
	 * Rebuilds the fragment list from taskInfos. For example, 10 tasks without a summary give
	 * pages of 2, 4 and 4 tasks (i = 2, 6, 10). With a summary they give 1, 4, 4 and 1 (i = 1, 5,
	 * 9, 13). The five-page cap means at most 17 tasks are shown with a summary, or 18 without.
	 */
	private void setAdapter() {
		page = 0;
		firstTime = true;
		fragments = new ArrayList<Fragment>();
		// The first page holds one task when a summary is shown, otherwise two; later pages hold up to four.
		for(int i = 0; i < taskInfos.size() && page < 5;) {
			taskInfos_bundle = new ArrayList<TaskInfo>();
			if(firstTime) {
				if(hasSummary) {
					// Takes only task 0. The outer loop runs only when the list has at least one
					// task, so this index exists.
					for(int j = 0; j < 1; j++) {
						taskInfos_bundle.add(taskInfos.get(j));
					}
					i++;
				} else {
					// The size check covers a list with a single task; i still jumps by 2, which
					// ends the loop.
					for(int j = 0; j < 2 && j < taskInfos.size(); j++) {
						taskInfos_bundle.add(taskInfos.get(j));
					}
					i = i + 2;
				}
			} else {
				if(i+4 <= taskInfos.size()) {
					for(int j = i; j < i+4; j++) {
						taskInfos_bundle.add(taskInfos.get(j));
					}
					i = i+4;
				}else {
					for(int j = i; j < taskInfos.size(); j++) {
						taskInfos_bundle.add(taskInfos.get(j));
					}
					i = i+4;
				}
			}
			ContainerFragment containerFragment = new ContainerFragment();
			Bundle bundle = new Bundle();
			bundle.putBoolean("isFirst", firstTime);
			bundle.putBoolean("hasSummary", hasSummary);
			bundle.putSerializable("summaryInfo",summaryInfo);
			
			// The task slice is wrapped as the only element of a raw list to pass through
			// putParcelableArrayList.
			ArrayList list = new ArrayList();
			list.add(taskInfos_bundle);
			bundle.putParcelableArrayList("info", list);
			// Only the first page receives the ranking list, sign name and myRank.
			if(firstTime) {
				ArrayList rankingsList = new ArrayList();
				rankingsList.add(rankings);
				bundle.putParcelableArrayList("rankings", rankingsList);
				bundle.putString("name", name);
				bundle.putString("myRank", myRank);
			}
			containerFragment.setArguments(bundle);
			fragments.add(containerFragment);
			firstTime = false;
			page++;
		}
		
		pages.add(rbtn_page1);
		pages.add(rbtn_page2);
		pages.add(rbtn_page3);
		pages.add(rbtn_page4);
		pages.add(rbtn_page5);
		
		// Only the indicators for built pages are made visible and get click and focus listeners.
		for(int i=0;i<page; i++) {
			pages.get(i).setVisibility(View.VISIBLE);
			pages.get(i).setOnClickListener(this);
			pages.get(i).setOnFocusChangeListener(this);
		}
			
		mAdapter = new CommonFragmentPagerAdapter(fragmentManager, fragments);
		pager.setAdapter(mAdapter);
		// On the first build index is 0, so the first indicator is checked.
		pages.get(index).setChecked(true);
		pager.setOnPageChangeListener(this);
		// With no summary, and the first task's status "FINISH", focus starts on the first
		// indicator.
		if(!hasSummary && !taskInfos.isEmpty() && taskInfos.get(0).getTaskStatus().equals("FINISH")) {
			rbtn_page1.requestFocus();
		}
	}
	
	@Override
	public void onClick(View v) {
		// The clicked indicator's tag is parsed as the page number; tags outside 0 to 4 change
		// nothing.
		int tag = Integer.valueOf(v.getTag().toString());
		switch (tag) {
		case 0:
			pager.setCurrentItem(0);
			break;
		case 1:
			pager.setCurrentItem(1);
			break;
		case 2:
			pager.setCurrentItem(2);
			break;
		case 3:
			pager.setCurrentItem(3);
			break;
		case 4:
			pager.setCurrentItem(4);
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// Returning true consumes the key, so focus cannot move left off the first indicator.
			if(rbtn_page1.isFocused()) {
				return true;
			}
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			if(!can_up) {
				return true;
			}
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			// Down always returns focus to the indicator of the page now shown.
			if(pages!= null && pages.size()>index)
				pages.get(index).requestFocus();
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		// The switch has only a default branch, so every key goes to the superclass unchanged.
		switch (keyCode) {
		default:
			break;
		}
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	
	@Override
	public void onPageSelected(int position) {
		// Keeps index and the checked indicator in step with swipes as well as with indicator
		// clicks.
		index = position;
		pages.get(index).setChecked(true);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		can_up = hasFocus;
	}
	
	@Override
	public void onTaskFinshed(Boolean finshed) {
		// A finished task reloads the ranking, which then reloads the tasks and rebuilds the pages
		// with fresh counts.
		if(finshed) {
			LoadRanking();
		}
		
	}
}
