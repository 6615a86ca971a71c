/*
 * Shows one home-page template as a focusable TV grid and opens whatever the user clicks. The
 * presenter receives the fragment arguments when the view is created. It calls back through the
 * view interface with the layout and items, later pages of packages, and a starting focus
 * position. Clicks are routed by the presenter's isExtend flag: package items open by their media
 * property, and other items build an Intent from their action data. A floating highlight view
 * follows the selected item and shows only while the grid holds focus.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.CommonWebActivity;
import com.lorvirel.edu.lexue.frontend.activity.DetailActivity;
import com.lorvirel.edu.lexue.frontend.activity.TopicActivity;
import com.lorvirel.edu.lexue.frontend.activity.ZoneDetailActivity;
import com.lorvirel.edu.lexue.frontend.adapter.HomeTemplateAdapter;
import com.lorvirel.edu.lexue.frontend.models.ActionModel;
import com.lorvirel.edu.lexue.frontend.models.AppsModel;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.TemplateItemModel;
import com.lorvirel.edu.lexue.frontend.models.TemplateModel;
import com.lorvirel.edu.lexue.frontend.presenter.HomeTemplatePresenter;
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.widget.bridge.MainUpView;
import com.lorvirel.edu.lexue.frontend.widget.bridge.RecyclerViewBridge;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.SpannableGridLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 模板页面
 */
@ContentView(R.layout.fragment_home_template)
public class HomeTemplateFragment extends BaseFragment<HomeTemplateView, HomeTemplatePresenter> implements HomeTemplateView {


    @ViewInject(R.id.tv_recyclerview_template)
    private TvRecyclerView mRecyclerView;

    @ViewInject(R.id.moving_focusable_view)
    private MainUpView mMainUpView;

    @ViewInject(R.id.loading_layout)
    private ViewGroup mLoadingLayout;

    @ViewInject(R.id.empty_data_layout)
    private ViewGroup mEmptyDataLayout;

    /**
     * Null until the first template update; loadMorePackage, initFocus and item clicks all
     * dereference it, so they rely on that update having run.
     */
    private HomeTemplateAdapter mAdapter;

    /**
     * Set only through newInstance and attached to the grid in init; passing one pool to several
     * instances lets their grids share recycled item views.
     */
    private RecyclerView.RecycledViewPool mTemplatePool;

    public static HomeTemplateFragment newInstance(String tagInfo, String classKeyId, RecyclerView.RecycledViewPool templatePool) {
        return newInstance(tagInfo, classKeyId, null, null, templatePool);
    }

    public static HomeTemplateFragment newInstance(String tagInfo, String classKeyId, String selectedPosition, RecyclerView.RecycledViewPool templatePool) {
        return newInstance(tagInfo, classKeyId, selectedPosition, null, templatePool);
    }

    /**
     * The text values go into the arguments bundle, which is passed whole to the presenter in
     * onViewCreated; the pool cannot go into a bundle, so it is set directly on the new instance.
     */
    public static HomeTemplateFragment newInstance(String tagInfo, String classKeyId, String selectedPosition, String selectedPid, RecyclerView.RecycledViewPool templatePool) {
        Bundle bundle = new Bundle();
        bundle.putString("tagInfo", tagInfo);
        bundle.putString("classKeyId", classKeyId);
        bundle.putString("selectedTemplateItemPosition", selectedPosition);
        bundle.putString("pid", selectedPid);
        HomeTemplateFragment mInstance = new HomeTemplateFragment();
        mInstance.setArguments(bundle);
        mInstance.mTemplatePool = templatePool;
        return mInstance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        registerListener();
        mPresenter.onCreated(getArguments());
    }

    private void init() {
        // The highlight draws around focused items through a recycler bridge, with extra frame
        // padding taken from the x8 dimension.
        mMainUpView.setEffectBridge(new RecyclerViewBridge());
        mMainUpView.setDrawUpRectPadding(getResources().getDimensionPixelOffset(R.dimen.x8));
        mRecyclerView.setRecycledViewPool(mTemplatePool);

    }

