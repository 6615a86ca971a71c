/*
 * Displays one task taken from the "info" argument and, for sign-in tasks, lets the user sign in.
 * initView fills the title, reward and summary, builds the progress label and value from the
 * task's model string, and picks the status icon and button visibility from its status. Pressing
 * bt_ok disables the button and calls signin, which POSTs the huanId and task ID. A response body
 * of "0" keeps the button disabled and reports completion to the host activity through
 * OnTaskFinshedListener.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.TaskInfo;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class TaskFragment extends Fragment implements View.OnClickListener {
	private final String TAG = TaskFragment.class.getSimpleName();

	RelativeLayout rll_all;// 全部控件
	OnTaskFinshedListener onTaskFinshedListener;

	TextView tv_addone;// 贝壳+1
	TextView tv_title;// 任务标题
	TextView tv_nature;// 任务性质
	TextView tv_rewardcount;// 标准贝壳
	TextView tv_summary;// 任务描述
	TextView tv_finishedtimes;
	TextView tv_finishstatus;
	Button bt_ok;
	ImageView iv_status;

	TaskInfo taskInfo;

	View rootView;
	private Animation animation;
	private String huanId;
	private String clientCode;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		final Bundle args = getArguments();
		// The fragment must be created with arguments holding the TaskInfo under "info", because
		// initView reads it later.
		taskInfo = (TaskInfo) args.get("info");

		try {
			// If the host activity does not implement OnTaskFinshedListener, the field is left
			// null.
			onTaskFinshedListener = (OnTaskFinshedListener) activity;
		} catch (ClassCastException e) {
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		animation = AnimationUtils.loadAnimation(getActivity(), R.anim.animation_addone);

		View rootView;
		if (this.rootView != null) {
			// A reused view is removed from its old parent first, because a view can belong to
			// only one parent at a time.
			ViewGroup parent = (ViewGroup) this.rootView.getParent();
			if (parent != null) {
				parent.removeView(this.rootView);
			}
			rootView = this.rootView;
		} else {
			rootView = inflater.inflate(R.layout.fragment_task, container, false);
			initView(rootView);
			bt_ok.setOnClickListener(this);
			bt_ok.requestFocus();
		}

		return rootView;
	}

	@Override
	public void onResume() {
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
	private void initView(View rootView) {

		rll_all = (RelativeLayout) rootView.findViewById(R.id.rll_all);

		tv_addone = (TextView) rootView.findViewById(R.id.tv_addone);
		tv_title = (TextView) rootView.findViewById(R.id.tv_title);
		tv_nature = (TextView) rootView.findViewById(R.id.tv_nature);
		tv_rewardcount = (TextView) rootView.findViewById(R.id.tv_rewardcount);
		tv_summary = (TextView) rootView.findViewById(R.id.tv_summary);
		tv_finishedtimes = (TextView) rootView.findViewById(R.id.tv_finishedtimes);
		tv_finishstatus = (TextView) rootView.findViewById(R.id.tv_finishstatus);
		bt_ok = (Button) rootView.findViewById(R.id.bt_ok);
		iv_status = (ImageView) rootView.findViewById(R.id.iv_status);

		tv_title.setText(taskInfo.getName());
		tv_nature.setText(taskInfo.getNature());
		tv_rewardcount.setText(taskInfo.getRewardcount());
		tv_summary.setText(taskInfo.getSummary());

		String model = taskInfo.getModel();
		String finishtimesString = "";
		String finishedtimesString = "";

		// 判断模式
		if (model.contains("签到模式") || model.contains("消费模式")) {

			if (model.contains("签到模式")) {
				finishtimesString = taskInfo.getSignintotal() + "次";
			} else {
				finishtimesString = taskInfo.getFinishtimes() + "元";
			}
			finishedtimesString = "累计" + model.substring(0, 2) + "：";

		} else if (model.contains("登录模式")) {
			finishtimesString = "1/1";
			finishedtimesString = "任务进度：";
		} else {
			finishtimesString = taskInfo.getFinishedtimes() + "/" + taskInfo.getFinishtimes();
			finishedtimesString = "任务进度：";
		}

		// 如果任务状态为进行中
		if (taskInfo.getTaskStatus().equals("KEEPING")) {
			iv_status.setImageResource(R.drawable.you);
			iv_status.setVisibility(View.VISIBLE);

		} else if (taskInfo.getTaskStatus().equals("FINISH")) {

			// 如果任务状态为已完成
			iv_status.setVisibility(View.VISIBLE);
			bt_ok.setVisibility(View.GONE);
			iv_status.setImageResource(R.drawable.yes);
		} else if (taskInfo.getTaskStatus().equals("NOFINISH")) {
			// 如果任务状态为未完成
			if (taskInfo.getModel().contains("签到模式")) {
				bt_ok.setVisibility(View.VISIBLE);
				iv_status.setVisibility(View.GONE);
			} else {
				iv_status.setVisibility(View.VISIBLE);
				bt_ok.setVisibility(View.GONE);
			}
			iv_status.setImageResource(R.drawable.no);
		}

		// The label goes to tv_finishstatus and the value to tv_finishedtimes, the reverse of what
		// the variable names suggest.
		tv_finishstatus.setText(finishedtimesString);
		tv_finishedtimes.setText(finishtimesString);

		bt_ok.setOnClickListener(this);

	}

	private void signin() {
		// Both values are read from preferences on every sign-in. Only huanId and taskId are sent;
		// clientCode appears only in the log line.
		huanId = GlobalMethod.getPreferences(getActivity(), "huanId");
		clientCode = GlobalMethod.getPreferences(getActivity(), "clientCode");

		final RequestParams params = new RequestParams();
		params.addBodyParameter("huanId", huanId);
		params.addBodyParameter("taskId", taskInfo.getId());
		HttpHelp.sendPost(hashCode(), Param.Url.ROOT + Param.Url.SIGN_IN, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {

				LogUtils.i("签到url=" + Param.Url.ROOT + Param.Url.SIGN_IN + "huanId=" + huanId + "&clientCode="
						+ clientCode + "&taskId=" + taskInfo.getId());
				super.onStart();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				LogUtils.i("签到onFailure=" + msg);
				GlobalMethod.showToast(getActivity(), R.string.singin_fail);
				// Re-enabling the button lets the user retry after onClick disabled it.
				bt_ok.setClickable(true);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				LogUtils.i("签到成功=" + responseInfo.result);
				String status = responseInfo.result;

				// 签到成功
				if (!TextUtils.isEmpty(status) && status.equals("0")) {

					bt_ok.setClickable(false);
					onTaskFinshedListener.onTaskFinshed(true);
				} else {
					GlobalMethod.showToast(getActivity(), R.string.singin_fail);//签到失败
					bt_ok.setClickable(true);
				}
			}
		});
	}

	/**
	 * 父Activity必须实现这个接口
	 */
	public interface OnTaskFinshedListener {
		public void onTaskFinshed(Boolean finished);
	}

	@Override
	public void onClick(View v) {
		// The click is matched by the view's tag string "bt_ok", so the button in the layout must
		// carry that tag.
		if (v.getTag().toString().equals("bt_ok")) {// 签到按钮

			// Disabling the button before the request blocks repeat sign-ins while one is in
			// flight.
			bt_ok.setClickable(false);
			signin();

		}

	}
}
