/*
 * Shows a category's product packages in a grid, with an optional left-hand list of
 * sub-categories, driven by remote-control arrow keys and voice commands. onCreate reads the pid
 * and media property from the intent, runs a MAC login, and then, whether login succeeds or fails,
 * loadClassInfoData fetches either the zone's sub-categories or a topic's product list. For a
 * zone, selecting a sub-category posts a delayed message whose handler calls loadProductListData,
 * which fills the shared grid adapter. mPackageInfo, mClassInfoList, mProductList and mNavPosition
 * are shared by the network callbacks, the key and focus listeners and the voice scene listener.
 * Clicking a grid item, or a matching voice command, opens DetailsActivity with the package info
 * and the product pid.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ComProductAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.CommonBaseAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.CommonViewHolder;
import com.lorvirel.edu.lexue.frontend.bean.ClassInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.PayTypeInfo;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.view.EduGridView;
import com.lorvirel.edu.lexue.frontend.view.EduHorizontalScrollView;
import com.lorvirel.edu.lexue.frontend.view.EduListView;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
import com.iflytek.xiri.scene.ISceneListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.paster.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 专区产品列表
 */
public class PrefecturePackageListActivity extends BaseActivity {

    /**
     * Used as the log prefix and also as the analytics page name, so onResume and onPause report
     * the same page key.
     */
    private String TAG = PrefecturePackageListActivity.class.getSimpleName() + " ::: ";
    @ViewInject(R.id.layout)
    private ViewGroup mLayout;
    @ViewInject(R.id.title_iv)
    private TextView mTitle;
    @ViewInject(R.id.list_view)
    private EduListView mListView;
    @ViewInject(R.id.arrow_iv)
    private ImageView mArrowIv;
    @ViewInject(R.id.child_gridView)
    private EduGridView mGridView;
    @ViewInject(R.id.horizontal_scroll_view)
    private EduHorizontalScrollView mHorizontalScrollView;

    /**
     * Required: getIntentData returns false when it is empty, and onCreate then finishes before
     * any request is made.
     */
    private String mPid;
    /**
     * Set only on the zone path; nav list positions, mNavPosition and the handler's msg.arg1 are
     * all indexes into this list.
     */
    private List<ClassInfo> mClassInfoList = null;
    /**
     * Holds the last loaded product list, or null when a response had no products; the voice query
     * and voice execute callbacks read it to match product names.
     */
    private PackageInfoList mProductList = null;

    /**
     * Set in the zone branch to the negation of isPrefectureFree and handed to the adapter in
     * loadProductListData, so a paid zone gets true.
     */
    private boolean isHideTag; //是否隐藏右上角标识 isHideTag
    private ComProductAdapter mProductAdapter;
    /**
     * Changed by nav selection and by the keyId match in fillClassNavData; a single sub-category
     * is loaded at this index, and the failure paths compare against the class at this index.
     */
    private int mNavPosition = 0; // 分类导航选择位置默认为0

    /**
     * Defaults to "zone" when the extra is absent; only "zone" and "topic" (case-insensitive) lead
     * to content, and any other value ends with the dialog closed and an empty grid.
     */
    private String mMediaProperty;//媒体属性

    private PackageInfo mPackageInfo; // 记录是专区(zone)还是精选(topic)信息

    /**
     * Matched against ClassInfo.keyid in fillClassNavData to preselect a nav entry; when it is
     * empty or matches nothing, the selection stays at mNavPosition.
     */
    private String mSecondClassKeyId;// 二级栏目的keyId专区跳转此详情页面时的栏目keyId
    private String classKeyId;// 栏目的keyId

