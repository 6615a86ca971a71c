/*
 * Shows one ranking list from its arguments. onAttach unpacks the list, name, summary flag and own
 * rank, and onCreateView shows them in a list view that cannot take focus, with a line giving the
 * user's place.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.TaskRankingAdapter;
import com.lorvirel.edu.lexue.frontend.bean.RankingInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends Fragment {
    
    private static final String TAG = RankingFragment.class.getSimpleName() + " ::: ";
    
    Bundle bundle;
    List<RankingInfo> rankings = new ArrayList<RankingInfo>();
    Boolean hasSummary;
    String name;
    String myRank;
    /**
     * Stays at 100 when the rank is empty or "100+"; otherwise it holds the parsed rank and is
     * passed to the adapter.
     */
    int int_myRank = 100;
    
    ListView lv_ranking;
    TextView tv_fragment_ranking_myRank;
    TextView tv_title;
    
    ProgressBar pgb_loading;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.bundle = this.getArguments();
        // The first element of the "rankings" parcelable list is itself the list of entries.
        rankings = (List) bundle.getParcelableArrayList("rankings").get(0);
        name = bundle.getString("name");
        myRank = bundle.getString("myRank");
        // Any other value goes to Integer.parseInt, so it must be a plain number.
        if (!TextUtils.isEmpty(myRank) && !myRank.equals("100+")) {
            int_myRank = Integer.parseInt(myRank);
        }
        hasSummary = bundle.getBoolean("hasSummary");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
        initView(rootView);
        lv_ranking.setDividerHeight(0);
        // 禁止Listview获取焦点
        lv_ranking.setEnabled(false);
        lv_ranking.setFocusable(false);
        lv_ranking.setFocusableInTouchMode(false);
        lv_ranking.clearFocus();
        // The adapter gets the numeric rank, with 100 standing for outside the list.
        TaskRankingAdapter taskTankingAdapter = new TaskRankingAdapter(getActivity(), rankings,int_myRank);
        lv_ranking.setAdapter(taskTankingAdapter);
        // The title is set only when hasSummary is true; otherwise the layout's own text stays.
        if (hasSummary) {
            tv_title.setText(name);
        }
        // Empty or "100+" shows the beyond-100 message; otherwise the rank string is shown as it
        // came.
        if (TextUtils.isEmpty(myRank) || myRank.equals("100+")) {
            tv_fragment_ranking_myRank.setText("我在第100名以后");
        } else {
            tv_fragment_ranking_myRank.setText("我在第" + myRank + "名");
        }
        return rootView;
    }
    
    private void initView(View rootView) {
        lv_ranking = (ListView) rootView.findViewById(R.id.lv_ranking);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        pgb_loading = (ProgressBar) rootView.findViewById(R.id.pgb_loading);
        tv_fragment_ranking_myRank = (TextView) rootView.findViewById(R.id.tv_fragment_ranking_myRank);
    }
    
    public void onResume() {
        super.onResume();
        // Reports page start and end to analytics under TAG.
        MobclickAgent.onPageStart(TAG);
    }
    
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