    private void registerListener() {


        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                mMainUpView.setUnFocusView(itemView);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                mMainUpView.setFocusView(itemView, 1.1f);
            }

            @Override
            public void onReviseFocusFollow(TvRecyclerView parent, View itemView, int position) {
                mMainUpView.setFocusView(itemView, 1.1f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                if (mPresenter.isExtend())
                    startPageByMediaProperty(mAdapter.getItemPackage(position));
                else
                    startPageByAction(mAdapter.getItem(position));
            }
        });

        mRecyclerView.setOnLoadMoreListener(new TvRecyclerView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                mRecyclerView.setLoadingMore(true);
                mPresenter.loadMorePackages();
                return mPresenter.hasMorePackage();
            }
        });

        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // The highlight is visible only while the grid itself has focus.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mMainUpView != null) {
                    mMainUpView.setVisibe(hasFocus);
                }
            }
        });


    }

    /**
     * Builds an explicit Intent for behavior "activity" from package and class names, or an
     * implicit one for "action", then copies typed extras and starts it for a result. It returns
     * early only after a successful start; a null item or action info, existIntentActivity
     * reporting false, or an exception from starting all end in the parameter-error toast.
     */
    private void startPageByAction(TemplateItemModel templateItemModel) {
        if (templateItemModel != null && templateItemModel.actionInfo != null) {
            ActionModel info = templateItemModel.actionInfo;
            Intent intent = null;
            if (TextUtils.equals("activity", info.behavior)) {
                intent = new Intent();
                intent.setClassName(info.packageName, info.className);
            } else if (TextUtils.equals("action", info.behavior)) {
                intent = new Intent();
                intent.setAction(info.action);
            }

            if (GlobalMethod.existIntentActivity(getContext(), intent)) {
                if (info.extra_map != null) {
                    for (ActionModel.ExtraModel extra : info.extra_map) {
                        // Entries with an empty type or value are skipped, and the type is matched
                        // case-insensitively. For example, "Int" with value "5" becomes an Integer
                        // extra of 5, while types not listed add nothing.
                        if (TextUtils.isEmpty(extra.type) || TextUtils.isEmpty(extra.value)) continue;
                        switch (extra.type.toLowerCase()) {
                            case "string":
                                intent.putExtra(extra.key, String.valueOf(extra.value));
                                break;
                            case "int":
                            case "integer":
                                intent.putExtra(extra.key, Integer.valueOf(extra.value));
                                break;
                            case "short":
                                intent.putExtra(extra.key, Short.valueOf(extra.value));
                                break;
                            case "long":
                                intent.putExtra(extra.key, Long.valueOf(extra.value));
                                break;
                            case "float":
                                intent.putExtra(extra.key, Float.valueOf(extra.value));
                                break;
                            case "double":
                                intent.putExtra(extra.key, Double.valueOf(extra.value));
                                break;
                            case "char":
                                // "char" stores the whole value as a char array, not a single
                                // char.
                                intent.putExtra(extra.key, extra.value.toCharArray());
                                break;
                            case "boolean":
                                intent.putExtra(extra.key, Boolean.valueOf(extra.value));
                                break;
                        }
                    }
                }
                intent.putExtra("isReadMemoryCacheLogin",true);
                try {
                    startActivityForResult(intent, 1110);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        GlobalMethod.showToast(getContext(), R.string.parameter_error);
    }

    /**
     * Dispatches on mediaProperty: zone and newtopic pages start for a result, movie and web pages
     * start plainly, and app goes to startOrDownloadApp. A null package or any other value does
     * nothing, with no toast.
     */
    private void startPageByMediaProperty(PackageModel packageModel) {
        if (packageModel != null) {
            if (TextUtils.equals("zone", packageModel.mediaProperty)) {
                Intent intent = ZoneDetailActivity.newIntent(getContext(), packageModel.pid);
                startActivityForResult(intent, 110);
            } else if (TextUtils.equals("movie", packageModel.mediaProperty)) {
                startActivity(DetailActivity.newIntent(getContext(), packageModel.pid));
            } else if (TextUtils.equals("app", packageModel.mediaProperty)) {
                startOrDownloadApp(packageModel.app);
            } else if (TextUtils.equals("web", packageModel.mediaProperty)) {
                Intent intent = CommonWebActivity.newIntent(getContext(), packageModel.webAddress);
                startActivity(intent);
            } else if (TextUtils.equals("newtopic", packageModel.mediaProperty)) {
                Intent intent = TopicActivity.newIntent(getContext(), packageModel.pid);
                startActivityForResult(intent, 113);
            }
        }
    }

    /**
     * An installed app is opened by package name, otherwise the download dialog is shown; a null
     * app is logged and answered with the parameter-error toast.
     */
    public void startOrDownloadApp(AppsModel app) {
        if (app != null) {
            boolean isInstalled = GlobalMethod.isInstalledApp(getContext(), app.apkpkgname);
            if (isInstalled) {
                GlobalMethod.openApplicationByPName(getContext(), app.apkpkgname, -1);
            } else {
                DialogUtil.showDownloadDialog(getActivity(), app);
            }
        } else {
            LogUtil.e("app is null !!!!");
            GlobalMethod.showToast(getContext(), R.string.parameter_error);
        }
    }

    @Override
    public HomeTemplatePresenter initPresenter() {
        return new HomeTemplatePresenter(getContext());
    }

    @Override
    public void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }


    @Override
    public void upadteTemplateDatas(TemplateModel templateModel) {
        // A null model or item list only shows the empty-data layout and leaves the grid
        // untouched.
        if (templateModel != null && templateModel.blockResourceInfoList != null) {
            mEmptyDataLayout.setVisibility(View.GONE);
            // Horizontal paddings and spacing are converted with DensityUtil's width conversion
            // and vertical ones with its height conversion before being applied.
            mRecyclerView.setPadding((int) DensityUtil.px2pxByWidth(getContext(), templateModel.paddingLeft),
                    (int) DensityUtil.px2pxByHeight(getContext(), templateModel.paddingTop),
                    (int) DensityUtil.px2pxByWidth(getContext(), templateModel.paddingRight),
                    (int) DensityUtil.px2pxByHeight(getContext(), templateModel.paddingBottom));
            mRecyclerView.setSpacingWithMargins((int) DensityUtil.px2pxByHeight(getContext(), templateModel.verticalSpacing),
                    (int) DensityUtil.px2pxByWidth(getContext(), templateModel.horizontalSpacing));

            // The text is upper-cased to match the enum constant, so "vertical" selects VERTICAL;
            // an empty value keeps the current orientation.
            if (!TextUtils.isEmpty(templateModel.orientation)) {
                mRecyclerView.setOrientation(TwoWayLayoutManager.Orientation.valueOf(templateModel.orientation.toUpperCase()));
            }
            SpannableGridLayoutManager manager = (SpannableGridLayoutManager) mRecyclerView.getLayoutManager();
            manager.setNumColumns(templateModel.rows);
            manager.setNumRows(templateModel.rows);

            // The adapter is created and filled only once; when it already exists, the new item
            // list is not applied and the existing adapter is simply set again.
            if (mAdapter == null) {
                mAdapter = new HomeTemplateAdapter(this, templateModel.orientation, templateModel.isExtend, mRecyclerView);
                mAdapter.setDatas(templateModel.blockResourceInfoList);
            }
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mEmptyDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadDataFailured() {
        mEmptyDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMorePackage(List<PackageModel> infoModels) {
        // Clears the loading flag set in onLoadMore before appending the page.
        mRecyclerView.setLoadingMore(false);
        mAdapter.appendPackageModelList(infoModels);
    }

    @Override
    public void initFocus(int position) {
        // Only positions inside the adapter pass: with 8 items, 0 through 7 are accepted while -1
        // and 8 are ignored. The focus request and selection run 500 ms later on the grid's
        // message queue rather than at once.
        if (position > -1 && position < mAdapter.getItemCount()) {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.requestFocus();
                    mRecyclerView.setSelection(position);
                }
            }, 500);
        }
    }
}