    /**
     * Views are injected before getIntentData and initUi because initUi and the listeners use the
     * injected fields. An invalid intent finishes the screen before any network work, and with no
     * network only a toast is shown and nothing is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i(TAG + " ::: onCreate...");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefecture_package_list);
        ViewUtils.inject(PrefecturePackageListActivity.this);
        if (!getIntentData()) {
            Toast.makeText(getApplicationContext(), "数据参数有误，请稍后重试！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        initUi();
        initListener();
        if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
            DialogUtil.cancelProgressDialog();
            GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
        } else {
            checkHuanID();
        }
    }


    /**
     * Registers the voice scene listener on each resume, and onPause releases it, so voice
     * commands reach this screen only while it is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        GlobalMethod.initYuYin(isceneListener, getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        GlobalMethod.release();
    }

    /**
     * The nav list and arrow stay hidden until fillClassNavData shows them. The empty adapter is
     * attached here so that loadProductListData can call setData on it later.
     */
    private void initUi() {
        mListView.setVisibility(View.GONE);
        mArrowIv.setVisibility(View.INVISIBLE);
        SkinManager.setAbsListViewVerticalScrollbarWithCurrentSkin(getApplicationContext(), mGridView);
        SkinManager.setAbsListViewVerticalScrollbarWithCurrentSkin(getApplicationContext(), mListView);
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(),mLayout,true);
        mProductAdapter = new ComProductAdapter(getApplicationContext());
        mGridView.setAdapter(mProductAdapter);
    }

    /**
     * 首先check 电视是否有获取唤看id
     */
    private void checkHuanID() {
        // Both onSuccess and onFailure go on to loadClassInfoData, so a failed login only adds a
        // toast. The progress dialog opened in onStart is closed by the following requests'
        // callbacks.
        LoginUtil.loginByMac(getApplicationContext(), new LoginUtil.LoginCallBack() {

            @Override
            public void onStart() {
                DialogUtil.showProgressDialog(mContext);
            }

            @Override
            public void onSuccess(User user) {
                loadClassInfoData();
            }

            @Override
            public void onFailure(HttpException exception, String exceptionMsg) {
                // -801 shows its own message, while -800 and every other code show the same
                // notHuanId toast.
                switch (exception.getExceptionCode()) {
                    case -801:
                        GlobalMethod.showToast(getApplicationContext(), R.string.login_fail_mac_null);
                        break;
                    case -800:
                        GlobalMethod.showToast(getApplicationContext(), R.string.notHuanId);
                        break;
                    default:
                        GlobalMethod.showToast(getApplicationContext(), R.string.notHuanId);
                        break;
                }
                loadClassInfoData();
            }
        });
    }

    /**
     * 获取intent数据
     */
    private boolean getIntentData() {
        // Without extras every field stays null, so the isEmpty check on mPid returns false and
        // onCreate finishes.
        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null) {
            mPid = mBundle.getString("pid", "");
            mMediaProperty = mBundle.getString("mediaProperty", "zone");
            mSecondClassKeyId = mBundle.getString("secondClassKeyId", "");
            classKeyId = mBundle.getString("classKeyId", "");
        }
        LogUtils.i(TAG + " mPid=" + mPid + " mMediaProperty=" + mMediaProperty + " classKeyId=" + classKeyId +
                "mSecondClassKeyId=" + mSecondClassKeyId);
        return !TextUtils.isEmpty(mPid);
    }


    /**
     * 获取分类导航数据
     *
     **/
    private void loadClassInfoData() {
        // Requests are sent under this activity's hashCode, the same tag loadProductListData uses
        // when it cancels by URL. The "" + prefix turns each value into a string before it is
        // added as a body parameter.
        RequestParams params = new RequestParams();
        params.addBodyParameter("pid", "" + mPid);
        params.addBodyParameter("classKeyId", "" + classKeyId);
        params.addBodyParameter("huanId", "" + ConstantUtil.HUAN_ID);
        params.addBodyParameter("pageNo", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("mediaProperty", mMediaProperty);
        LogUtils.i(TAG + " loadClassInfoData...URL==" + Param.Url.GET_DETAILS_INFO + "?pid=" + mPid
                + "&classKeyId=" + classKeyId + "&huanId=" + ConstantUtil.HUAN_ID + "&clientCode=standard&pageNo=" + "1&pageSize=" + "10000&mediaProperty=" + mMediaProperty);

        HttpHelp.sendPost(hashCode(), Param.Url.GET_DETAILS_INFO, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        mGridView.setVisibility(View.INVISIBLE);
                        DialogUtil.showProgressDialog(mContext);
                    }

                    @Override
                    public void onFailure(HttpException exception, String exceptionMsg) {
                        DialogUtil.cancelProgressDialog();
                        Toast.makeText(getApplicationContext(), "数据获取失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                        LogUtils.i(TAG + " loadNavClassData onFailure..." + exceptionMsg);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            String result = responseInfo.result;
                            LogUtils.i(TAG + " loadClassInfoData...result==" + result);
                            // A zone response nests the class array at info.info and the package
                            // at info.packageInfo, while a topic response has the product list
                            // itself under info, with packageInfo inside it.
                            if (GlobalMethod.isSucceedForHttpResponse(result, getApplicationContext(), true)) {
                                if ("zone".equalsIgnoreCase(mMediaProperty)) {
                                    String datas = JSON.parseObject(JSON.parseObject(result).getString("info")).getString("info");
                                    mClassInfoList = JSON.parseArray(datas, ClassInfo.class);
                                    mPackageInfo = JSON.parseObject(JSON.parseObject(result).getJSONObject("info").getString("packageInfo"), PackageInfo.class);
                                    isHideTag = !isPrefectureFree();
                                    if (mPackageInfo != null) {
                                        mTitle.setText(mPackageInfo.class_name);
                                    }
                                    if (mClassInfoList != null && !mClassInfoList.isEmpty()) {
                                        // For example, two ClassInfo entries build the nav list,
                                        // while a single entry loads its products directly at
                                        // mNavPosition, which is 0 at this point.
                                        if (mClassInfoList.size() > 1) {
                                            // 二级栏目数据多余1条，需要显示二级栏目
                                            fillClassNavData();
                                        } else {
                                            // 二级栏目数据只有1条直接加载产品列表
                                            loadProductListData(mClassInfoList.get(mNavPosition));
                                        }
                                        // Returning here skips the cancel below because the next
                                        // step closes the dialog: fillClassNavData cancels it, and
                                        // the product request's callbacks cancel it.
                                        return;
                                    }


                                } else if ("topic".equalsIgnoreCase(mMediaProperty)) {
                                    // A topic has no sub-categories, so the nav list stays hidden
                                    // and the products go straight into a new grid adapter.
                                    String datas = JSON.parseObject(result).getString("info");
                                    mProductList = JSON.parseObject(datas, PackageInfoList.class);
                                    mPackageInfo = mProductList.packageInfo;
                                    if (mPackageInfo != null) {
                                        mTitle.setText(mPackageInfo.class_name);
                                    }

                                    if (mProductList != null && mProductList.count > 0) {
                                        DialogUtil.cancelProgressDialog();
                                        mProductAdapter = new ComProductAdapter(getApplicationContext(), mProductList.info);
                                        mGridView.setVisibility(View.VISIBLE);
                                        mGridView.setAdapter(mProductAdapter);
                                        return;
                                    } else {
                                        mProductList = null;
                                    }
                                }


                            }
                            // Reached on an unsuccessful response or an empty class or product
                            // list: the dialog is closed and the grid stays invisible from
                            // onStart.
                            DialogUtil.cancelProgressDialog();

                        } catch (Exception e) {//防止json解析异常
                            // JSON or field errors take the same toast-and-log path as a network
                            // failure. onFailure does not read its exception argument, so null is
                            // passed.
                            onFailure(null, e.toString());
                        }
                    }
                });

    }

    /**
     * Message 1002 carries a nav index in arg1. The nav listener sends it with a 500 ms delay and
     * removes any earlier one, so fast scrolling loads only the last category reached.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:// 左侧栏目加载产品数据
                    loadProductListData(mClassInfoList.get(msg.arg1));
                    break;
            }
        }
    };

    /**
     * 获取产品包列表
     */
    private void loadProductListData(ClassInfo mClassInfo) {
        // Each nav selection starts a new product request, so earlier product-list requests under
        // this activity's tag are cancelled through HttpHelp first.
        HttpHelp.cancel(hashCode(), new String[]{Param.Url.GET_PACKAGE_INFO});
        final String classId = mClassInfo.classid;
        // The selected class ids stored here travel to DetailsActivity with the packageInfo extra
        // on item click. They are skipped when loadClassInfoData found no packageInfo.
        if (mPackageInfo != null) {
            mPackageInfo.setSelectedClassId(classId);//设置栏目id
            mPackageInfo.setSelectedClassKeyId(mClassInfo.keyid);//设置栏目keyId
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("classId", "" + classId);
        params.addBodyParameter("huanId", "" + ConstantUtil.HUAN_ID);
        params.addBodyParameter("pageNo", "1");
        // All products of a class are requested in one page; the screen does no paging.
        params.addBodyParameter("pageSize", "10000");

        LogUtils.i(TAG + " loadProductListData...URL==" + Param.Url.GET_PACKAGE_INFO + "?classId=" + classId
                + "&huanId=" + ConstantUtil.HUAN_ID + "&clientCode=standard&" + "pageNo=1&pageSize=10000");
        HttpHelp.sendPost(hashCode(), Param.Url.GET_PACKAGE_INFO, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                mGridView.setVisibility(View.INVISIBLE);
                DialogUtil.showProgressDialog(mContext);
            }

            @Override
            public void onFailure(HttpException exception, String exceptionMsg) {
                LogUtils.e(TAG + "onLoadData...onFailure!!! " + exceptionMsg);
                DialogUtil.cancelProgressDialog();
                Toast.makeText(getApplicationContext(), "数据获取失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                // Clears a pending load of this same category so a failed request is not retried
                // from the queue.
                if (mClassInfoList == null || TextUtils.equals(classId, mClassInfoList.get(mNavPosition).classid)) {
                    mHandler.removeMessages(1002);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                LogUtils.i(TAG + "loadProductListData... result==" + result);
                if (GlobalMethod.isSucceedForHttpResponse(result, getApplicationContext(), true)) {
                    String datas = JSON.parseObject(result).getString("info");
                    mProductList = JSON.parseObject(datas, PackageInfoList.class);
                    // With products present, the shared adapter gets the list, media property and
                    // hide-tag flag. The grid takes focus only when there is a single sub-category
                    // or the nav list is not visible; otherwise focus stays on the nav list. Both
                    // branches return.
                    if (mProductList != null && mProductList.count > 0) {
                        DialogUtil.cancelProgressDialog();
                        mProductAdapter.setData(mProductList.info);
                        mProductAdapter.setMediaProperty(mMediaProperty);
                        mProductAdapter.setHideTag(isHideTag);
                        mGridView.setVisibility(View.VISIBLE);
                        mProductAdapter.notifyDataSetChanged();
                        //左侧导航只有一个不获取焦点，左侧导航不显示也不获取焦点
                        if ((mClassInfoList != null && mClassInfoList.size() == 1) ||
                               (mListView != null && mListView.getVisibility() != View.VISIBLE)) {
                            mGridView.requestFocus();
                            return;
                        }
                        return;
                    } else {
                        mProductList = null;
                    }
                }
                // An empty or unsuccessful result closes the dialog and leaves the grid invisible,
                // then clears a queued load for this same class, as the failure path does.
                DialogUtil.cancelProgressDialog();
                if (mClassInfoList == null || TextUtils.equals(classId, mClassInfoList.get(mNavPosition).classid)) {
                    mHandler.removeMessages(1002);
                }
            }
        });
    }

    /**
     * 填充左侧分类导航数据
     */
    private void fillClassNavData() {
        // Closes the dialog and builds the nav list from mClassInfoList, one name per row. This
        // method sends no product request; the first load comes from the nav list's item-selected
        // listener. For example, with mSecondClassKeyId "k2" and keyids k1, k2, k3, mNavPosition
        // becomes 1 and row 1 is selected.
        LogUtils.d("onItemSelected fillClassNavData");
        DialogUtil.cancelProgressDialog();
        if (mClassInfoList != null && !mClassInfoList.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mArrowIv.setVisibility(View.VISIBLE);
            mListView.setAdapter(new CommonBaseAdapter<ClassInfo>(PrefecturePackageListActivity.this, mClassInfoList) {
                @Override
                public int getItemLayoutId(int position, @Nullable View convertView, ClassInfo item) {
                    return R.layout.item_prefecture_class_nav_list;
                }

                @Override
                public void onBindItemHolder(CommonViewHolder helper, ClassInfo item) {
                    helper.setText(R.id.tv_name, item.name);
                }
            });
            //选中传入的二级栏目
            if (!TextUtils.isEmpty(mSecondClassKeyId)) {
                for (int i = 0; i < mClassInfoList.size(); i++) {
                    if (TextUtils.equals(mSecondClassKeyId, mClassInfoList.get(i).keyid)) {
                        mNavPosition = i;
                        break;
                    }
                }
            }
            onKeyLeft();
            mListView.requestFocus();
            mListView.setSelection(mNavPosition);
        }
    }

    /**
     * 向右和向左箭头标注位置
     */
    private void onKeyRight() {
        // The arrow image tracks which side holds focus: it points left once the grid has focus,
        // and right again after onKeyLeft.
        mGridView.requestFocus();
        mArrowIv.setImageResource(R.drawable.a_p2_arrow_left);
    }

    private void onKeyLeft() {
        mListView.setSelection(mNavPosition);
        mArrowIv.setImageResource(R.drawable.a_p2_arrow_right);
    }

    /**
     * 添加列表监听
     */
    private void initListener() {

        // Grid selection changes are ignored; only clicks act.
        mGridView.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemSelected(ViewGroup parent, View currentView, int position) {
            }
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
                // The packageInfo extra, carrying the selected class ids set in
                // loadProductListData, is added only when a package was parsed. The isFree extra
                // is added only when is_free equals the literal "isFree".
                if (mPackageInfo != null) {
                    mPackageInfo.setMediaProperty(mMediaProperty);//设置媒体属性
                    String isFree = mPackageInfo.getIs_free();
                    if (!TextUtils.isEmpty(isFree) && isFree.equals("isFree")) {
                        intent.putExtra("isFree", isFree);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("packageInfo", mPackageInfo);
                    intent.putExtras(bundle);
                }
                // The product id comes from the adapter item at the clicked position, so it always
                // matches the grid's current list.
                intent.putExtra("pid", mProductAdapter.getItem(position).pid);//产品id
                startActivityForResult(intent, 800);
            }
        });

        // The nav listener is wrapped by FocusedSoundProxy.bind and cast back to the listener
        // type. The selection is debounced: moving from row 0 to row 3 within 500 ms removes each
        // pending message, so only row 3 is loaded.
        mListView.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) new FocusedSoundProxy().bind(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d("onItemSelected" + position);
                mNavPosition = position;
                mHandler.removeMessages(1002);
                Message msg = mHandler.obtainMessage(1002);
                msg.arg1 = position;
                mHandler.sendMessageDelayed(msg, 500);// 延迟500毫秒发送消息
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }, getApplicationContext())
        );

        // Clears the grid's selection when it loses focus, so no highlighted item is left behind
        // while the user is on the nav list.
        mGridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    GlobalMethod.clearAbsListViewSelectionInt(mGridView);
                }
            }
        });

        // Returning true consumes the arrow key, and returning false lets the scroll view move
        // focus as usual. Left is allowed only when the grid has focus and a nav list exists (more
        // than one class). Right is allowed only when the nav list has focus and no debounced load
        // is pending, so focus cannot enter the grid before the new category's request has been
        // sent.
        mHorizontalScrollView.setOnArrowScrollListneter(new EduHorizontalScrollView.OnArrowScrollListneter() {
            @Override
            public boolean arrowScroll(int direction, EduHorizontalScrollView scrollView) {
                switch (direction) {
                    case View.FOCUS_LEFT:// 向左
                        if (mClassInfoList != null && mClassInfoList.size() > 1 && mGridView != null && mGridView.hasFocus()) {
                            // 光标显示在分类导航上
                            onKeyLeft();
                        } else {
                            return true;
                        }
                        break;
                    case View.FOCUS_RIGHT:// 向右
                        if (mListView != null && mListView.hasFocus() && !mHandler.hasMessages(1002)) {
                            onKeyRight();
                        } else {
                            return true;
                        }
                        break;
                }
                return false;
            }
        });

    }


    /**
     * 判断专区是否免费
     */
    private boolean isPrefectureFree() {
        // A zone counts as free only when all four prices are zero. A missing package counts as
        // not free, which makes isHideTag true.
        return ((mPackageInfo != null) && (mPackageInfo.getMonth_price() == 0) && (mPackageInfo.getHalfyear_price() == 0)
                && (mPackageInfo.getYear_price() == 0) && (mPackageInfo.getSeason_price() == 0));
    }

    @Override
    protected void onStop() {
        // Closes any progress dialog so it does not stay on screen after this activity is hidden.
        DialogUtil.cancelProgressDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogUtils.i(TAG + " ::: onDestroy...");
        DialogUtil.cancelProgressDialog();
        // Drops a queued category load so the handler does not start a request after the activity
        // is destroyed.
        mHandler.removeMessages(1002);
        super.onDestroy();

    }

    /**
     * Keyword map for the voice scene. It stays null until onQuery runs with a product list, and
     * addAndSearchBuyType adds the pay types to it.
     */
    private HashMap<String, String[]> hashMap = null;

    /*
	 * 语义集合
	 */
    ISceneListener isceneListener = new ISceneListener() {

        // Builds the keyword map from the product names plus the pay and cancel phrases, adds the
        // pay types of an open pay dialog, and serialises it under a scene id. That id must equal
        // the one onExecute checks, or commands are ignored. Returns null if JSON building fails.
        @Override
        public String onQuery() {
            String json = null;
            try {
                // The voice keyword map is rebuilt on each query while a product list exists, so
                // it follows the current category.
                if (mProductList != null) {
                    hashMap = GlobalMethod.addVoiceData(null, mProductList.info, null, null);
                    hashMap.put(getString(R.string.pay_qrcode), new String[]{getString(R.string.pay_qrcode)});
                    hashMap.put(getString(R.string.pay_online), new String[]{getString(R.string.pay_online)});
                    hashMap.put(getString(R.string.dialog_qr_pay_button), new String[]{getString(R.string.dialog_qr_pay_button)});
                    hashMap.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
                }
                addAndSearchBuyType("add", null);
                json = JsonUtil.makeScenceJson(
                        "com.lorvirel.edu.lexue.frontend.activity:" + "PrefecturePackageListActivity", hashMap, null, null).toString();


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        @Override
        public void onExecute(Intent intent) {
            // Feedback starts first, and then only intents tagged with this screen's scene id are
            // handled. While the shared dialog is showing, only the cancel command acts, and it
            // closes the dialog. Otherwise the command is matched against product names; a match
            // selects that grid index and invokes the grid's item-click listener, and with no
            // match, cancel finishes the screen.
            if (GlobalMethod.mFeedback != null) {
                GlobalMethod.mFeedback.begin(intent);
            }

            if (intent.hasExtra("_scene")
                    && intent.getStringExtra("_scene").equals(
                    "com.lorvirel.edu.lexue.frontend.activity:" + "PrefecturePackageListActivity")) {
                if (intent.hasExtra("_command")) {
                    String command = intent.getStringExtra("_command");
                    if (DialogUtil.commonDialog != null && DialogUtil.commonDialog.isShowing()) {
                        if ("取消".equals(command)) {
                            DialogUtil.cancelDialog();
                        }
                    } else {
                        int index = mProductList != null ? GlobalMethod.byVoiceSearchProduct(command, mProductList.info) : -1;
                        if (index != -1) {
                            mGridView.setSelection(index);
                            mGridView.getOnItemClickListener().onItemClick(mGridView, mGridView.getSelectedView(),
                                    index, mGridView.getSelectedItemId());
                        } else {
                            if ("取消".equals(command)) {
                                finish();
                            }
                        }

                    }
                }
            }
        }

    };

    /**
     * Does nothing and returns -1 unless the shared dialog is showing with a non-empty pay type
     * list. "add" puts each pay type name into hashMap as its own keyword. "search" returns the
     * first exact match, for example 1 for command "B" with types A and B, or -1 when none match.
     */
    private int addAndSearchBuyType(String tag, String command) {
        if (DialogUtil.commonDialog != null
                && DialogUtil.commonDialog.isShowing() && DialogUtil.payTypeList != null && !DialogUtil.payTypeList.isEmpty()) {
            if ("add".equals(tag)) {
                for (PayTypeInfo type : DialogUtil.payTypeList) {
                    hashMap.put(type.getPayType(), new String[]{type.getPayType()});
                }
            } else if ("search".equals(tag)) {
                for (int i=0;i< DialogUtil.payTypeList.size();i++) {
                    if (DialogUtil.payTypeList.get(i).getPayType().equals(command)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

}
