/*
 * Abstract base for list screens that use the common list layout. It registers as a
 * swipe-to-refresh listener and leaves onRefresh to subclasses. It exposes the layout's recycler
 * through mRecyclerCommon once initView has run.
 */
package com.lorvirel.edu.lexue.frontend.view.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.LayoutCommonListBinding;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.StatusLayoutManager;

public abstract class CommonListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView mRecyclerCommon;
    protected StatusLayoutManager mStatusLayoutManager;
    private LayoutCommonListBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mBinding = (LayoutCommonListBinding) getDataBinding();
        // mRecyclerCommon stays null until this line runs, so a subclass that overrides initView
        // must call super before using it.
        this.mRecyclerCommon = mBinding.recyclerCommon;
    }

    @Override
    protected int getContentId() {
        return R.layout.layout_common_list;
    }
}
