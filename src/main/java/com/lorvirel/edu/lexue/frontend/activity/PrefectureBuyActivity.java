/*
 * Shows the purchase options for a course area, given by a class id, on a remote-driven screen.
 * Each time the screen resumes, it logs in by device and then loads the area's package list. The
 * first entry is the area as a whole and any further entries are its courses. With several entries
 * a course list drives a horizontal price list; with one entry only the price list is shown.
 * Clicking a price builds a PayInfo, applying any percentage discount, and hands it to PayManager.
 * A successful payment logs in again, and the clicked price position is kept so that focus can go
 * back to it after the reload.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.CommonRecyclerViewAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.PrefectureBuyCourseListAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.PrefecturePriceListAdapter;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.PayInfo;
import com.lorvirel.edu.lexue.frontend.bean.PayTypeInfo;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.utils.API;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import tv.huan.sdk.pay2.jar.HuanPayManager;

public class PrefectureBuyActivity extends BaseActivity {

    private String TAG = PrefectureBuyActivity.class.getSimpleName();

    @ViewInject(R.id.tv_title)
    private TextView mTitle;

    @ViewInject(R.id.lv_price_list)
    private RecyclerView mPriceList;

    @ViewInject(R.id.lv_course_list)
    private ListView mCourseList;

    @ViewInject(R.id.tv_course_count)
    private TextView mCourseCount;

    @ViewInject(R.id.tv_course_video_count)
    private TextView mCourseVideoCount;

    @ViewInject(R.id.tv_course_introduce)
    private TextView mCourseIntroduce;

    private PrefecturePriceListAdapter mPriceAdapter;

    private PrefectureBuyCourseListAdapter mCourseAdapter;

    private String mClassId;

    private String mSubClassKeyId;

    private String mPrectureNmae;

    private List<PackageInfo> mClassInfos;

    private boolean isShowClassPage = false;

    private int mPriceListFocusedPosition = -1;

    private int mCoursePosition;

    private Handler mHandler = new Handler();

    private HuanPayManager mHuanPayManager;

    private PackageInfo mPrefectureInfo;

    /**
     * Builds the launch intent with only the area id, so no course entry is preselected when the
     * list loads.
     */
    public static Intent newIntent(Context context, String classId) {
        Intent intent = new Intent(context, PrefectureBuyActivity.class);
        intent.putExtra("classId", classId);
        return intent;
    }

    /**
     * Also passes subClassKeyId, which initCoursePosition compares with each entry's class_key_id
     * to choose the course that gets focus first.
     */
    public static Intent newIntent(Context context, String classId, String subClassKeyId) {
        Intent intent = new Intent(context, PrefectureBuyActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("subClassKeyId", subClassKeyId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefecture_buy);
        ViewUtils.inject(this);
        // Without a classId the screen stays empty: adapters and listeners are never set up, and
        // onResume skips login because mClassId is empty.
        if (getIntent().hasExtra("classId")) {
            mClassId = getIntent().getStringExtra("classId");
            mSubClassKeyId = getIntent().getStringExtra("subClassKeyId");
            initUI();
            initListener();
            mHuanPayManager = HuanPayManager.getInstance(this, mHandler);
        } else {
            GlobalMethod.showToast(getApplicationContext(), R.string.data_error);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the data is reloaded when the user comes back to
        // this screen.
        if (!TextUtils.isEmpty(mClassId)) {
            login(mClassId);
        }
    }

    @Override
    protected void onDestroy() {
        PayManager.getInstance().destroy();
        if (mHuanPayManager != null) {
            mHuanPayManager.destory();
        }
        super.onDestroy();
    }

    /**
     * 获取huanid,及拥有的学贝数
     */
    private void login(final String calssId) {
        LoginUtil.loginByMac(getApplicationContext(), new LoginUtil.LoginCallBack() {

            @Override
            public void onSuccess(final User user) {
                // Buy info is requested only after login succeeds; on failure nothing is loaded
                // and only a toast is shown.
                loadBuyInfo(calssId);
                loadShellCount(user.huanid, null);
            }

            @Override
            public void onFailure(HttpException exception, String exceptionMsg) {
                switch (exception.getExceptionCode()) {
                    case -801:
                        // 未获获取到有效的mac地址
                        GlobalMethod.showToast(getApplicationContext(), R.string.login_fail_mac_null);
                        break;
                    case -800:
                    default:
                        GlobalMethod.showToast(getApplicationContext(), R.string.notHuanId);

                        break;
                }
            }
        });
    }

    private void loadBuyInfo(String calssId) {
        API.loadPrefectureBuyInfo(getApplicationContext(), calssId, new RequestCallBack<PackageInfoList>() {
            @Override
            public void onStart() {
                //加载数据前 显示progressDialog
                DialogUtil.showProgressDialog(mContext);
            }

            @Override
            public void onSuccess(ResponseInfo<PackageInfoList> responseInfo) {
                DialogUtil.cancelProgressDialog();

                if (responseInfo.result != null) {
                    // The list order carries meaning: entry 0 is the area itself, and any later
                    // entries are its courses.
                    mClassInfos = responseInfo.result.info;
                    if (mClassInfos != null && !mClassInfos.isEmpty()) {
                        mPrefectureInfo = mClassInfos.get(0);
                        // The area's real name is saved before entry 0 is renamed to "全部", because
                        // updateTitle uses it as the title prefix. Reversing these two steps would
                        // make the title read "全部".
                        mPrectureNmae = mClassInfos.get(0).class_name;
                        mClassInfos.get(0).setClass_name("全部");
                        // A list with more than one entry turns on the course column and the "name
                        // > course" title. A single entry hides the course column and shows that
                        // entry's prices directly.
                        if (mClassInfos.size() > 1) {
                            isShowClassPage = true;
                            loadDataForCourseList();
                        } else {
                            mCourseList.setVisibility(View.GONE);
                            loadDataForPriceList(mPrefectureInfo);

                            // Posted so the price list has laid out its items first. On the first
                            // load no position is remembered, so the list itself takes focus.
                            // After a payment, the clicked item gets focus back.
                            mPriceList.post(new Runnable() {
                                @Override
                                public void run() {
                                    View itemView = mPriceListFocusedPosition != -1
                                            ? mPriceList.getLayoutManager().findViewByPosition(mPriceListFocusedPosition) : null;
                                    if (itemView != null) {
                                        itemView.requestFocus();
                                    } else {
                                        mPriceList.requestFocus();
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException exception, String exceptionMsg) {
                DialogUtil.cancelProgressDialog();
                GlobalMethod.showToast(getApplicationContext(), R.string.loadFail);
                LogUtils.e(exception + "#######" + exceptionMsg);
            }
        });
    }

    /**
     * Only fills the course column and the introduction. Here the price list is filled by the
     * course list's selection listener in initListener, not by this method.
     */
    private void loadDataForCourseList() {
        mCourseAdapter.setDatas(mClassInfos);
        mCourseAdapter.notifyDataSetChanged();

        //加载对应列表的位置
        initCoursePosition();

        if (TextUtils.isEmpty(mPrefectureInfo.introduce)) {
            mCourseIntroduce.setVisibility(View.GONE);
        } else {
            mCourseIntroduce.setVisibility(View.VISIBLE);
            mCourseIntroduce.setText(mPrefectureInfo.introduce);
        }


    }

    /**
     * Counts and prices come from the entry passed in, but the introduction is always read from
     * entry 0. Crashes if info.includeInfo is null.
     */
    private void loadDataForPriceList(PackageInfo info) {
        mPriceAdapter.setPackageInfo(info);
        mPriceAdapter.setDatas(info.getPriceList());
        mPriceAdapter.notifyDataSetChanged();
        updateTitle(info.class_name);

        mCourseCount.setText(getString(R.string.prefecture_buy_course_count, info.includeInfo.productPackageCount));
        mCourseVideoCount.setText(getString(R.string.prefecture_buy_course_video_count, info.includeInfo.mediaCount));

        if (TextUtils.isEmpty(mPrefectureInfo.introduce)) {
            mCourseIntroduce.setVisibility(View.GONE);
        } else {
            mCourseIntroduce.setVisibility(View.VISIBLE);
            mCourseIntroduce.setText(mPrefectureInfo.introduce);
        }
    }

    /**
     * With no remembered price position, this is a first load, so the entry matching
     * mSubClassKeyId is looked for. Every match posts a focus request, and the last match sets
     * mCoursePosition. If nothing matches, the previous value is kept, which starts at 0.
     * Otherwise it is a reload after payment: the same course is restored and its prices are
     * rebound.
     */
    private void initCoursePosition() {
        if (mPriceListFocusedPosition == -1) {
            for (int i = 0; i < mClassInfos.size(); i++) {
                PackageInfo item = mClassInfos.get(i);
                if (TextUtils.equals(item.class_key_id, mSubClassKeyId)) {
                    mCoursePosition = i;
                    mCourseList.post(new Runnable() {
                        @Override
                        public void run() {
                            mCourseList.requestFocus();
                            mCourseList.setSelection(mCoursePosition);
                        }
                    });
                }
            }
        } else {
            mCourseList.post(new Runnable() {
                @Override
                public void run() {
                    mCourseList.requestFocus();
                    mCourseList.setSelection(mCoursePosition);
                }
            });
            mPriceAdapter.setPackageInfo(mClassInfos.get(mCoursePosition));
            mPriceAdapter.setDatas(mClassInfos.get(mCoursePosition).getPriceList());
            mPriceAdapter.notifyDataSetChanged();
            setPriceListFocus();
        }
    }

    /**
     * Does nothing when no price item was clicked (-1). findViewByPosition returns null for an
     * item that is not laid out, and in that case focus is left where it is.
     */
    private void setPriceListFocus() {
        if (mPriceListFocusedPosition != -1) {
            // Delayed so the price adapter has rebound its items before the item view at that
            // adapter position is looked up.
            mPriceList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View itemView = mPriceList.getLayoutManager().findViewByPosition(mPriceListFocusedPosition);
                    if (itemView != null) {
                        itemView.requestFocus();
                    }
                }
            }, 300);
        }
    }

    /**
     * Must run after initUI, because it registers a listener on mPriceAdapter, which initUI
     * creates.
     */
    private void initListener() {
        //焦点变化监听
        mCourseList.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) new FocusedSoundProxy().bind(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Moving to another course forgets the remembered price item, because its position
                // would refer to the old course's price list.
                mPriceListFocusedPosition = -1;
                mCoursePosition = position;
                PackageInfo info = mClassInfos.get(mCoursePosition);
                loadDataForPriceList(info);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }, this));

        mPriceAdapter.setOnItemListener(new CommonRecyclerViewAdapter.OnItemListener() {

            @Override
            public void onItemSelected(View itemView, int position) {

            }

            @Override
            public void onItemClick(View itemView, int position) {
                // 点击支付按钮
                mPriceListFocusedPosition = position;
                // The discount rule and the paid course key come from the course at
                // mCoursePosition. The area key always comes from entry 0.
                PackageInfo info = mClassInfos.get(mCoursePosition);
                PayTypeInfo item = mPriceAdapter.getItem(position);
                float price = item.payPrice;
                if ("isDiscount".equals(info.is_free) && info.discount > 0 && info.discount < 100 && item.payPrice > 0) {
                    // Rounds to one decimal place. For example, payPrice 19.9 with discount 85
                    // gives 19.9*85/100 = 16.915, then 169.15, rounds to 169, and ends as 16.9. A
                    // discount outside 1–99, or a price of 0, keeps the full price.
                    price = Math.round(item.payPrice * info.discount / 100f * 10f) / 10f;
                }
                PayInfo mPayInfo = new PayInfo("class", item.payType, price, mPrefectureInfo.class_key_id, info.class_key_id);
                PayManager.getInstance().choosePaymentMethod(PrefectureBuyActivity.this, mPayInfo, new PayCallBack() {
                    @Override
                    public void onFinish(boolean isSucceed, String payMethod) {
                        if (isSucceed && !TextUtils.isEmpty(mClassId)) {
                            // Logging in again reloads the buy info. Since
                            // mPriceListFocusedPosition is still set, the reload takes the restore
                            // branch of initCoursePosition or of the single-entry post.
                            login(mClassId);
                        }
                    }
                });
            }
        });

        // CH渠道的Android 4.0.x设备单独处理焦点
        if (String.valueOf(ChannelUtil.getChannelName(this)).contains("CH")) {
            // API levels 14 and 15 are Android 4.0.x. On those devices, focus entering either list
            // refreshes the title from the current course entry.
            if (Build.VERSION.SDK_INT == 15 || Build.VERSION.SDK_INT == 14) {
                View.OnFocusChangeListener mFocusListener = new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            updateTitle(mClassInfos.get(mCoursePosition).class_name);
                        }
                    }
                };
                mCourseList.setOnFocusChangeListener(mFocusListener);
                mPriceList.setOnFocusChangeListener(mFocusListener);
                clearFoucus(mCourseList);
            }
        }
    }

    private void initUI() {
        mPriceList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        mPriceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds the x30 dimension as a gap to the right of every price item, the last one
                // included.
                outRect.right += getResources().getDimensionPixelOffset(R.dimen.x30);
            }
        });
        mPriceAdapter = new PrefecturePriceListAdapter(getApplicationContext());
        // 关闭列表项的焦点动画
        mPriceAdapter.setShowAnim(false);
        mPriceList.setAdapter(mPriceAdapter);

        mCourseAdapter = new PrefectureBuyCourseListAdapter(getApplicationContext());
        mCourseList.setAdapter(mCourseAdapter);
    }

    /**
     * Does nothing until the area name has been loaded. For example, area "Math" with course
     * "Grade 1" and several entries gives "Math > Grade 1". With one entry the title is just
     * "Math".
     */
    public void updateTitle(String class_name) {
        if (!TextUtils.isEmpty(mPrectureNmae)) {

            String title = mPrectureNmae;
            if (isShowClassPage) {
                title += (TextUtils.isEmpty(class_name) ? "" : (" > " + class_name));
            }
            mTitle.setText(title);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // getChildAt(0) is the first attached child, which is the first item shown on screen and
        // not always adapter position 0 once the list has scrolled.
        View firstPriceItem = mPriceList.getChildAt(0);
        // Pressing left on that item is handled here and sends focus back to the course list at
        // the current course. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && firstPriceItem != null && firstPriceItem.hasFocus()) {
            mCourseList.setSelection(mCoursePosition);
            mCourseList.requestFocus();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }


}
