/*
 * Shows one topic page: a background image, a template-driven grid of packages and an optional row
 * of up to two image buttons. The presenter is started from the launch intent and again from each
 * new intent, and calls back through the TopicView methods to show loading, the background, the
 * grid and the buttons. setTemplateInfo builds a new adapter each time, and setTopicInfo drops any
 * earlier button row before adding a new one. Clicking a grid item opens a screen chosen by the
 * package's mediaProperty. The MainUpView highlight tracks the focused grid item.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.HomeTemplateAdapter;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.AppsModel;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.TemplateModel;
import com.lorvirel.edu.lexue.frontend.models.TopicDetail;
import com.lorvirel.edu.lexue.frontend.presenter.TopicPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;
import com.lorvirel.edu.lexue.frontend.widget.SimapleRecyclerItemListener;
import com.lorvirel.edu.lexue.frontend.widget.TvLinearLayout;
import com.lorvirel.edu.lexue.frontend.widget.bridge.MainUpView;
import com.lorvirel.edu.lexue.frontend.widget.bridge.RecyclerViewBridge;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.SpannableGridLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_topic)
public class TopicActivity extends BaseActivity<TopicView, TopicPresenter> implements TopicView {

    /**
     * Builds the launch intent with the topic id under the "topicId" extra; onCreate and
     * onNewIntent pass the whole intent to the presenter's start.
     */
    public static Intent newIntent(Context context, String topicId) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("topicId", topicId);
        return intent;
    }

    /**
     * Set in setTemplateInfo and replaced on every call; the item click listener reads packages
     * from it by position.
     */
    private HomeTemplateAdapter mAdapter;
    private Context mContext;

    @ViewInject(R.id.moving_focusable_view)
    private MainUpView mMainUpView;
    @ViewInject(R.id.tv_recyclerview)
    private TvRecyclerView mRecyclerView;
    @ViewInject(R.id.iv_topic_bg)
    private ImageView mBgImageView;
    @ViewInject(R.id.layout_root)
    private ViewGroup mRootLayout;
    /**
     * The button row currently attached to mRootLayout, kept so setTopicInfo can remove it before
     * building a new one.
     */
    private LinearLayout mButtonLayout;

    /**
     * Page flag for analytics, also used as the tag passed to setPageFlag.
     */
    private static final String UMENG_TAG = "TopicActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setPageFlag(UMENG_TAG);
        init();
        // Views must be wired in init before the presenter starts, because its callbacks fill
        // mRecyclerView and mRootLayout.
        mPresenter.start(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent and the presenter would
        // reload the old topic.
        setIntent(intent);
        mPresenter.start(getIntent());
    }

    private void init() {
        mMainUpView.setEffectBridge(new RecyclerViewBridge());
        mMainUpView.setDrawUpRectPadding(getResources().getDimensionPixelOffset(R.dimen.x4));
        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The highlight frame is shown only while the list itself holds focus.
                if (mMainUpView != null) {
                    mMainUpView.setVisibe(hasFocus);
                }
            }
        });
        mRecyclerView.setOnItemListener(new SimapleRecyclerItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // The item losing selection is released before the next one is set as focus view
                // with a 1.1 scale.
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
                // getItemPackage may return null for a position, and the click is then ignored.
                PackageModel packageModel = mAdapter.getItemPackage(position);
                if (packageModel != null) {
                    startPageByMediaProperty(packageModel);
                }
            }
        });
    }

    /**
     * Routes by mediaProperty: "zone", "movie", "app", "web" and "newtopic" each open their own
     * target, and any other value does nothing. A "newtopic" package opens another TopicActivity
     * for its pid.
     */
    private void startPageByMediaProperty(PackageModel packageModel) {
        if (packageModel != null) {
            if (TextUtils.equals("zone", packageModel.mediaProperty)) {
                Intent intent = ZoneDetailActivity.newIntent(getApplicationContext(), packageModel.pid);
                startActivityForResult(intent, 110);
            } else if (TextUtils.equals("movie", packageModel.mediaProperty)) {
                startActivity(DetailActivity.newIntent(getApplicationContext(), packageModel.pid));
            } else if (TextUtils.equals("app", packageModel.mediaProperty)) {
                startOrDownloadApp(packageModel.app);
            } else if (TextUtils.equals("web", packageModel.mediaProperty)) {
                Intent intent = CommonWebActivity.newIntent(getApplicationContext(), packageModel.webAddress);
                startActivity(intent);
            } else if (TextUtils.equals("newtopic", packageModel.mediaProperty)) {
                Intent intent = TopicActivity.newIntent(getApplicationContext(), packageModel.pid);
                startActivityForResult(intent, 113);
            }
        }
    }

    /**
     * An installed app is opened by package name, and a missing one gets a download dialog; a null
     * app only logs and shows a parameter-error toast.
     */
    public void startOrDownloadApp(AppsModel app) {
        if (app != null) {
            boolean isInstalled = GlobalMethod.isInstalledApp(getApplicationContext(), app.apkpkgname);
            if (isInstalled) {
                GlobalMethod.openApplicationByPName(getApplicationContext(), app.apkpkgname, -1);
            } else {
                com.lorvirel.edu.lexue.frontend.util.DialogUtil.showDownloadDialog(this, app);
            }
        } else {
            LogUtil.e("app is null !!!!");
            GlobalMethod.showToast(getApplicationContext(), R.string.parameter_error);
        }
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is cancelled before the activity is torn down, so one left open by
        // showLoading does not outlive the screen.
        DialogUtil.cancelProgressDialog();
        super.onDestroy();
    }

    @Override
    public TopicPresenter initPresenter() {
        return new TopicPresenter(getApplicationContext());
    }

    @Override
    public void showLoading() {
        Log.i("devlog", "showLoading");
        DialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void showTopicBg(Drawable drawable) {
        mBgImageView.setBackgroundDrawable(drawable);
    }

    @Override
    public void setTemplateInfo(TemplateModel templateModel, List<PackageModel> packageList) {
        // All three inputs are required; if any is missing the screen finishes instead of showing
        // an empty grid.
        if (templateModel != null && templateModel.blockResourceInfoList != null && packageList != null) {
            int padding = getResources().getDimensionPixelOffset(R.dimen.x50);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
            // Each template padding is scaled to the screen and reduced by the x50 offset, which
            // is then put back as inner padding. For example, a scaled left padding of 120 with an
            // offset of 50 gives a margin of 70 plus a padding of 50, so items still start 120
            // from the edge.
            params.leftMargin = (int) DensityUtil.px2pxByWidth(getApplicationContext(), templateModel.paddingLeft) - padding;
            params.topMargin = (int) DensityUtil.px2pxByWidth(getApplicationContext(), templateModel.paddingTop) - padding;
            params.rightMargin = (int) DensityUtil.px2pxByWidth(getApplicationContext(), templateModel.paddingRight) - padding;
            params.bottomMargin = (int) DensityUtil.px2pxByWidth(getApplicationContext(), templateModel.paddingBottom) - padding;
            mRecyclerView.setLayoutParams(params);
            mRecyclerView.setPadding(padding, padding, padding, padding);
            // Vertical spacing is scaled by the height ratio and horizontal spacing by the width
            // ratio.
            mRecyclerView.setSpacingWithMargins((int) DensityUtil.px2pxByHeight(getApplicationContext(), templateModel.verticalSpacing),
                    (int) DensityUtil.px2pxByWidth(getApplicationContext(), templateModel.horizontalSpacing));
            if (!TextUtils.isEmpty(templateModel.orientation)) {
                // The orientation text is upper-cased to match the enum, so "vertical" becomes
                // VERTICAL; any other text makes valueOf throw IllegalArgumentException.
                mRecyclerView.setOrientation(TwoWayLayoutManager.Orientation.valueOf(templateModel.orientation.toUpperCase()));
            }
            SpannableGridLayoutManager manager = (SpannableGridLayoutManager) mRecyclerView.getLayoutManager();
            manager.setNumColumns(templateModel.rows);
            manager.setNumRows(templateModel.rows);
            mAdapter = new HomeTemplateAdapter(this, templateModel.isExtend, mRecyclerView);
            mAdapter.setRounded(false);
            // Block layout data is set before the package list is appended.
            mAdapter.setDatas(templateModel.blockResourceInfoList);
            mAdapter.appendPackageModelList(packageList);
            mRecyclerView.setAdapter(mAdapter);
            // The focus request is posted so it runs after the adapter has been attached.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.requestFocusFromTouch();
                    mRecyclerView.requestFocus();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void setTopicInfo(final TopicDetail topicDetail) {
        // Removes the previous row first, so repeated calls (for example after onNewIntent) do not
        // stack button rows.
        if (mButtonLayout != null) {
            mRootLayout.removeView(mButtonLayout);
            mButtonLayout = null;
        }
        if (topicDetail != null) {
            UmengUtil.customEvent(this, "TopicPackage", new String[]{"name", topicDetail.pname});
            // Buttons are built only with a positive buttonCount and a size written as
            // width*height. For example, "300*120" splits into 300 and 120, and both are scaled by
            // the height ratio.
            if (topicDetail.buttonCount > 0 && !TextUtils.isEmpty(topicDetail.buttonSize)) {
                String[] buttonSizes = topicDetail.buttonSize.split("\\*");
                int buttonWidth = (int) DensityUtil.px2pxByHeight(getApplicationContext(), Integer.valueOf(buttonSizes[0]));
                int buttonHeight = (int) DensityUtil.px2pxByHeight(getApplicationContext(), Integer.valueOf(buttonSizes[1]));
                int padding = getResources().getDimensionPixelOffset(R.dimen.x50);
                LinearLayout buttonLayout = new TvLinearLayout(getApplicationContext());
                buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                buttonLayout.setPadding(padding, padding, padding, padding);
                buttonLayout.setClipChildren(false);
                buttonLayout.setClipToPadding(false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The row is placed at the scaled button position minus the x50 padding it adds
                // around itself.
                params.topMargin = (int) (DensityUtil.px2pxByHeight(getApplicationContext(), topicDetail.buttonPositionY) - padding);
                params.leftMargin = (int) (DensityUtil.px2pxByWidth(getApplicationContext(), topicDetail.buttonPositionX) - padding);
                if (!TextUtils.isEmpty(topicDetail.button1)) {
                    ImageView imageView = new ImageView(getApplicationContext());
                    imageView.setFocusable(true);
                    imageView.setClickable(true);
                    buttonLayout.addView(imageView, buttonWidth, buttonHeight);
                    imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            onFocusAnimate(v, hasFocus);
                        }
                    });
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first button opens the price list for the topic's pid and
                            // mediaProperty.
                            startActivity(PriceListActivity.newIntent(getApplicationContext(), topicDetail.pid, topicDetail.mediaProperty));
                        }
                    });
                    BitmapHelp.loader().load(this, topicDetail.button1, imageView);
                }
                if (!TextUtils.isEmpty(topicDetail.button2)) {
                    ImageView imageView = new ImageView(getApplicationContext());
                    imageView.setFocusable(true);
                    imageView.setClickable(true);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
                    // The left margin is added only when the first button exists, so spacing
                    // appears only between two buttons.
                    if (!TextUtils.isEmpty(topicDetail.button1)) {
                        params1.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x20);
                    }
                    buttonLayout.addView(imageView, params1);
                    imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            onFocusAnimate(v, hasFocus);
                        }
                    });
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The suffix after the last dot is compared, so ".../rule.html" gives
                            // "html"; a URL without a dot compares its whole text.
                            if (!TextUtils.isEmpty(topicDetail.roleUrl)) {
                                // html pages open in the web view, anything else is shown as an image
                                if (TextUtils.equals(topicDetail.roleUrl.substring(topicDetail.roleUrl.lastIndexOf(".") + 1), "html")) {
                                    startActivity(CommonWebActivity.newIntent(getApplicationContext(), topicDetail.roleUrl));
                                } else {
                                    DialogUtil.showImgDialog(TopicActivity.this, topicDetail.roleUrl);
                                }
                            }
                        }
                    });
                    BitmapHelp.loader().load(this, topicDetail.button2, imageView);
                }
                // The row is tracked only after it is attached, matching the removal at the start
                // of this method.
                mRootLayout.addView(buttonLayout, params);
                mButtonLayout = buttonLayout;
            }
        }
    }

    @Override
    public void finishSelf() {
        finish();
    }

    /**
     * Focused buttons grow to 1.2 times their size over 300 ms and shrink back when focus leaves.
     */
    private void onFocusAnimate(View v, boolean hasFocus) {
        if (hasFocus) {
            v.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).start();
        } else {
            v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
        }
    }
}
