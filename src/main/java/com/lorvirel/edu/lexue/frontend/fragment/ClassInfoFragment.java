/*
 * Shows a grid of product packages for one class and, when the class has subclasses, a row of
 * radio buttons with one button per second-level title above the grid. onResume starts loading. A
 * class with subclasses first fetches its titles, builds the buttons and then loads page 1 for the
 * first title. A class without subclasses loads its own packages directly. Checking a title,
 * scrolling to the grid's end, returning from the details screen and voice commands all go through
 * getProductPackages, which shares pageNo, packagesInfo and currentClassInfo with the callbacks of
 * each request. D-pad keys and focus listeners move focus between the title row and the grid.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.BaseFragmentActivity;
import com.lorvirel.edu.lexue.frontend.activity.DetailsActivity;
import com.lorvirel.edu.lexue.frontend.adapter.ComProductAdapter;
import com.lorvirel.edu.lexue.frontend.bean.ClassInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.SecondTitleList;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.util.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.Param;
import com.lorvirel.edu.lexue.frontend.view.MyGridView;
import com.iflytek.xiri.scene.ISceneListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.paster.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Also serves as the activity's scene listener, so it takes voice init and release calls alongside
 * the fragment lifecycle callbacks.
 */
public class ClassInfoFragment extends BaseFragment implements BaseFragmentActivity.MyISceneListener {
    private static final String TAG = ClassInfoFragment.class.getSimpleName() + " ::: ";
    @ViewInject(R.id.radioGroup)
    private RadioGroup radioGrop;
    @ViewInject(R.id.child_gridView)
    private MyGridView child_gridView;
    private PackageInfoList mProductList = null;
    /**
     * Index of the title button treated as checked; the checked-change listener unchecks this
     * child before recording the new one.
     */
    private int lastChecked = 0;
    private HashMap<String, String[]> hashMap;
    /**
     * Second-level titles in the same order as the radio buttons, so a button's child index is
     * also its index here; it stays empty for classes without subclasses.
     */
    private List<ClassInfo> titles_list = new ArrayList<ClassInfo>();
    /**
     * Packages of every page loaded so far for the current title; page 1 clears it and later pages
     * append to it.
     */
    private List<PackageInfo> packagesInfo = new ArrayList<PackageInfo>();
    private ComProductAdapter studentAdapter;
    private boolean isLoadSucess = true;
    /**
     * Grid position of the item selected last; checkOrderIsBuy reads the package at this position.
     */
    private int mPosition = 0;
    /**
     * Page requested last. The scroll listener increments it, getProductPackages overwrites it,
     * and a failed next-page request rolls it back by one.
     */
    private int pageNo = 1;
    private int totalPage;
    private int pageNext = -1;
    /**
     * Items per request, also the divisor for totalPage.
     */
    private int pageSize = 16;
    /**
     * Guards the scroll listener so that only one next-page request runs at a time;
     * setProductPackages or a failed request clears it.
     */
    private boolean isLoadNextPage = false;
    private boolean isLoadOver = false;
    /**
     * Only while this is true does giving a title button focus also check it; onPause clears it,
     * and onResume, onLoadData and message 100 set it.
     */
    private boolean isChangeChecked = false;
    /**
     * Cleared when an item is opened, so onPause leaves the grid focusable and focus can return to
     * it after the details screen closes.
     */
    private boolean isCleanGrFouces = true;
    private Bitmap bitmap = null;
    private Activity mActiviy;
    /**
     * Class whose packages were requested last; each request callback compares its own class with
     * this reference and drops results for an outdated one.
     */
    public ClassInfo currentClassInfo = null;
    private HttpHandler httpHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classinfo, container,
                false);
        ViewUtils.inject(this, view);
        // Item callbacks record the selected position and open the details screen for a clicked
        // package.
        child_gridView.setOnItemListener(new MyGridView.OnItemListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent, View LastView) {
            }

            @Override
            public void onItemLastSelected(AdapterView<?> parent, View LastView,
                                           int position) {
            }

            @Override
            public void onItemCurrentSelected(AdapterView<?> parent,
                                              View currentView, int position) {
                mPosition = position;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position) {
                // Clicks can arrive without a view, for instance from the voice handler, so the
                // touch-mode state is only read when a view exists.
                if (view != null)
                    isInTouchMode = view.isInTouchMode();
                // Keeps onPause from making the grid unfocusable while the details screen is on
                // top.
                isCleanGrFouces = false;
                if (packagesInfo != null && packagesInfo.size() > 0) {
                    // The grid position indexes packagesInfo directly, which holds every page
                    // loaded so far.
                    PackageInfo pro = packagesInfo.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", pro.pid);
                    // The checked title is passed only when one is checked, so a class without
                    // subclasses sends just the package id.
                    if (getCheckedRadioButtonPosition() != -1)
                        bundle.putSerializable("type",
                                titles_list.get(getCheckedRadioButtonPosition()));
                    Intent intent = new Intent(mContext, DetailsActivity.class);
                    intent.putExtras(bundle);
                    // mPageNum doubles as the request code; onActivityResult accepts only this
                    // code together with result code 1000.
                    startActivityForResult(intent, mPageNum);// 接收返回
                }
            }
        });

        // D-pad handling that keeps focus inside the grid at its last item and sends it up to the
        // checked title from the top rows.
        child_gridView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.i("keyCode=" + keyCode);
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        LogUtils.i("===========KEYCODE_DPAD_RIGHT");
                        // Consumes RIGHT on the last item unless that item ends a row. With 5
                        // columns and 16 items, position 15 gives 16 % 5 = 1, so the key is eaten
                        // and focus stays put; with 15 items, position 14 gives 15 % 5 = 0 and the
                        // key passes on.
                        if (child_gridView != null
                                && mPosition == studentAdapter.getCount() - 1
                                && (mPosition + 1)
                                % child_gridView.getNumColumns() != 0) {
                            return true;
                        }
                    }
                    break;
                    case KeyEvent.KEYCODE_DPAD_UP: {
                        // Only the key-down half is handled, and only for a class with subclasses
                        // when the selection is below position 5; a key-up event falls through to
                        // the break and returns false.
                        if (event.getAction() == KeyEvent.ACTION_DOWN
                                && mClassInfo != null
                                && "Y".equals(mClassInfo.getHassubclass())
                                && child_gridView.getSelectedItemPosition() < 5) {
                            if (radioGrop != null
                                    && getCheckedRadioButtonPosition() != -1) {
                                RadioButton ra = (RadioButton) radioGrop
                                        .getChildAt(getCheckedRadioButtonPosition());
                                if (ra.isChecked()) {
                                    ra.requestFocus();
                                    ra.requestFocusFromTouch();
                                    return true;
                                }
                            }
                            // UP is consumed even when no title is checked, so focus never leaves
                            // the top row of the grid in that case.
                            return true;
                        }
                    }
                    break;

                }
                return false;
            }
        });
        child_gridView
                .setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int first, int visibleCount,
                                         int totalCount) {
                        int last = view.getLastVisiblePosition();
                        // Loads the next page only when the last item is visible, no page load is
                        // pending, the grid has focus, more pages remain and a second-level title
                        // is checked or the class has no subclasses. Classes without subclasses
                        // have an empty titles_list, so their own next page is loaded.
                        if (last == totalCount - 1 && !isLoadNextPage
                                && child_gridView.isFocused() && totalPage > 0
                                && pageNo < totalPage
                                && (titles_list.size() > 0 && getCheckedRadioButtonPosition() != -1
                                || mClassInfo != null && "N".equals(mClassInfo.getHassubclass()))) {
                            // The field is advanced before the request, and getProductPackages
                            // stores the same value again. With count 33 and pageSize 16,
                            // totalPage is 3, so loads stop once pageNo reaches 3.
                            pageNo++;
                            if (pageNo == totalPage)
                                isLoadOver = true;
                            // Set before the request so that further scroll events during loading
                            // do not start another one.
                            isLoadNextPage = true;
                            getProductPackages(getCheckedRadioButtonPosition() != -1
                                    ? titles_list.get(getCheckedRadioButtonPosition())
                                    : mClassInfo, pageNo, false);
                        }
                    }
                });
        // The grid drops its selection highlight whenever it loses focus.
        clearFoucus(child_gridView);
        return view;
    }

    @Override
    public void onLoadData() {
        LogUtils.i(TAG + "onLoadData...");
        // Allows focus moving onto a title button to check it from now on.
        isChangeChecked = true;
        clearAbsListViewSelectionInt(child_gridView);
        // Focus goes to the grid's first item only if the navigation bar does not hold focus;
        // otherwise the grid is made unfocusable so D-pad moves stay in the navigation.
        if (mClassListener != null && !mClassListener.isFocusInNav()) {
            child_gridView.setFocusable(true);
            child_gridView.requestFocus();
            child_gridView.requestFocusFromTouch();
            child_gridView.setSelection(0);
        } else if (mClassListener != null && mClassListener.isFocusInNav()) {
            LogUtils.i("child_gridView.setFocusable(false)");
            clearAbsListViewSelectionInt(child_gridView);
            child_gridView.setFocusable(false);
        }
    }

    @Override
    public void onInitFocused() {
        LogUtils.i("onInitFocused");
        if (radioGrop != null && getCheckedRadioButtonPosition() != -1) {
            RadioButton ra = (RadioButton) radioGrop
                    .getChildAt(getCheckedRadioButtonPosition());
            if (ra.isChecked()) {
                ra.requestFocus();
                ra.requestFocusFromTouch();
            }
        }
        child_gridView.setFocusable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG + mPageNum);
        LogUtils.i(TAG + "onResume...");
        // A subclassed class with no title buttons yet loads them after 50 ms through message 100;
        // removing any pending message first means repeated resumes queue only one load.
        if (mClassInfo != null && "Y".equals(mClassInfo.getHassubclass())) {
            if (radioGrop.getChildCount() == 0) {
                LogUtils.i("首次加载数据");
                child_gridView.setFocusable(false);
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 50);
            } else {
                // After returning to a built page, packages are fetched again only when none are
                // held, starting at page 1 of the title last checked.
                if (packagesInfo.size() == 0) {
                    pageNo = 1;
                    getProductPackages(titles_list.get(lastChecked), pageNo, false);
                }
            }
        } else if (mClassInfo != null && "N".equals(mClassInfo.getHassubclass())) {
            LogUtils.i("not secnod title");
            child_gridView.setFocusable(true);
            if (packagesInfo.size() == 0) {
                pageNo = 1;
                getProductPackages(mClassInfo, pageNo, false);
            }
        }
        // Re-enabled here because onPause turned it off.
        isChangeChecked = true;
        isCleanGrFouces = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("ClassInfo onPause");
        MobclickAgent.onPageEnd(TAG + mPageNum);
        isChangeChecked = false;
        // The grid is made unfocusable on a normal pause, but not after an item click, which
        // cleared the flag.
        if (isCleanGrFouces)
            child_gridView.setFocusable(false);
    }

    /**
     * Scans the buttons in order and returns the index of the first checked one, or -1 when the
     * group is missing, empty or has nothing checked.
     */
    private int getCheckedRadioButtonPosition() {
        if (radioGrop != null && radioGrop.getChildCount() > 0) {
            for (int i = 0; i < radioGrop.getChildCount(); i++) {
                RadioButton radio = (RadioButton) radioGrop.getChildAt(i);
                if (radio.isChecked()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Shows the error state when offline. Otherwise it loads packages directly for a class marked
     * "N", and for any other value it requests the class's child titles.
     */
    private void setSecondTitleRadioButton() {
        if (!GlobalMethod.isNetworkAvailable(getActivity())) {
            DialogUtil.cancelProgressDialog();
            if (isVisibled()) {
                GlobalMethod.showToast(getActivity(), R.string.network_not_available);
            }
            showLoadWrong();
        } else if (mClassInfo != null) {
            LogUtils.i("mClassInfo.hassubclass=" + mClassInfo.hassubclass);
            if ("N".equals(mClassInfo.hassubclass)) {
                getProductPackages(mClassInfo, pageNo, false);
            } else {
                // The parent's id selects its children, and page size 1000 asks for all titles in
                // one response.
                RequestParams titleParams = new RequestParams();
                titleParams.addBodyParameter("parentId", mClassInfo.id);
                titleParams.addBodyParameter("pageSize", "1000");
                HttpHelp.sendPost(Param.Url.GET_CLASS_INFO, titleParams,
                        new RequestCallBack<String>() {
                            @Override
                            public void onStart() {
                                // The group stays invisible until setSecondTitle fills it and
                                // shows it again.
                                radioGrop.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onFailure(HttpException exception,
                                                  String message) {
                                isLoadSucess = true;
                                showLoadWrong();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> titles) {
                                String result = titles.result;
                                LogUtils.i("title=" + result);
                                // Titles are built only for a response that the shared response
                                // check accepts; otherwise nothing further happens here.
                                if (GlobalMethod.isSucceedForHttpResponse(result,
                                        getActivity().getApplicationContext(),
                                        false)) {
                                    setSecondTitle(result);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Rebuilds the title row from a title-list response, replacing any earlier buttons and titles.
     */
    private void setSecondTitle(String result) {
        SecondTitleList title = JSON.parseObject(result, SecondTitleList.class);
        if (title != null) {
            // Old buttons and titles are removed first, so a repeated load does not duplicate the
            // row.
            if (titles_list != null) {
                titles_list.clear();
                radioGrop.removeAllViews();
            }
            titles_list = title.getInfo();
            if (titles_list != null && titles_list.size() > 0) {
                // On page 2 an extra first entry named "全部" carries the parent class's id, so
                // choosing it requests packages for the whole parent class.
                if (mPageNum == 2) {
                    ClassInfo allInfo = new ClassInfo();
                    allInfo.id = mClassInfo.id;
                    allInfo.name = "全部";
                    titles_list.add(0, allInfo);
                }
                // Button indexes follow titles_list indexes, which is what
                // getCheckedRadioButtonPosition and lastChecked rely on.
                for (int position = 0; position < titles_list.size(); position++) {
                    ClassInfo info = titles_list.get(position);
                    createRadioButton(info, position);
                }
                radioGrop.setVisibility(View.VISIBLE);
                // Always starts from page 1 of the first title.
                getProductPackages(titles_list.get(0), 1, false);
            }
        }
    }

    /**
     * Runs delayed UI work on the main thread: message 1 clears the grid selection, and message
     * 100 resets the title state and loads the titles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    clearAbsListViewSelectionInt(child_gridView);
                    break;
                // Resets lastChecked to the first button and lets focus check titles before the
                // title request starts.
                case 100:
                    isLoadSucess = false;
                    lastChecked = 0;
                    isChangeChecked = true;
                    setSecondTitleRadioButton();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests one page of packages for a class; page 1 replaces the grid's contents and later
     * pages append to it. isInitFocus is only passed through to the adapter setup.
     */
    public void getProductPackages(ClassInfo classInfo, final int pageNo, final boolean isInitFocus) {
        if (!GlobalMethod.isNetworkAvailable(getActivity())) {
            DialogUtil.cancelProgressDialog();
            if (isVisibled()) {
                GlobalMethod.showToast(getActivity(), R.string.network_not_available);
            }
            showLoadWrong();
            child_gridView.setVisibility(View.INVISIBLE);
        } else {
            if (httpHandler != null && !httpHandler.isCancelled()) {
                LogUtils.i("second title change cancel HttpHandler");
                httpHandler.cancel();
            }
            // Both the page and the class are recorded before sending, so callbacks of earlier
            // requests can recognize that they are outdated.
            this.pageNo = pageNo;
            currentClassInfo = classInfo;
            RequestParams params = new RequestParams();
            params.addBodyParameter("classId", classInfo.id);
            params.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
            params.addBodyParameter("pageNo", pageNo + "");
            params.addBodyParameter("pageSize", pageSize + "");
            LogUtils.i(TAG + "getProductPackages  post==" + Param.Url.GET_PACKAGE_INFO
                    + "classId=" + classInfo.id + "&huanId="
                    + ConstantUtil.HUAN_ID + "&clientCode=standard" + "&pageNo=" + pageNo
                    + "&pageSize=" + pageSize);
            HttpHelp.sendPost(Param.Url.GET_PACKAGE_INFO, params,
                    new MRequestCallBack(classInfo) {

                        @Override
                        public void onStart() {

                            // The anonymous callbacks read the final parameter pageNo, which is
                            // the page of this request; the field is reached as
                            // ClassInfoFragment.this.pageNo.
                            if (pageNo == 1) {
                                child_gridView.setVisibility(View.INVISIBLE);
                                showLoadingLayout();
                            }
                        }

                        @Override
                        public void onFailure(HttpException exception, String message) {
                            // A failure for a class that is no longer current is ignored, so it
                            // cannot replace the current grid with the error view.
                            if (classInfo != currentClassInfo)
                                return;
                            if (pageNo == 1) {
                                isLoadSucess = true;
                                showLoadWrong();
                                child_gridView.setVisibility(View.INVISIBLE);
                            } else {
                                // A failed next page steps the field back to the last loaded page
                                // and releases the scroll guard, so scrolling can retry it.
                                ClassInfoFragment.this.pageNo = pageNo - 1;
                                isLoadNextPage = false;
                            }
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                            String infos = response.result;
                            LogUtils.i("packages=" + infos);
                            // The fragment may have detached while the request ran; without an
                            // activity the response is dropped.
                            if (getActivity() == null)
                                return;
                            if (GlobalMethod.isSucceedForHttpResponse(infos,
                                    getActivity().getApplicationContext(), true)) {
                                // The package list sits inside the response's "info" field, which
                                // is itself parsed into a PackageInfoList.
                                infos = JSON.parseObject(infos).getString("info");
                                PackageInfoList productsList = JSON.parseObject(infos,
                                        PackageInfoList.class);
                                if (productsList != null && productsList.count > 0) {

                                    // ignore responses for a class that is no longer current
                                    if (classInfo == currentClassInfo) {
                                        // Rounds the item count up to whole pages: 33 items give
                                        // 33 / 16 + 1 = 3, and 32 items give exactly 2.
                                        totalPage = productsList.count % pageSize == 0 ? (productsList.count)
                                                / pageSize
                                                : productsList.count / pageSize + 1;
                                        // Only page 1 clears the earlier packages and hides the
                                        // loading view that onStart showed.
                                        if (pageNo == 1) {
                                            packagesInfo.clear();
                                            hideLoadingLayout();
                                        }
                                        setProductPackages(productsList, isInitFocus);
                                        child_gridView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    LogUtils.i("执行失败加载提示");
                                    isLoadSucess = true;
                                    showLoadWrong();
                                    child_gridView.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                LogUtils.i("执行失败加载提示");
                                isLoadSucess = true;
                                showLoadWrong();
                                child_gridView.setVisibility(View.INVISIBLE);
                            }
                        }
                    });

        }
    }

    /**
     * Appends one page to packagesInfo. Page 1 goes through setChildAndStuAdapter, and later pages
     * only call notifyDataSetChanged, so appended items appear only if the adapter reads from the
     * same packagesInfo list.
     */
    private void setProductPackages(PackageInfoList productsList, boolean isInitFocus) {
        List<PackageInfo> pageNoPageckeages = productsList.getInfo();
        packagesInfo.addAll(pageNoPageckeages);
        LogUtils.i("packagesInfo size =" + packagesInfo.size());

        if (packagesInfo != null && packagesInfo.size() > 0) {
            // This reads the field pageNo, which getProductPackages set for the request that
            // produced this response.
            if (pageNo == 1) {
                setChildAndStuAdapter(packagesInfo, isInitFocus);
            } else {
                LogUtils.i("更新下一页");
                // The next-page guard is released only once a later page has been added.
                isLoadNextPage = false;
                studentAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Builds one title button styled to the current skin and adds it to the group with its list
     * index as id.
     */
    private void createRadioButton(ClassInfo info, final int dex) {
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                android.widget.RadioGroup.LayoutParams.WRAP_CONTENT,
                android.widget.RadioGroup.LayoutParams.WRAP_CONTENT);
        // The pixel dimension is divided by density and then used as pixels: 20 dp at density 2 is
        // 40 px, and 40 / 2 gives a 20 px margin.
        lp.setMargins(
                (int) (getResources().getDimension(R.dimen.dip_size_positive_20) / getDensity()),
                0, 0, 0);
        RadioButton radio = new RadioButton(getActivity());
        radio.setId(dex);
        radio.setTag("radio_btn_bg_selector");
        radio.setLayoutParams(lp);
        int padding = (int) (getResources().getDimension(R.dimen.dip_size_positive_8) / getDensity());
        int paddingLeft = (int) (getResources().getDimension(R.dimen.dip_size_positive_12) / getDensity());
        radio.setPadding(paddingLeft, padding, paddingLeft, padding);
        SkinManager.setViewBackgroundWithCurrentSkin(getActivity(), radio, false);
        radio.setText(info.name);
        // The same division applies here, and the result is passed as an SP size.
        radio.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                getResources().getDimension(R.dimen.sp_font_size_26)
                        / getDensity());
        radio.setTextColor(getResources().getColor(R.color.black));
        radio.setGravity(Gravity.CENTER_HORIZONTAL);
        radio.setButtonDrawable(new BitmapDrawable(bitmap));
        // The first button is checked before its checked-change listener is attached, so this does
        // not trigger a load; setSecondTitle requests the first title itself.
        if (dex == 0) {
            radio.setChecked(true);
        }
        // The focus listener is wrapped by FocusedSoundProxy together with the attached activity,
        // set in onAttach, before it is set on the button.
        View.OnFocusChangeListener fl = (View.OnFocusChangeListener) new FocusedSoundProxy()
                .bind(radioFocusListener, mActiviy);
        radio.setOnFocusChangeListener(fl);
        setRadioOnCheckedListener(radio, info);
        radioGrop.addView(radio);

    }

    /**
     * Focusing a title button checks it when isChangeChecked is set, so moving across the row with
     * the D-pad switches the grid to that title; it also updates isTopFocus.
     */
    View.OnFocusChangeListener radioFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            LogUtils.i("radioFocusListener==" + hasFocus + " isChangeChecked ="
                    + isChangeChecked);
            if (hasFocus) {
                isTopFocus = true;
                RadioButton secondRadio = (RadioButton) v;
                // Focus changes that happen while the fragment is paused or being set up do not
                // change the checked title.
                if (secondRadio.hasFocus() && isChangeChecked) {
                    secondRadio.setChecked(true);
                }
            } else {
                isTopFocus = false;
            }
        }
    };

    /**
     * Keeps the buttons exclusive by hand and loads page 1 of a newly checked title.
     */
    private void setRadioOnCheckedListener(RadioButton radio, final ClassInfo info) {
        radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                LogUtils.i("lastChecked=" + lastChecked);
                if (radioGrop != null && radioGrop.getChildCount() > 0) {
                    // The previously checked button is unchecked first; for an unchecked event
                    // this is the whole effect.
                    RadioButton lastRadio = (RadioButton) radioGrop
                            .getChildAt(lastChecked);
                    lastRadio.setChecked(false);
                    if (isChecked) {
                        // Finds the index now checked, records it as lastChecked, and loads page 1
                        // for this listener's title.
                        for (int i = 0; i < radioGrop.getChildCount(); i++) {
                            RadioButton radio = (RadioButton) radioGrop.getChildAt(i);
                            if (radio.isChecked()) {
                                isInTouchMode = radio.isInTouchMode();
                                lastChecked = i;
                                pageNo = 1;
                                LogUtils.i("二级标题改变");
                                getProductPackages(info, pageNo, false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes the grid's selection highlight whenever the grid loses focus.
     */
    private void clearFoucus(final AbsListView absListView) {
        absListView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    LogUtils.i("GridView没有焦点时清除选中    hasFocus = " + hasFocus);
                    clearAbsListViewSelectionInt(absListView);
                }
            }
        });
    }

    /**
     * Reads the current display density from the activity's default display; it needs an attached
     * activity.
     */
    private float getDensity() {
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        return display.density;
    }

    private void setChildAndStuAdapter(List<PackageInfo> list, boolean isInitFocus) {
        // A new adapter is created only when there is none, it is empty or the grid does not hold
        // it. Its selection is then cleared 500 ms later through message 1. Otherwise the data is
        // swapped in place.
        if (studentAdapter == null || studentAdapter.getCount() == 0
                || child_gridView.getAdapter() != studentAdapter) {
            studentAdapter = new ComProductAdapter(getActivity(), list);
            child_gridView.setAdapter(studentAdapter);
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500);
        } else {
            studentAdapter.setData(list);
            studentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Keeps the activity for FocusedSoundProxy, which binds each title button's focus listener to
     * it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActiviy = activity;
    }

    /**
     * Reapplies the skin to the title row and the grid scrollbar; setting the same adapter again
     * makes the grid rebuild its item views.
     */
    @Override
    public void onSkinChanged() {
        setChildKin(radioGrop);
        if (child_gridView != null && studentAdapter != null) {
            SkinManager.setAbsListViewVerticalScrollbarWithCurrentSkin(getActivity(),
                    child_gridView);
            child_gridView.setAdapter(studentAdapter);
        }
    }

    /**
     * Result code 1000 from the details screen makes the purchase state be checked again, but only
     * for classes that have titles.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        LogUtils.i(TAG + "requestCode==" + requestCode + " resultCode==" + resultCode);
        if (requestCode == mPageNum && resultCode == 1000) {
            if (titles_list != null && titles_list.size() > 0)
                checkOrderIsBuy();
        }
    }

    /**
     * Asks whether the package at mPosition was bought; if the reply's deal value is anything but
     * "-1", the item is marked as bought and the grid is refreshed through setChildAndStuAdapter.
     */
    public void checkOrderIsBuy() {
        RequestParams orderParams = new RequestParams();
        // mPosition is the last selected item, which is also the one opened through a click.
        orderParams.addBodyParameter("pid", packagesInfo.get(mPosition).pid);
        orderParams.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
        HttpHelp.sendPost(Param.Url.QUERY_ORDER_ISBUY_BY_PID, orderParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        DialogUtil.showProgressDialog(getActivity());
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        DialogUtil.cancelProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> order) {
                        String result = order.result;
                        LogUtils.i("is buy result=" + result);
                        if (GlobalMethod.isSucceedForHttpResponse(result,
                                getActivity().getApplicationContext(), true)) {
                            // The deal flag is read from the reply's "info" object.
                            String isBuy = ((JSONObject) JSON.parseObject(result)
                                    .get("info")).getString("deal");
                            LogUtils.i("isBuyFlag=" + isBuy);
                            if (!"-1".equals(isBuy)) {
                                packagesInfo.get(mPosition).deal = "true";
                                setChildAndStuAdapter(packagesInfo, true);
                            }
                        }
                        DialogUtil.cancelProgressDialog();
                    }
                });
    }

    /**
     * Registers this fragment's scene listener for voice control.
     */
    @Override
    public void initVoice() {
        GlobalMethod.initYuYin(isceneListener, mContext);

    }

    @Override
    public void releaseVoice() {
        GlobalMethod.release();
    }

    // 场景语音
    ISceneListener isceneListener = new ISceneListener() {
        // Builds the voice vocabulary from the loaded package names, the titles and a cancel word,
        // and returns it as scene JSON for the HomeActivity scene; on a JSONException it returns
        // null.
        @Override
        public String onQuery() {
            String sceceJson = null;
            try {
                if (hashMap != null)
                    hashMap.clear();
                LogUtils.i("mPageNum = " + mPageNum);
                // Rebuilt on every query so the words always match the titles and packages shown
                // at that moment.
                hashMap = GlobalMethod.addVoiceData("home", packagesInfo, titles_list,
                        null);
                hashMap.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
                LogUtils.i("HashMap size =" + hashMap.size());
                sceceJson = JsonUtil.makeScenceJson(
                        "com.lorvirel.edu.lexue.frontend.activity:HomeActivity", hashMap,
                        null, null).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return sceceJson;
        }

        // Handles a recognized command only when it targets the HomeActivity scene and carries a
        // _command extra.
        @Override
        public void onExecute(Intent intent) {
            if (GlobalMethod.mFeedback != null)
                GlobalMethod.mFeedback.begin(intent);
            if (intent.hasExtra("_scene")
                    && intent.getStringExtra("_scene").equals(
                    "com.lorvirel.edu.lexue.frontend.activity:HomeActivity")) {
                if (intent.hasExtra("_command")) {
                    final String cmd = intent.getStringExtra("_command");
                    // A spoken title gives its index in titles_list, which matches the index of
                    // its button.
                    int vSecond = GlobalMethod.byVoiceSearchSecoendNav(cmd,
                            titles_list);
                    // If focus is in the navigation bar, the grid is made focusable so the voice
                    // action can move focus into the page.
                    if (mClassListener.isFocusInNav()) {
                        child_gridView.setFocusable(true);
                    }
                    // Focusing the button checks it through radioFocusListener, which loads that
                    // title, and the grid scrolls back to its top.
                    if (vSecond > -1
                            && vSecond < radioGrop.getChildCount()) {
                        radioGrop.getChildAt(vSecond).requestFocus();
                        radioGrop.getChildAt(vSecond).requestFocusFromTouch();
                        child_gridView.smoothScrollToPosition(0);
                    } else if ("取消".equals(cmd)) {
                        mContext.finish();
                        if (GlobalMethod.mFeedback != null) {
                            GlobalMethod.mFeedback.feedback(
                                    getString(R.string.exit), 3);
                        }
                    } else if (!mClassListener.byVoiceNavigation(cmd)) {
                        // Otherwise, a command the navigation did not handle is matched against
                        // the package names; a match is selected and opened by calling the grid's
                        // item click listener directly.
                        int id = GlobalMethod.byVoiceSearchProduct(cmd, packagesInfo);
                        if (id > -1 && id < child_gridView.getCount()) {
                            child_gridView.setSelection(id);
                            child_gridView
                                    .getOnItemClickListener()
                                    .onItemClick(
                                            child_gridView,
                                            child_gridView
                                                    .getSelectedView(),
                                            id,
                                            child_gridView
                                                    .getSelectedItemId());
                        } else {
                            GlobalMethod.mFeedback.feedback(
                                    getString(R.string.notFind), 3);
                        }
                    }

                }
            }
        }
    };

    /**
     * Request callback that carries the class it was created for, so its methods can compare it
     * with currentClassInfo and ignore outdated responses.
     */
    abstract class MRequestCallBack extends RequestCallBack<String> {
        protected ClassInfo classInfo;

        MRequestCallBack(ClassInfo classInfo) {
            this.classInfo = classInfo;
        }
    }
}
