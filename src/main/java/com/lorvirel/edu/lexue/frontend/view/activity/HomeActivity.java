/*
 * Builds a remote-control home screen from the menu list that HomeViewModel loads. Each menu gets
 * one tab. Pages go into a shared fragment list that the pager adapter reads: one per child for a
 * menu with children, one otherwise, and a single PersonalFragment for menu id 1210. Tab and page
 * indices differ, so a tab selection goes through selectParentMenu and firstPageOf, which also
 * swap the child-menu panel. Page changes drive ad exposure, delayed list loading and stay-time
 * reports, while the key handlers move focus among the search button, ad image, tab bar and child
 * panel.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.lorvirel.common.utils.GsonUtils;
import com.lorvirel.edu.lexue.frontend.BuildConfig;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityHomeBinding;
import com.lorvirel.edu.lexue.frontend.event.NetEvent;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.manager.HomeBgManager;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.TabState;
import com.lorvirel.edu.lexue.frontend.receiver.NetworkChangeReceiver;
import com.lorvirel.edu.lexue.frontend.service.ParentsControlService;
import com.lorvirel.edu.lexue.frontend.upgrade.AppUpgrade;
import com.lorvirel.edu.lexue.frontend.utils.ArrayUtils;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DateUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.utils.PortUtil;
import com.lorvirel.edu.lexue.frontend.utils.ResourceTypeUtils;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.base.BaseListFragment;
import com.lorvirel.edu.lexue.frontend.view.fragment.ChildMenuFragment;
import com.lorvirel.edu.lexue.frontend.view.fragment.MenuContentFragment;
import com.lorvirel.edu.lexue.frontend.view.fragment.PersonalFragment;
import com.lorvirel.edu.lexue.frontend.viewModel.HomeViewModel;
import com.lorvirel.edu.lexue.frontend.widget.CustomAppBarLayout;
import com.lorvirel.edu.lexue.frontend.widget.CustomTabView;
import com.lorvirel.edu.lexue.frontend.widget.pager.HomePageViewPagerAdapter;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.OnStatusChildClickListener;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;
import com.lorvirel.edu.tvplayer.ActivityManager;
import com.lorvirel.edu.tvplayer.event.OpenWebEvent;
import com.owen.tvrecyclerview.utils.MemoryFocusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.huan.ad.bean.Ad;
import tv.huan.ad.sdk.HuanAD;

public class HomeActivity extends BaseActivity {

    private static final String TAG = "HomeActivity";
    private AppBarLayout appBarLayout;
    private ActivityHomeBinding homeBinding;
    private HomeViewModel homeViewModel;
    private HomePageViewPagerAdapter fragmentPagerAdapter;
    /**
     * Pages in pager order, shared with HomePageViewPagerAdapter; initData appends to this list
     * and to bgImages in lockstep, so index i in both refers to page i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Child menu panels keyed by menu (tab) index, present only for menus that have children and
     * are not id 1210; hadExpandedMenu and selectParentMenu look them up by the selected tab
     * position.
     */
    private SparseArray<ChildMenuFragment> childMenuFragments = new SparseArray<>();
    /**
     * Kept so onDestroy can stop the same ParentsControlService that initView starts.
     */
    private Intent mControlIntent;
    /**
     * The view that held focus when focus jumped up to the ad image; DPAD_DOWN on the ad hands
     * focus back to it.
     */
    private View toAdAfterView;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        LogUtil.d("HomeActivity  initView");
        homeBinding = (ActivityHomeBinding) getDataBinding();
        appBarLayout = homeBinding.actionBar;

        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        //获取菜单数据
        homeViewModel.getHomeMenuData(this.getLifecycle());
        //获取退出app的资源配置
        homeViewModel.getExitResource(this.getLifecycle())
                .observe(this, resourceModel ->
                        {
                            // The fetched exit resource is cached as JSON so onKeyDown can still
                            // build the exit dialog when the live value is empty.
                            if (resourceModel != null) {
                                SharedPreferencesUtils.putJson("exit_resource", resourceModel);
                            }

                        }
                );

        homeViewModel.getTopADResource(this.getLifecycle());

        homeBinding.setData(homeViewModel);
        homeViewModel.setTime();
        selfUpdate();

        mNetworkChangeReceiver = new NetworkChangeReceiver();
        mNetworkChangeReceiver.registerReceiver(this);
        mNetworkChangeReceiver.call(homeViewModel.mNetStatus);
        //初始化提示信息

        if (mStatusLayoutManager == null) {
            // Built around the pager; initData later switches it from the loading state shown
            // below to the empty or success layout once menu data is observed.
            mStatusLayoutManager =
                    getStatusLayoutManager(homeBinding.viewPager
                            , new OnStatusChildClickListener() {
                                @Override
                                public void onErrorChildClick(View view) {

                                }

                                @Override
                                public void onEmptyChildClick(View view) {

                                }

                                @Override
                                public void onCustomerChildClick(View view) {

                                }
                            });
        }

        mStatusLayoutManager.showLoadingLayout();
        // initViewPager runs before initData so that fragmentPagerAdapter exists when initData's
        // menu observer calls notifyDataSetChanged on it.
        initActionBar();
        initMenu();
        initContent();
        initViewPager();
        initData();
        setAdListener();
        mControlIntent = new Intent(this, ParentsControlService.class);
        startService(mControlIntent);
        // An index passed in the launch intent is stored in defaultPosition, which the posted
        // runnable in initData uses for the first selection.
        getParams(getIntent());

        homeViewModel.getUpgradePopResource(getLifecycle(), new BaseApiListener<BaseEntity<ResourceModel>>() {
            @Override
            public void onApiSuccess(BaseEntity<ResourceModel> entity) {
                DialogUtil.showBootWindow(HomeActivity.this, entity.getData());//引导弹窗
            }

            @Override
            public void onApiFailed(ApiException e) {
            }
        });

        // Upgrade checks run only in builds where this BuildConfig flag is set.
        if (BuildConfig.INIT_BUGLY) {
            AppUpgrade.Companion.instance().checkUpgrade(this);
            AppUpgrade.Companion.instance().showDialogIfNeed(this);
        }

        // These listeners cover the same two views and actions as onClick below.
        homeBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(SearchActivity.class);
            }
        });
        homeBinding.homeAdIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClick();

            }
        });

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Handles the same two ids as the listeners set in initView; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_search:
                goActivity(SearchActivity.class);
                break;

            case R.id.home_ad_iv:
                adClick();
                break;

            default:
                break;
        }
    }

    private void initActionBar() {
        homeBinding.actionBar.setOnActionBarEvent(new CustomAppBarLayout.IOnActionBarEvent() {
            @Override
            public boolean upEvent() {
                //焦点移到广告位
                ImageView view = homeBinding.homeAdIv;
                // Only a visible ad can take focus. It is made focusable here and unfocusable
                // again on DPAD_DOWN in onKeyDown, so this up event is the way onto it; the
                // handler returns true whether or not the ad was visible.
                if (view.getVisibility() == View.VISIBLE) {
                    // Saved before focus moves so the down key can restore it.
                    toAdAfterView = getWindow().getDecorView().findFocus();
                    view.setFocusable(true);
                    view.requestFocus();
                }
                return true;
            }
        });
    }

    /**
     * 处理tab选中
     *
     * @param tab
     */
    private void handleTabSelected(TvTabLayout.Tab tab) {
        // The tab position is used as the menu index here; the page index comes from selectParentMenu.
        int selectPositon = selectParentMenu(tab.getPosition());

        CustomTabView customView = (CustomTabView) tab.getCustomView();

        if (customView != null) {

            customView.tabSelect();
        }

        // Background, pager and prePagePosition all use the page index from selectParentMenu,
        // while preTabPosition keeps the tab index; fastBack later reads prePagePosition.
        setBg(selectPositon);
        homeBinding.viewPager.setCurrentItem(selectPositon);
        prePagePosition = selectPositon;
        preTabPosition = tab.getPosition();
    }

    /**
     * 页面导航
     */
    int defaultPosition = 1;

    private void initMenu() {
        LogUtil.d("HomeActivity  initMenu");

        homeBinding.tab.setOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {

                handleTabSelected(tab);

            }


            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                CustomTabView customView = (CustomTabView) tab.getCustomView();
                if (customView != null) {
                    customView.tabUnSelect();
                }
            }


            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

                LogUtil.d("::::::::::::::::::::::::::    onTabReselected");
            }


            /**
             * viewPager非选中焦点情况
             * @param hasFocus
             */
            @Override
            public void onTabViewFocus(boolean hasFocus) {

                LogUtil.d("HomeActivity  viewPager Adapter count :: " + homeBinding.viewPager.getAdapter().getCount());
                LogUtil.d("HomeActivity  viewPager count :: " + homeBinding.viewPager.getChildCount());
                LogUtil.d("::::::::::::::::::::::::::    onTabViewFocus :: " + hasFocus);

                // The app bar expands while the tab bar has focus and collapses when focus leaves
                // it, unless focus is on the search button or the ad image.
                if (!homeBinding.btnSearch.hasFocus() && !homeBinding.homeAdIv.hasFocus()) {
                    appBarLayout.setExpanded(hasFocus);
                }

                if (hasFocus) {
                    // On regaining focus, fastBack is forwarded to the page last shown before the
                    // selected tab is restyled.
                    fastBack();
                    changeTab(TabState.FOCUS);

                } else {
                    changeTab(TabState.UN_FOCUS);
                }
                // The shared MemoryFocusUtil state is cleared on each focus change of the tab bar,
                // gained or lost.
                MemoryFocusUtil.getInstance().clear();

            }
        });

        // Unlike handleTabSelected, the posted value is used directly as a page index and the tab
        // bar is left unchanged; null is ignored.
        homeViewModel.mSelectMenu.observe(this, position ->
        {
            if (position == null) return;

            setBg(position);
            homeBinding.viewPager.setCurrentItem(position);
            prePagePosition = position;
        });

    }

    /**
     * 获取菜单的子菜单数量
     *
     * @param childFocusPage
     * @return
     */
    private int getMenuChildrenCount(int childFocusPage) {
        // Index 0 and negatives return 0 without reading the menu list, as do a null or empty
        // list; otherwise the result is that menu's child count, e.g. 3 for a menu with three
        // children.
        if (childFocusPage <= 0) {
            return 0;
        }
        List<MenuModel> menus = homeViewModel.menuData.getValue();

        if (menus == null || menus.size() == 0) {
            return 0;
        }
        MenuModel menu = menus.get(childFocusPage);
        List<MenuModel.ChildrenBean> childs = menu.getChildren();
        return childs.size();

    }

    /**
     * 设置背景图
     *
     * @param selectPosition
     */
    private void setBg(int selectPosition) {

        // The drawable array is indexed by page, so it is used only when it has one entry per
        // page, the same length as bgImages; otherwise the background is left unchanged.
        Drawable[] drawables = homeViewModel.bgImgs.getValue();
        if (drawables == null || drawables.length != bgImages.size()) {
            return;
        }
        // selectPosition must be a page index below the array length.
        homeViewModel.bgImg.setValue(drawables[selectPosition]);
    }

    /**
     * 将之前的页面，快速返回焦点
     */
    private void fastBack() {
        // Does nothing before initData has added pages or before the first tab selection sets
        // prePagePosition.
        if (fragments == null || fragments.isEmpty() || prePagePosition <= -1) {
            return;
        }
        Fragment fragment = fragments.get(prePagePosition);
        // Only the two page types that have a fastBack method are forwarded; other fragments are
        // skipped.
        if (fragment instanceof PersonalFragment) {
            ((PersonalFragment) fragment).fastBack();
        } else if (fragment instanceof MenuContentFragment) {
            ((MenuContentFragment) fragment).fastBack();
        }
    }

    private void initContent() {
        // When contentTopSide posts true and the selected tab has a child panel, the panel is
        // shown and focused; false, or no panel, sends focus to the tab bar.
        homeViewModel.contentTopSide.observe(this, (visible) ->
        {
            if (visible && hadExpandedMenu()) {
                homeBinding.childTabContent.setVisibility(View.VISIBLE);
                homeBinding.childTabContent.requestFocus();
            } else {
                homeBinding.tab.requestFocus();
            }
        });

        homeViewModel.childViewSideObservable.observe(this, (side) ->
        {
            if (side == null) {
                return;
            }
            switch (side) {
                case View.FOCUS_UP:
                    break;
                case View.FOCUS_DOWN:
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The page shown before the current one, used by onPageSelected to report the stay time of the
     * page being left; it starts at 1, the default page.
     */
    private int lastPosition = 1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getParams(intent);
    }

    private void getParams(Intent intent) {
        // The extra holds a tab index as a string.
        String currentPosition = intent.getStringExtra("currentPagePosition5_0");
        // Integer.parseInt throws NumberFormatException for a missing extra as well as a
        // non-numeric one, so either case keeps the previous defaultPosition and selects nothing.
        try {
            defaultPosition = Integer.parseInt(currentPosition);
            homeBinding.tab.selectTab(defaultPosition);
        } catch (NumberFormatException e) {

        }
    }

    /**
     * 广告位获取焦点/鼠标悬停时放大
     */
    private void setAdListener() {
        // Focus and mouse hover share the same 1.1x grow in 100 ms and return to 1.0x in 50 ms, so
        // pointer and remote give the same feedback.
        homeBinding.homeAdIv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start();
                } else {
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                }
            }
        });
        homeBinding.homeAdIv.setOnGenericMotionListener((v, event) ->
        {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                    break;
                default:
                    break;
            }
            // Returning false leaves the hover event unconsumed, so the view's normal
            // generic-motion handling still runs.
            return false;
        });
    }

    /**
     * Start of the current stay, set when the activity object is created and reset after each
     * report that is sent.
     */
    private long resumeTime = System.currentTimeMillis();

    /**
     * 上报tab
     */
    private void portTab(String menuName) {
        // A stay under one second is not reported and the start time is not reset, so it is folded
        // into the next report. For example, 600 ms on one page then 3000 ms on the next gives a
        // single 3600 ms report under the second page's name.
        long stayTime = System.currentTimeMillis() - resumeTime;
        if (stayTime < 1000) {
            return;
        }
        PortUtil.portTab(this, this.getClass().getCanonicalName(), menuName, stayTime);
        resumeTime = System.currentTimeMillis();
    }


    /**
     * Child count of the most recent earlier menu with children, passed to each new
     * ChildMenuFragment; 0 for the first such menu.
     */
    private int lastChildCount = 0;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Background image URL per page, parallel to fragments; the personal page gets an empty
     * string.
     */
    private List<String> bgImages = new ArrayList<>();
    /**
     * Page and tab of the last handled tab selection, -1 until the first one.
     */
    private int prePagePosition = -1;
    private int preTabPosition = -1;

    private void initViewPager() {
        LogUtil.d("HomeActivity  initViewPager");


        // The null check makes this block run once, so the listener and the adapter over the
        // shared fragments list are each created a single time.
        if (pageChangeListener == null) {
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    //设置广告位资源的曝光
                    exposureAd(position);
                    homeViewModel.viewPagerScroll.setValue(2);
                    // Selects the tab whose index equals the new page, so swipes and
                    // setCurrentItem calls are mirrored in the tab bar.
                    homeBinding.tab.selectTab(position);


                    // A list page loads its data one second after selection, through a Handler on
                    // the main thread; the fragment is looked up again when the delay ends.
                    if (HomeActivity.this.fragments.get(position) instanceof BaseListFragment) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseListFragment) HomeActivity.this.fragments.get(position)).loadData();
                            }
                        }, 1000);
                    }

                    // Reports the page being left, not the new one. Page 0 is reported under the
                    // personal menu name, MenuContentFragment pages under their own menu name, and
                    // other page types are not reported.
                    if (lastPosition == 0) {
                        portTab(ContextWrapper.getString(R.string.personal_menu_name));
                    } else if (HomeActivity.this.fragments.get(lastPosition) instanceof MenuContentFragment) {
                        MenuContentFragment menuContentFragment = ((MenuContentFragment) HomeActivity.this.fragments.get(lastPosition));
                        String menuName = menuContentFragment.getMenuName();

                        portTab(menuName);
                    }
                    lastPosition = position;

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            };

            homeBinding.viewPager.setOnPageChangeListener(pageChangeListener);
            fragmentPagerAdapter = new HomePageViewPagerAdapter(getSupportFragmentManager(), fragments);
            homeBinding.viewPager.setAdapter(fragmentPagerAdapter);


        }

    }

    /**
     * 对广告位资源曝光
     */
    private void exposureAd(int position) {
        LogUtil.d("exposureAd position :: " + position);
        // Page 0 has no ad. The ad array must have one entry per page so that ads[position]
        // matches the selected page; otherwise nothing is exposed.
        if (position == 0) {
            return;
        }
        Ad[] ads = HomeBgManager.getInstance().ads.getValue();
        if (ads == null) {
            return;
        }
        if (ads.length != fragments.size()) {
            return;
        }
        Ad ad = ads[position];
        if (ad == null || ad.getContent() == null || ad.getContent().size() <= 0) {
            return;
        }
        // Only the first content item of the page's ad is exposed, with the ad's pid.
        HuanAD.getInstance().exposureSpecificAd(this, ad.getContent().get(0), ad.getPid(), 10);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_home;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaveNet(NetEvent netEvent) {
    }

    private void initData() {

        LogUtil.d("HomeActivity  initData");

        homeViewModel.menuData.observe(this, new Observer<List<MenuModel>>() {
            @Override
            public void onChanged(@Nullable List<MenuModel> menuModels) {
                // A null list means no menu: the search button is hidden and the empty layout
                // replaces the loading one.
                if (menuModels == null) {

                    homeBinding.btnSearch.setVisibility(View.GONE);
                    mStatusLayoutManager.showEmptyLayout();
                    return;
                }
                homeBinding.btnSearch.setVisibility(View.VISIBLE);
                mStatusLayoutManager.showSuccessLayout();

                // Keeps menuModels.size() + 1 pages alive on each side of the current one, so page
                // fragments are kept as the user moves between them.
                homeBinding.viewPager.setOffscreenPageLimit(menuModels.size() + 1);

                for (int i = 0; i < menuModels.size(); i++) {

                    MenuModel menuModel = menuModels.get(i);

                    // Menu id 1210 becomes a single PersonalFragment page even if it has children,
                    // which firstPageOf mirrors when counting pages.
                    if (menuModel.getMenuId() == 1210) {
                        //个人中心页面
                        fragments.add(PersonalFragment.newInstance());
                        bgImages.add("");
                    } else {
                        List<MenuModel.ChildrenBean> children = menuModel.getChildren();
                        if (children != null && children.size() > 0) {

                            // Each child becomes its own page titled menu name, "--", child name,
                            // and its image is queued for preloading; a menu with three children
                            // therefore adds three pages but one tab.
                            for (MenuModel.ChildrenBean childrenBean : children) {

                                fragments.add(MenuContentFragment.newInstance(childrenBean.getId(), menuModel.getName() + "--" + childrenBean.getName()));
                                bgImages.add(childrenBean.getImage());
                                BitmapHelp.loader().load(EduApp.getInstance(), childrenBean.getImage());
                            }
                            // The child panel is keyed by the menu index i, the same index its tab
                            // gets below.
                            childMenuFragments.put(i, ChildMenuFragment.newInstance(i, lastChildCount));
                            lastChildCount = children.size();

                        } else {
                            fragments.add(MenuContentFragment.newInstance(menuModel.getMenuId(), menuModel.getName()));
                            bgImages.add(menuModel.getImage());
                            BitmapHelp.loader().load(EduApp.getInstance(), menuModel.getImage());
                        }
                    }

                    // Every menu adds one tab whatever its page count, so a tab index equals a
                    // menu index.
                    CustomTabView tab = new CustomTabView(HomeActivity.this.getBaseContext());
                    tab.setMenuModel(menuModel);
                    homeBinding.tab.addTab(homeBinding.tab.newTab().setCustomView(tab));

                }
                //更新数据
                fragmentPagerAdapter.notifyDataSetChanged();
                LogUtil.d("HomeActivity  notifyDataSetChanged");

                // Ad background images replace the menu images only when they pass the ArrayUtils
                // emptiness check and have one entry per page; otherwise bgImages, with its empty
                // entry for the personal page, is loaded.
                HomeBgManager.getInstance().getAllAdBg(menuModels).observe(HomeActivity.this.owner, new Observer<String[]>() {
                    @Override
                    public void onChanged(@Nullable String[] images) {

                        if (ArrayUtils.arrayValueIsEmpty(images) || images.length != fragments.size()) {
                            homeViewModel.loadBgImage(bgImages);
                        } else {
                            homeViewModel.loadBgImage(new ArrayList<>(Arrays.asList(images)));
                        }
                    }
                });

                if (menuModels.size() > 0) {

                    // Posted to the pager so the first selection runs in a later main-thread
                    // message, after this observer has finished adding tabs and pages.
                    homeBinding.viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // A restored page is reused unless it is -1 (nothing restored) or 1.
                            // Otherwise defaultPosition is used, with 0 replaced by 1; with no
                            // saved state and no intent extra, defaultPosition is 1, so page 1 and
                            // tab 1 are selected.
                            if (saveSelectPosition > -1 && saveSelectPosition != 1) {
                                homeBinding.tab.selectTab(saveSelectPosition);
                                homeBinding.viewPager.setCurrentItem(saveSelectPosition);
                                homeBinding.tab.requestFocus();
                            } else {

                                if (defaultPosition != 0) {
                                    homeBinding.viewPager.setCurrentItem(defaultPosition);
                                    homeBinding.tab.selectTab(defaultPosition);
                                } else {
                                    homeBinding.viewPager.setCurrentItem(1);
                                    homeBinding.tab.selectTab(1);
                                }
                                homeBinding.tab.requestFocus();
                            }

                        }
                    });
                }

            }
        });
    }


    private void selfUpdate() {
        // Reads today's date and the stored last auto-update date only to log them.
        String date_today = DateUtil.getYYYY_MM_DD();
        String date_last = GlobalMethod.getPreferences(getApplicationContext(), "auto_update_date");
        LogUtil.i("App Update Date " + date_last + " , Cur Date " + date_today);
    }

    private void adClick() {
        // The current top ad resource; ResourceTypeUtils dispatches on its type to the callbacks
        // below.
        ResourceModel resourceModel = homeViewModel.adResource.getValue();
        ResourceTypeUtils.checkResourceType(resourceModel, new ResourceTypeUtils.IResourceTypeCallBack() {
            String action;

            @Override
            public void product() {
                // The detail route is formatted from the detail_action string with content id,
                // parent key id and parent id, plus two empty strings for the remaining arguments.
                action = String.format(ContextWrapper.getString(R.string.detail_action), resourceModel.getContentId(),
                        resourceModel.getContentParentKeyId(),
                        resourceModel.getContentParentId(), "", "");
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
            }

            @Override
            public void topic() {
                // Topic routes need only the content id.
                action = String.format(ContextWrapper.getString(R.string.topic_bolck_action), resourceModel.getContentId());
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
            }

            @Override
            public void media() {

            }

            @Override
            public void image() {

                // Image, url and vip resources all route to the resource's own newAction URI.
                action = resourceModel.newAction;
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
            }

            @Override
            public void url() {
                action = resourceModel.newAction;
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));

            }

            @Override
            public void vip() {
                action = resourceModel.newAction;
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
            }

            @Override
            public void error() {
                // An unsupported type shows a toast instead of navigating.
                GlobalMethod.showToast(ContextWrapper.getContext(), ContextWrapper.getString(R.string.not_support_resource_type));

            }


        });


    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        // While focus is neither on the tab bar nor on the search button, a Back event other than
        // ACTION_UP is consumed here and focus moves to the tab bar. Back therefore reaches
        // onKeyDown and the exit dialog only when the tab bar or search button has focus.
        if (!homeBinding.tab.hasFocus()) {

            if (event.getAction() != KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK && !homeBinding.btnSearch.hasFocus()) {
                changeTab(TabState.FOCUS);
                homeBinding.tab.requestFocus();
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Key-up events are consumed without action; the handling below works on key-down.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }

        View focusView = getWindow().getDecorView().findFocus();

        LogUtil.d("HomeActivity onKeyDown focusView : " + focusView + " keyCode : " + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                // Lookup order: the live exit resource, then the JSON cached in initView, then a
                // fresh request. Back is consumed in all three cases.
                ResourceModel resourceModel = homeViewModel.exitResource.getValue();

                if (resourceModel == null) {

                    String data = SharedPreferencesUtils.getString("exit_resource", "");
                    // The cached string is parsed only when GsonUtils accepts it as JSON.
                    if (GsonUtils.isGoodJson(data)) {
                        resourceModel = (ResourceModel) GsonUtils.json2Bean(data, new TypeToken<ResourceModel>() {
                        }.getType());
                    }
                    if (resourceModel == null) {

                        // With nothing cached, reGetExitResource shows a loading indicator and
                        // opens the dialog once the new request's value is observed.
                        reGetExitResource();
                        return true;
                    }

                }
                showExitDialog(resourceModel);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:


                if (focusView != null) {
                    // On the child tab bar the default handling moves focus; from the main tab
                    // bar, focus drops into the child panel when it is visible.
                    if (focusView.getId() == R.id.child_tab) {
                        return super.onKeyDown(keyCode, event);
                    } else if (focusView.getId() == R.id.tab && homeBinding.childTabContent.getVisibility() == View.VISIBLE) {
                        homeBinding.childTabContent.requestFocus();
                        return true;
                    } else if (focusView.getId() == R.id.btn_search) {
                        return true;
                    } else if (focusView.getId() == R.id.home_ad_iv) {
                        // The ad is made unfocusable again and focus returns to the view saved in
                        // upEvent; if none was saved, no view is asked to take focus.
                        homeBinding.homeAdIv.setFocusable(false);

                        if (toAdAfterView != null) {

                            toAdAfterView.requestFocus();
                        }
                        return true;
                    }

                }

                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:

                if (homeBinding.tab.hasFocus()) {
                    // Search becomes focusable only when moving left from the tab bar and
                    // unfocusable again when moving right, so ordinary focus search does not land
                    // on it. Both cases break, so super.onKeyDown still runs.
                    homeBinding.btnSearch.setFocusable(true);
                    homeBinding.btnSearch.requestFocus();
                }

                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:

                if (homeBinding.btnSearch.hasFocus()) {
                    homeBinding.btnSearch.setFocusable(false);
                    homeBinding.tab.requestFocus();

                }
                break;

            case KeyEvent.KEYCODE_DPAD_UP:


                // Up from the status layout's error button goes to the child panel when the
                // selected tab has one.
                if (focusView != null && focusView.getId() == R.id.bt_status_error_click && hadExpandedMenu()) {
                    homeBinding.childTabContent.setVisibility(View.VISIBLE);
                    homeBinding.childTabContent.requestFocus();
                    return true;
                }

                break;
            default:
                break;

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 打开Web页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenWeb(OpenWebEvent event) {
        // Delivered on the main thread by EventBus; a null or empty URL is ignored.
        String webUrl = event.getWebUrl();
        if (!TextUtils.isEmpty(webUrl)) {
            this.startActivity(CommonWebActivity.newIntent(ContextWrapper.getContext(), webUrl));
        }
    }


    private void showExitDialog(ResourceModel resourceModel) {

        // The dialog is built from the exit resource; confirming cancels the dialog, has
        // ActivityManager exit the app, then ends the process with System.exit(0).
        DialogUtil.showExitDialog(this, getString(R.string.confirm_exit), getString(R.string.cancel_exit), resourceModel, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (dialog != null) {
                    dialog.cancel();
                }
                ActivityManager.getInstance().AppExit();
                System.exit(0);
            }
        });
    }

    /**
     * 重新获取数据
     */
    private void reGetExitResource() {
        // The loading indicator stays until the requested value is observed; then it is cancelled
        // and the dialog is shown with that value.
        showLoading();
        homeViewModel.getExitResource(this.getLifecycle())
                .observe(this, resourceModel ->
                        {
                            cancelLoadingDialog();
                            showExitDialog(resourceModel);
                        }
                );


    }

    private boolean hadExpandedMenu() {
        // Looks up by the selected tab position, which equals the menu index, so true means the
        // selected menu has a child panel.
        ChildMenuFragment childExpandedMenuFragment = childMenuFragments.get(homeBinding.tab.getSelectedTabPosition());
        return childExpandedMenuFragment != null;
    }

    private void changeTab(TabState state) {

        // Returns without styling anything when no tab is selected.
        TvTabLayout.Tab selectedTab = homeBinding.tab.getSelectedTab();
        if (selectedTab == null) {
            return;
        }
        CustomTabView customView = (CustomTabView) homeBinding.tab.getSelectedTab().getCustomView();
        if (customView != null) {
            // FOCUS gives the selected tab its selected look; UN_FOCUS switches it to tabCur when
            // focus leaves the tab bar.
            switch (state) {
                case FOCUS:
                    customView.tabSelect();
                    break;
                case UN_FOCUS:
                    customView.tabCur();
                    break;

                default:
                    break;

            }
        }

    }

    /**
     * Takes a tab index, which equals the menu index, and returns the page index to show; as a
     * side effect it swaps the child panel.
     */
    private int selectParentMenu(int tabPosition) {
        List<MenuModel> menuModels = homeViewModel.menuData.getValue();
        if (menuModels == null || menuModels.size() == 0) {
            return 0;
        }

        List<MenuModel.ChildrenBean> childrenBeans = menuModels.get(tabPosition).getChildren();

        if (childrenBeans != null && childrenBeans.size() > 0) {
            homeBinding.childTabContent.setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ChildMenuFragment fragment = childMenuFragments.get(tabPosition);

            // Only one child panel is shown at a time: the previous one is hidden, and this one is
            // added on first use and shown afterwards, so each panel is created once and reused.
            if (preFragment != null) {

                transaction.hide(preFragment);
            }
            if (!fragment.isAdded()) {
                transaction.add(R.id.child_tab_content, fragment);
            } else {
                transaction.show(fragment);
            }
            preFragment = fragment;
            transaction.commit();
            // -1 until the child menu has selected one of its tabs; its first page then.
            int selection = fragment.getSelectionTabPosition();
            return selection >= 0 ? selection : firstPageOf(menuModels, tabPosition);
        } else {

            // A menu without children forgets the previous panel and hides the whole container.
            preFragment = null;

            homeBinding.childTabContent.setVisibility(View.GONE);
            return firstPageOf(menuModels, tabPosition);
        }
    }

    /**
     * The page index of a menu's first page: a menu with children has one page per child.
     */
    private int firstPageOf(List<MenuModel> menuModels, int tabPosition) {
        // Sums each earlier menu's page count: its child count, or 1 for menu id 1210 or a
        // childless menu. With menus [1210, A with 3 children, B without], firstPageOf(2) is 1 + 3
        // = 4, so B's page is 4.
        int page = 0;
        for (int i = 0; i < tabPosition; i++) {
            List<MenuModel.ChildrenBean> children = menuModels.get(i).getChildren();
            page += menuModels.get(i).getMenuId() != 1210 && children != null && children.size() > 0 ? children.size() : 1;
        }
        return page;
    }


    /**
     * Returns the child panel for a menu index, or null for a negative index, missing menu data,
     * or a menu without children.
     */
    private ChildMenuFragment getChildrenFragment(int tabPosition) {
        List<MenuModel> menuModels = homeViewModel.menuData.getValue();

        if (menuModels == null || menuModels.size() == 0
                || tabPosition < 0) {

            return null;
        }

        List<MenuModel.ChildrenBean> childrenBeans = menuModels.get(tabPosition).getChildren();

        if (childrenBeans != null && childrenBeans.size() > 0) {
            return childMenuFragments.get(tabPosition);
        }

        return null;
    }

    /**
     * The child panel currently shown in child_tab_content, or null when the selected menu has
     * none.
     */
    private Fragment preFragment;

    /**
     * Page restored from saved state; -1 means nothing was restored.
     */
    private int saveSelectPosition = -1;

    private final String STATE_TAB_SELECT = "tabSelect";

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Only the pager's current page is saved, under STATE_TAB_SELECT; initData later selects
        // it as both page and tab.
        if (homeBinding.viewPager != null) {
            LogUtil.d("HomeActivity  onSaveInstanceState ：： " + homeBinding.viewPager.getCurrentItem());
            outState.putInt(STATE_TAB_SELECT, homeBinding.viewPager.getCurrentItem());

        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, and initData then selects position 0, since
        // only -1 and 1 fall through to defaultPosition.
        this.saveSelectPosition = savedInstanceState.getInt(STATE_TAB_SELECT);
        LogUtil.d("HomeActivity  onRestoreInstanceState ：： " + saveSelectPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageChangeListener != null) {
            homeBinding.viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }
        // Stops ParentsControlService with the same intent initView used to start it.
        stopService(mControlIntent);

        homeBinding.viewPager.removeAllViews();
        LogUtil.d("HomeActivity  onDestroy");
    }


}
