/*
 * Shows a task's introduction. The SummaryInfo passed under "summaryInfo" is rendered as HTML in a
 * scrollable text view. The focused look button opens TaskIntroduceActivity and passes the task's
 * poster value as the "url_poster" extra.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.TaskIntroduceActivity;
import com.lorvirel.edu.lexue.frontend.bean.SummaryInfo;
import com.lidroid.xutils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

public class TaskIntroduceFragment extends Fragment {
	private final String TAG = TaskIntroduceFragment.class.getSimpleName();

	RelativeLayout rll_all;
	Button bt_look;
	ProgressBar pgb_loading;

	TextView tv_summary;
	SummaryInfo summaryInfo;

	String url_poster;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		final Bundle args = getArguments();
		// Arguments holding a Serializable SummaryInfo must be set before the fragment is
		// attached, because initView dereferences it.
		summaryInfo = (SummaryInfo) args.getSerializable("summaryInfo");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = null;
		rootView = inflater.inflate(R.layout.fragment_taskintroduce, container, false);
		ViewUtils.inject(this, rootView);
		initView(rootView);
		// Focus is requested after initView because bt_look is only looked up there.
		bt_look.requestFocus();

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
		bt_look = (Button) rootView.findViewById(R.id.bt_look);

		tv_summary = (TextView) rootView.findViewById(R.id.tv_summary);
		pgb_loading = (ProgressBar) rootView.findViewById(R.id.pgb_loading);
		rll_all = (RelativeLayout) rootView.findViewById(R.id.rll_all);
		// ScrollingMovementMethod lets the summary scroll inside the TextView when the text is
		// longer than the view.
		tv_summary.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Html.fromHtml turns the summary's HTML tags into styled text instead of showing them
		// literally.
		tv_summary.setText(Html.fromHtml(summaryInfo.getSummary()));// 支持html
		bt_look.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getActivity(), TaskIntroduceActivity.class);
				// The poster value is passed on unchanged under the "url_poster" key.
				intent.putExtra("url_poster", summaryInfo.getPoster());
				startActivity(intent);
			}
		});
	}
}
