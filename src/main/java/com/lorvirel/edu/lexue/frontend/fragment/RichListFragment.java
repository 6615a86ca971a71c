/*
 * Shows the shell ranking board. Each time the fragment resumes, it POSTs the stored huanId to the
 * ranking endpoint. It then fills the header views with the returned rank, ID and shell count, and
 * binds the ranking rows to a TaskRankingAdapter. Views are injected in onCreateView, which runs
 * before onResume, so they exist when the response arrives. Loading and failure screens come from
 * the base class's showLoadingLayout, hideLoadingLayout and showLoadWrong. The recharge button
 * opens ShellRechargeActivity.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ShellRechargeActivity;
import com.lorvirel.edu.lexue.frontend.adapter.TaskRankingAdapter;
import com.lorvirel.edu.lexue.frontend.bean.RankingInfo;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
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

public class RichListFragment extends HomeBaseFragment {

	final String TAG = RichListFragment.class.getSimpleName();
	@ViewInject(R.id.tv_ranking)
	private TextView mRankingView;// 您的排名
	@ViewInject(R.id.tv_ranking_rank)
	private TextView myRankView;// 我的排名
	@ViewInject(R.id.tv_ranking_id)
	private TextView myIDView;// 我的ID
	@ViewInject(R.id.tv_ranking_shell)
	private TextView myShellView;// 我的贝壳

	@ViewInject(R.id.tv_shellcount)
	private TextView mShellCountView;// 贝壳数量
	@ViewInject(R.id.btn_recharge)
	private Button mRechargeButton;// 充值
	@ViewInject(R.id.lv_ranking)
	private ListView lv_ranking;// 列表

	private TaskRankingAdapter mRankingAdapter;
	/**
	 * Holds the last parsed ranking rows. It starts empty and is replaced, not appended to, when a
	 * response carries an "info" array.
	 */
	List<RankingInfo> rankings = new ArrayList<RankingInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.i(TAG + " onCreateView...");
		View rootView = inflater.inflate(R.layout.fragment_richlist, container, false);
		ViewUtils.inject(this, rootView);

		initView();

		return rootView;
	}

	@Override
	public void onResume() {
		LogUtils.i(TAG + " onResume...");

		// Reloading here means the ranking is fetched again each time the page returns to the
		// foreground, for example after coming back from the recharge screen.
		onLoadData();

		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	/**
	 * 初始化界面
	 */
	private void initView() {

		// 设置控件无焦点
		lv_ranking.setEnabled(false);
		lv_ranking.setFocusable(false);
		lv_ranking.setFocusableInTouchMode(false);
		lv_ranking.clearFocus();

		// The total comes from ConstantUtil.SHELL_COUNT at view creation, and later ranking loads
		// do not update this view.
		mShellCountView.setText(mContext.getString(R.string.shellcount, ConstantUtil.SHELL_COUNT));

		// 充值
		mRechargeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(mContext, ShellRechargeActivity.class);
				mContext.startActivity(intent);
			}
		});

	}

	@Override
	public void onLoadData() {
		LogUtils.i(TAG + " onLoadData...");

		LoadRanking();
	}

	/**
	 * 加载排行榜
	 */
	private void LoadRanking() {

		RequestParams params = new RequestParams();
		params.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
		HttpHelp.sendPost(hashCode(), Param.Url.ROOT + Param.Url.SHELL_RANKING, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				LogUtils.i("ranking_url=" + Param.Url.ROOT + Param.Url.SHELL_RANKING + "?huanId="
						+ ConstantUtil.HUAN_ID + "&clientCode=standard");

				showLoadingLayout();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				LogUtils.i("rankings onFailure=" + msg);
				showLoadWrong();//关闭加载页面，显示加载失败页面

				GlobalMethod.showToast(mContext, R.string.loadFail);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideLoadingLayout();
				LogUtils.i("ranking=" + responseInfo.result);
				String posterInfo = responseInfo.result;

				// Responses that are empty or contain the server error text 访问出错 are ignored once
				// the loading layout is hidden, so the previous list and header values stay on
				// screen.
				if (!TextUtils.isEmpty(posterInfo) && !posterInfo.contains("访问出错")) {

					JSONObject json = JSON.parseObject(posterInfo);
					// Without an "info" key, the earlier rankings list is kept and shown again.
					if (json.containsKey("info")) {

						String info = json.getString("info");
						rankings = JSON.parseArray(info, RankingInfo.class);

					}
					int myRank = 0;

					String myRankString = json.getString("myRank");
					// myRank stays 0 when the field is missing or reads "100+"; for "7" it becomes
					// 7. The text views show the raw string, including "100+".
					if (!TextUtils.isEmpty(myRankString) && !myRankString.equals("100+")) {
						myRank = Integer.parseInt(myRankString);
					}

					mRankingView.setText("目前排名:" + myRankString);
					myIDView.setText(ConstantUtil.HUAN_ID);

					myRankView.setText("我的排名    " + myRankString);

					myShellView.setText(ConstantUtil.SHELL_COUNT + "");
					myIDView.setText(ConstantUtil.HUAN_ID);

					// mContext is used as an Activity here. The adapter is built only while the
					// activity is not finishing, so a response that arrives after the screen
					// closes does not touch the list.
					if (mContext != null && !mContext.isFinishing()) {

						// A new adapter is created on each successful load, and the numeric rank
						// is passed alongside the rows.
						mRankingAdapter = new TaskRankingAdapter(mContext, rankings, myRank);
						lv_ranking.setAdapter(mRankingAdapter);
					}
				}

			}

		});
	}

	@Override
	public void onSkinChanged() {
		LogUtils.i(TAG + " onSkinChanged...");

	}

	@Override
	public void onInitFocused() {
		LogUtils.i(TAG + " onInitFocused...");

	}

}
