/*
 * Builds a stack of child fragments from its arguments. onAttach copies the Bundle into fields;
 * onCreateView, on its first run only, adds to ll_container an optional ranking fragment, an
 * optional task introduction and one TaskFragment per task, all in one child transaction. On later
 * runs the existing root view is reused, so children are not added twice. Resume and pause are
 * reported to MobclickAgent as page start and end.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.SummaryInfo;
import com.lorvirel.edu.lexue.frontend.bean.TaskInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ContainerFragment extends Fragment {
	private static final String TAG = ContainerFragment.class.getSimpleName()+" ::: ";

	View rootView;
	Bundle bundle;
	Boolean isFirst = false;
	Boolean hasSummary = false;
	LinearLayout ll_container;
	ArrayList rankings;
	String name;
	String myRank;
	List<TaskInfo> taskInfos;
	SummaryInfo summaryInfo;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		bundle = getArguments();
		// Nothing is read unless isFirst is present; without it taskInfos stays null and isFirst
		// false, so onCreateView adds no children.
		if (bundle != null && bundle.containsKey("isFirst")) {
			
			if (bundle.containsKey("hasSummary")) {
				hasSummary=bundle.getBoolean("hasSummary");
				if (hasSummary) {
					summaryInfo=(SummaryInfo)bundle.getSerializable("summaryInfo");
				}
			}
			isFirst = bundle.getBoolean("isFirst");
			// The first element of the info list is itself taken as the task list, so info must be
			// present and hold at least one element that is a List of TaskInfo.
			taskInfos = (List) bundle.getParcelableArrayList("info").get(0);
			if (isFirst) {
				rankings = bundle.getParcelableArrayList("rankings");
				name = bundle.getString("name");
				myRank = bundle.getString("myRank");
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if (rootView != null) {  
            ViewGroup parent = (ViewGroup) rootView.getParent();  
            // A View can have only one parent, so it is detached first; returned while still
            // attached, it would throw when added to the new container.
            if (parent != null)  
                parent.removeView(rootView); 
        }else{
        	
        	rootView = inflater.inflate(R.layout.fragment_container, container,
    				false);
    		initView();
    		FragmentManager fragmentManager = this.getChildFragmentManager();
    		FragmentTransaction fragmentTransaction = fragmentManager
    				.beginTransaction();
    		// Add order sets display order: ranking first, then the introduction when hasSummary
    		// is true, then the tasks in list order.
    		if (isFirst) {
    			RankingFragment fragment = new RankingFragment();
    			Bundle bundle = new Bundle();
    			bundle.putParcelableArrayList("rankings", rankings);
    			bundle.putString("name", name);
    			bundle.putString("myRank", myRank);
    			bundle.putBoolean("hasSummary", hasSummary);
    			fragment.setArguments(bundle);
    			fragmentTransaction.add(R.id.ll_container, fragment);
    			if (hasSummary) {
    				TaskIntroduceFragment intoducefragment = new TaskIntroduceFragment();
    				Bundle bun = new Bundle();
    				bun.putSerializable("summaryInfo", summaryInfo);
    				intoducefragment.setArguments(bun);
    				fragmentTransaction.add(R.id.ll_container, intoducefragment);
    			}
    			
    		}
    		if (taskInfos != null && taskInfos.size() > 0) {
    			for (int i = 0; i < taskInfos.size(); i++) {
    				TaskFragment fragment = new TaskFragment();
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("info", taskInfos.get(i));
    				fragment.setArguments(bundle);
    				fragmentTransaction.add(R.id.ll_container, fragment);
    			}
    		}
    		fragmentTransaction.commit();
        }
		return rootView;
	}

	private void initView() {
		ll_container = (LinearLayout) rootView.findViewById(R.id.ll_container);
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

}
