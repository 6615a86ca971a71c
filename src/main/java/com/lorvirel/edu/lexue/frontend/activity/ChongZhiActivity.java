/*
 * Shows the user's shell balance and a single horizontal row of recharge packages, and starts a QR
 * payment when a package is clicked. onCreate injects the views, sets up the list and skin, wires
 * the item listener and requests the package list, while the balance is loaded after MAC login, on
 * every onResume and when the handler receives message 1000. A click wraps the chosen package in a
 * one-entry PackageInfoList and passes it with mHandler to QRCodePay, so a completed payment comes
 * back here as a balance refresh.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ChongZhiAdapter;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.callback.RequestShellCountCallBack;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinResources;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.util.Param;
import com.lorvirel.edu.lexue.frontend.util.QRCodePay;
import com.lorvirel.edu.lexue.frontend.widget.DividerGridItemDecoration;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongZhiActivity extends BaseActivity {

    private final String TAG = ChongZhiActivity.class.getSimpleName() + "::::::::";

    @ViewInject(R.id.root_layout)
    private ViewGroup mRootLayout;

    @ViewInject(R.id.recyclerview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.title_iv)
    private ImageView mTitleIv;

    @ViewInject(R.id.lebei_count)
    private TextView mLeBeiCount;


    /**
     * Last balance shown in mLeBeiCount; it is 0 until the first successful balance request, and
     * fractions are dropped when it is stored.
     */
    private int mShellCount;

    private ChongZhiAdapter mChongZhiAdapter;

    /**
     * Created while the activity is constructed, so messages are handled on the UI thread, where
     * touching the TextView is allowed.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // sent by QRCodePay after payment
                case 1000:
                    refreshShellCount();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
        // Must run after setContentView and before initUI, because the @ViewInject fields stay
        // null until the layout is inflated and injected.
        ViewUtils.inject(this);

        SkinResources.getInstance().init(this);
        // initUI creates mChongZhiAdapter, so it has to run before initListener, which sets the
        // listener on that adapter.
        initUI();
        initSkin();
        initListener();
        loadRechargeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG + "onResume");
        // Reloads the balance each time the screen comes back to the foreground, so a recharge
        // made elsewhere shows up without restarting the activity.
        refreshShellCount();
    }

    /**
     * Public so other code can trigger a reload; it does nothing while EduApp holds no huan id,
     * for example before any login has stored one.
     */
    public void refreshShellCount() {
        String huanId = EduApp.getInstance().getHuanId();
        if (!TextUtils.isEmpty(huanId)) {
            loadShellCount(huanId);
        }
    }

    private void initUI() {
        // Renders the count that is current at creation time, normally 0, through the leBei format
        // string.
        mLeBeiCount.setText(getString(R.string.leBei, mShellCount));
        // A span count of 1 in HORIZONTAL orientation gives a single row that scrolls sideways.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mChongZhiAdapter = new ChongZhiAdapter(mContext);
        mRecyclerView.setAdapter(mChongZhiAdapter);

        // On success the balance is requested with the returned user's huanid; a null user or a
        // failure leaves the displayed count unchanged.
        LoginUtil.loginByMac(mContext, new LoginUtil.LoginCallBack() {
            @Override
            public void onSuccess(User user) {
                if(user!=null){
                    //用户信息拿到后，请求用户账户信息
                    loadShellCount(user.huanid);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }


    /**
     * 获取乐贝数量
     * @param huan_id
     */
    private void loadShellCount(String huan_id) {
        // An empty id ends the call with no request and no UI change.
        if(TextUtils.isEmpty(huan_id)){
            return;
        }
        // Delegates to the two-argument overload; the callback updates both the cached count and
        // the label.
        loadShellCount(huan_id, new RequestShellCountCallBack() {
            @Override
            public void onResult(double shellsCount) {
                // The cast truncates toward zero, so a balance of 12.9 is stored and shown as 12.
                mShellCount = (int) shellsCount;
                mLeBeiCount.setText(getString(R.string.leBei, mShellCount));
            }
        });
    }


    private void initSkin() {
        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mRootLayout, true);
        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mTitleIv, false);
    }
    private void initListener() {
        mChongZhiAdapter.setOnItemClickLitener(new ChongZhiAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if(mChongZhiAdapter != null){
                    PackageInfo packageInfo = mChongZhiAdapter.getItem(position);
                    // The payment call takes a list plus a selected index, so the single clicked
                    // package becomes a one-element list whose index 0 points at it.
                    PackageInfoList mPackageInfoList = new PackageInfoList();
                    List<PackageInfo> info = new ArrayList<PackageInfo>();
                    info.add(packageInfo);
                    mPackageInfoList.setInfo(info);
                    mPackageInfoList.setSelectPosition(0);
                    // getItem returns null for out-of-range positions; in that case the list is
                    // built but no payment starts.
                    if(packageInfo != null){
                        QRCodePay.getInstance().QRPay(mContext,mPackageInfoList,2222, mHandler);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemSelected(View view, int position) {
                mRecyclerView.smoothScrollToPosition(position);
            }
        });
    }

    private void loadRechargeData(){
        RequestParams params = new RequestParams();
        // No request parameters are sent; the package list does not depend on the user.
        HttpHelp.sendPost(Param.Url.GET_RECHARGE_CARD, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                DialogUtil.showProgressDialog(mContext);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtil.cancelProgressDialog();
                String result = responseInfo.result;
                LogUtils.i("loadRechargeData...onSuccess...result=="+result);
                if(!TextUtils.isEmpty(result)){
                    try {
                        JSONObject json = new JSONObject(result);
                        // getString throws JSONException when "code" is missing, which the catch
                        // below turns into the load-failure toast.
                        String code = json.getString("code");
                        if (TextUtils.equals("200",code)) {
                            // Expects the packages as a JSON array stored under info.info, which
                            // fastjson then maps to PackageInfo objects.
                            result = json.getJSONObject("info").getString("info");
                            if(!TextUtils.isEmpty(result)){
                                List<PackageInfo> datas = JSON.parseArray(result, PackageInfo.class);
                                if(datas != null && !datas.isEmpty()){
                                    mChongZhiAdapter.setDatas(datas);
                                    mChongZhiAdapter.notifyDataSetChanged();
                                    // Posted so that the focus request runs after the RecyclerView
                                    // has laid out the new items, putting focus on the list.
                                    mRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRecyclerView.requestFocus();
                                        }
                                    });
                                    // Only this return skips the toast; a non-200 code, an empty
                                    // info value, an empty list or a JSONException all fall
                                    // through to it.
                                    return;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                GlobalMethod.showToast(mContext, R.string.loadFail);
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                e.printStackTrace();
                LogUtils.i("loadRechargeData onFailure..."+e);
                DialogUtil.cancelProgressDialog();
                GlobalMethod.showToast(mContext, R.string.loadFail);
            }
        });
    }
}
