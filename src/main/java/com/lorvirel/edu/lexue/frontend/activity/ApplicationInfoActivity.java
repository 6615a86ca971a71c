/*
 * Shows a list of app information in a TvRecyclerView. xUtils inflates activity_application_info
 * and injects the list. onCreate then passes the x16 dimension for both spacing arguments and
 * attaches an AppInfoAdapter, which also receives the list view itself. There is no presenter; all
 * data comes from the adapter.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.AppInfoAdapter;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_application_info)
public class ApplicationInfoActivity extends BaseActivity {

    private static final String UMENG_TAG = "ApplicationInfoActivity";

    @ViewInject(R.id.tv_recyclerview)
    private TvRecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);

        mRecyclerView.setSpacingWithMargins(getResources().getDimensionPixelOffset(R.dimen.x16),
                getResources().getDimensionPixelOffset(R.dimen.x16));

        mRecyclerView.setAdapter(new AppInfoAdapter(getApplicationContext(), mRecyclerView));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
