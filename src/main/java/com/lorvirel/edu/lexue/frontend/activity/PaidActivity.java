/*
 * Shows the user's purchased packages as a two-column grid of cards, each with an enter button and
 * a renew button, and lets voice commands drive the same buttons. onResume logs in by MAC when no
 * id is stored, then getPaidPackages posts a request whose success callback replaces products and
 * rebuilds the grid through the itemView callbacks. setItemInfo calls initItem once per item in
 * position order, and initItem appends that item's buttons to intos and buys, so a list index
 * matches a product index. Click handlers record the last position and button so a rebuild can
 * restore focus. The voice listener reads products, intos, buys and currentPosition, and onPause
 * drops its vocabulary map so it is rebuilt on the next query.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.utils.SoundUtil;
import com.lorvirel.edu.lexue.frontend.view.ControlScrollView;
import com.lorvirel.edu.lexue.frontend.view.PaidLinearLayout;
import com.iflytek.xiri.scene.ISceneListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.paster.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class PaidActivity extends BaseActivity {

    /**
     * Page name passed to MobclickAgent.onPageStart in onResume and onPageEnd in onPause.
     */
    private static final String TAG = InstalledAppListActivity.class.getSimpleName() + " ::: ";

    private Button into;// 进入
    private Button buy;// 续订
    private TextView tiemout, price, name_tv;// 超时,支付方式,名称
    private ImageView poster;// 海报
    private ImageView image_order;// 图片
    private ImageView notData;
    private LinearLayout linear;
    private ImageButton back;

    /**
     * Static, so it is shared by every instance of the activity; each successful response replaces
     * the list, and the voice listener reads it.
     */
    static List<PackageInfo> products = new ArrayList<PackageInfo>();// 接收products数据

    private ControlScrollView scrollView;

    private PaidLinearLayout paidLinear;

    /**
     * One card view per grid slot, added by addItemView and cleared before each rebuild.
     */
    private List<View> views = new ArrayList<View>();
    /**
     * Filled in item order by initItem, so index i is product i's enter button; the voice commands
     * and focus restore rely on this.
     */
    private List<Button> intos = new ArrayList<Button>();
    private List<Button> buys = new ArrayList<Button>();

    /**
     * Position and button id of the last click, used to put focus back on the same button after
     * the list is rebuilt; the default is the first card's enter button.
     */
    private int mClickPosition = 0;
    private int mClickBtnId = R.id.item_order_into;

    PaidLinearLayout.ItemView itemView = new PaidLinearLayout.ItemView() {

        @Override
        public void addItemView(Context con, int num, int row, LinearLayout linear) {
            // The layout supplies num and the target row; the card is kept in views so setItemInfo
            // can fill it later.
            View item = paidLinear.getViews(con, num);
            linear.addView(item);
            views.add(item);
        }

        @Override
        public void setItemInfo() {
            // Cards beyond the product count are made INVISIBLE, which keeps their grid space;
            // with four cards and three products, the fourth card is hidden. Nothing happens while
            // either list is empty.
            if (views.size() > 0 && products.size() > 0) {
                for (int i = 0; i < views.size(); i++) {
                    View itemView = views.get(i);
                    if (i < products.size()) {
                        PackageInfo product = products.get(i);
                        initItem(i, product, itemView);
                    } else {
                        itemView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_layout);

        init();
        initSkin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Without a stored id the list is fetched only after a MAC login succeeds.
        if (TextUtils.isEmpty(EduApp.getInstance().getHuanId())) {
            LoginUtil.loginByMac(getApplicationContext(), new LoginUtil.LoginCallBack() {

                @Override
                public void onSuccess(User user) {
                        getPaidPackages();
                }

                @Override
                public void onFailure(HttpException httpException, String message) {
                    // Code -801 shows the MAC-missing message; -800 and every other code show the
                    // same no-id message.
                    switch (httpException.getExceptionCode()) {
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
                    // On any login failure the activity closes, so it never shows a list without
                    // an id.
                    finish();
                }
            });
        }else{
            getPaidPackages();
        }
        // The voice scene listener is registered again on every resume.
        GlobalMethod.initYuYin(isceneListener, getApplicationContext());
    }

    private void init() {
        linear = (LinearLayout) findViewById(R.id.order_layouts);
        image_order = (ImageView) findViewById(R.id.details_image_title);
        scrollView = (ControlScrollView) findViewById(R.id.scrollView);
        notData = (ImageView) findViewById(R.id.not_buy_data);
        back = (ImageButton) findViewById(R.id.back_but);
        paidLinear = (PaidLinearLayout) findViewById(R.id.order_all);
    }

    private void initSkin() {
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), linear, true);
        setTopKin(image_order, back);
        // Selects the paid-content variant of the title background by setting its drawable level.
        image_order.getBackground().setLevel(ConstantUtil.THREE_LEVEL_TITLE_PAID);
        setBackClickListener(back);
    }

    // 获取我的已购内容
    private void getPaidPackages() {
        // With no network no request is sent: any progress dialog is closed, a toast is shown, and
        // the current grid is left as it is.
        if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
            DialogUtil.cancelProgressDialog();
            GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
        } else {
            RequestParams params = new RequestParams();
            // The request sends ConstantUtil.HUAN_ID and asks only for page 1 with a page size of
            // 100.
            params.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
            params.addBodyParameter("pageNo", "1");
            params.addBodyParameter("pageSize", "100");
            LogUtils.i("paid url = " + Param.Url.GET_PAID_PACKAGES + "?huanId=" +  ConstantUtil.HUAN_ID + "&clientCode=standard&pageNo=1&pageSize=100");
            HttpHelp.sendPost(hashCode(), Param.Url.GET_PAID_PACKAGES, params, new RequestCallBack<String>() {

                @Override
                public void onStart() {
                    // The progress dialog opened here is closed in both onSuccess and onFailure.
                    DialogUtil.showProgressDialog(mContext);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String paidInfo = responseInfo.result; // 得到返回的数据
                    LogUtils.i("paidInfo=" + paidInfo);
                    if (GlobalMethod.isSucceedForHttpResponse(paidInfo, getApplicationContext(), true)) {
                        // The reply nests the list twice: the top-level "info" holds an object
                        // whose own "info" holds the items. When the inner value is empty,
                        // packageInfo is blanked so nothing is parsed.
                        String packageInfo = JSON.parseObject(paidInfo).getString("info");
                        String tempInfo =  JSON.parseObject(packageInfo).getString("info");
                        // Reset before parsing, so any path that finds no items ends with an empty
                        // list and falls through to the empty state below.
                        products = new ArrayList<PackageInfo>();
                        if (TextUtils.isEmpty(tempInfo)) {
                            packageInfo = "";
                        }
                        if (!TextUtils.isEmpty(packageInfo)) {
                            PackageInfoList productInfo = JSON.parseObject(packageInfo, PackageInfoList.class); // 解析
                            // Only a positive count shows the grid; a count of 0 leaves products
                            // empty.
                            if (productInfo != null && productInfo.count > 0) {
                                notData.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);
                                if (products != null) {
                                    products.clear();
                                    // The parsed list replaces products, so items from an earlier
                                    // response are not kept.
                                    products = productInfo.getInfo();
                                    if (products.size() > 0) {
                                        // Two columns; the layout is given the product count
                                        // through setCountRow.
                                        paidLinear.setNumColumn(2);
                                        paidLinear.setCountRow(products.size());
                                        paidLinear.setItemView(itemView);
                                        // The three lists are cleared before the layout is
                                        // rebuilt, so the indexes filled by initItem start again
                                        // at 0 instead of following the old buttons.
                                        views.clear();
                                        intos.clear();
                                        buys.clear();
                                        paidLinear.removeAllViews();
                                        paidLinear.setPaidAdapter(mContext);
                                        // Returns focus to the button last clicked. The size check
                                        // covers a shorter list: if position 5 was clicked and
                                        // only 3 items come back, no button is focused.
                                        switch (mClickBtnId) {
                                        case R.id.item_order_into:
                                            if (intos != null && !intos.isEmpty() && mClickPosition < intos.size()) {
                                                intos.get(mClickPosition).requestFocus();
                                            }
                                            break;
                                        case R.id.item_order_buy:
                                            if (buys != null && !buys.isEmpty() && mClickPosition < buys.size()) {
                                                buys.get(mClickPosition).requestFocus();
                                            }
                                            break;
                                        default:
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The empty-state image replaces the grid when no items were parsed,
                        // including a blank inner info or a zero count.
                        if (products == null|| products.isEmpty()) {
                            scrollView.setVisibility(View.GONE);
                            notData.setVisibility(View.VISIBLE);
                        }
                        // Set only after a successful response.
                        back.setOnFocusChangeListener(SoundUtil.getInstance(getApplicationContext()).getEmptyFocusListener());
                    }
                    // Runs for every reply, including one that isSucceedForHttpResponse rejects.
                    DialogUtil.cancelProgressDialog();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    DialogUtil.cancelProgressDialog();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        GlobalMethod.release();
        // Dropping the vocabulary map makes the next onQuery build it again from the current
        // products.
        if (null != map) {
            map = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds one product to one card and registers its buttons. Appending to intos and buys means
     * the method must run once per item, in position order, after the lists are cleared. The
     * poster, name_tv, price, tiemout, into and buy fields are reassigned on each call, so
     * afterwards they refer to the last card bound.
     */
    private void initItem(final int position, final PackageInfo product, View item) {
        poster = (ImageView) item.findViewById(R.id.item_order_poster);
        // The loading and failure placeholders are configured before display is called for this
        // poster.
        BitmapHelp.getBitmapUtils(getApplicationContext()).configDefaultLoadingImage(R.drawable.a_all_load3_on);
        BitmapHelp.getBitmapUtils(getApplicationContext()).configDefaultLoadFailedImage(R.drawable.a_all_load3_wrong);
        BitmapHelp.getBitmapUtils(getApplicationContext()).display(poster, product.poster);
        name_tv = (TextView) item.findViewById(R.id.item_order_name);
        TextView mChannel = (TextView) item.findViewById(R.id.item_order_channel);
        name_tv.setText(product.pname);
        mChannel.setText(product.className);

        // 价格
        price = (TextView) item.findViewById(R.id.item_order_price);
        // setPayMode writes the price text from the product and its payType.
        GlobalMethod.setPayMode(getApplication(), product, price, null, product.payType);

        // 过期时间
        tiemout = (TextView) item.findViewById(R.id.item_order_timeout);
        tiemout.setText(product.endTimeChar);

        // 按钮
        into = (Button) item.findViewById(R.id.item_order_into);
        buy = (Button) item.findViewById(R.id.item_order_buy);

        // 添加点击事件
        intos.add(into);
        buys.add(buy);
        setOnItemClickListener(position, into, product);
        setOnItemClickListener(position, buy, product);
        // 设置焦点
        into.setOnFocusChangeListener(SoundUtil.getInstance(getApplicationContext())
                .getEmptyFocusListener());
        buy.setOnFocusChangeListener(SoundUtil.getInstance(getApplicationContext())
                .getEmptyFocusListener());
		
        // The renew button appears only for products whose mediaProperty is "zone"; INVISIBLE
        // keeps its place in the card layout.
        if(!"zone".equals(product.getMediaProperty())){
            buy.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both buttons of a card share this listener; the view id tells enter and renew apart.
     */
    private void setOnItemClickListener(final int position, final Button button, final PackageInfo itemPro) {

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Recorded before navigating so that the next rebuild can restore focus to this
                // button.
                mClickPosition = position;
                mClickBtnId = v.getId();
                switch (mClickBtnId) {
                case R.id.item_order_into:// 进入
                    // Products with mediaProperty "zone" open the package list, passing pid both
                    // as "pid" and as "secondClassKeyId"; any other product opens the details
                    // screen with only its pid.
                    if("zone".equals(itemPro.getMediaProperty())) {
                        Intent intent = new Intent(getApplicationContext(), PrefecturePackageListActivity.class);
                        intent.putExtra("pid", itemPro.getPid());
                        intent.putExtra("classKeyId", itemPro.getClassKeyId());
                        intent.putExtra("secondClassKeyId", itemPro.pid);
                        intent.putExtra("mediaProperty", itemPro.getMediaProperty());
                        startActivity(intent);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("pid", itemPro.pid);
                        GlobalMethod.startActivity(getApplicationContext(), DetailsActivity.class, bundle);
                    }
                    break;
                case R.id.item_order_buy:// 续订
                    // Renewal opens the buy screen for this product's classKeyId and pid, started
                    // for a result with request code 110.
                    startActivityForResult(PrefectureBuyActivity.newIntent(getApplicationContext(), itemPro.classKeyId, itemPro.pid),
                    		110);
                    break;

                default:
                    break;
                }

            }
        });
    }

    /**
     * The card last chosen by voice; bare "进入" or "续订" commands act on it, and it starts at 0, so
     * the first card is used until a product is named.
     */
    private int currentPosition = 0;
    ISceneListener isceneListener = new ISceneListener() {

        @Override
        public String onQuery() {
            // Returns null if building the scene JSON throws a JSONException.
            String value = null;
            try {
                // The vocabulary is built once per resume: product entries from addVoiceData, then
                // fixed commands with their spoken synonyms, such as "打开" for enter and "购买" for
                // renew.
                if (null == map) {
                    map = GlobalMethod.addVoiceData(null, products, null, null);
                    map.put("进入", new String[] { "进入", "打开" });
                    map.put("续订", new String[] { "续订", "购买" });
                    map.put(getString(R.string.pay_qrcode), new String[] { getString(R.string.pay_qrcode) });
                    map.put(getString(R.string.pay_online), new String[] { getString(R.string.pay_online) });
                    map.put(getString(R.string.dialog_qr_pay_button), new String[] { getString(R.string.dialog_qr_pay_button) });
                    map.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
                }
                value = JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:PaidActivity", map, null, null).toString();// 获取数据
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return value;

        }

        @Override
        public void onExecute(Intent intent) {
            if (GlobalMethod.mFeedback != null) {
                GlobalMethod.mFeedback.begin(intent);
            }
            // Only intents whose _scene matches this activity's scene name and that carry a
            // _command are handled.
            if (intent.hasExtra("_scene")
                    && intent.getStringExtra("_scene").equals("com.lorvirel.edu.lexue.frontend.activity:PaidActivity")) {// 类名语音意图
                if (intent.hasExtra("_command")) {
                    String voiceString = intent.getStringExtra("_command");
                    // While the common dialog is open, "取消" closes it and every other command is
                    // ignored.
                    if (null != DialogUtil.commonDialog && DialogUtil.commonDialog.isShowing()) {
                        if ("取消".equals(voiceString)) {
                            DialogUtil.cancelDialog();
                        }
                        return;
                    }
                    // A spoken product name maps to an index. If both button lists cover it, that
                    // card's enter button takes focus, becomes the current card, and the user is
                    // prompted to say enter or renew.
                    int index = GlobalMethod.byVoiceSearchProduct(voiceString, products);
                    if (index > -1 && index < intos.size() && index < buys.size()) {
                        intos.get(index).requestFocus();
                        intos.get(index).requestFocusFromTouch();
                        currentPosition = index;
                        GlobalMethod.mFeedback.feedback("进入or续订", 3);
                    } else if ("取消".equals(voiceString)) {
                        back.requestFocus();
                        back.requestFocus();
                        back.performClick();
                    } else if(currentPosition < intos.size() && currentPosition < buys.size()){
                        if("进入".equals(voiceString)){
                            intos.get(currentPosition).performClick();
                        }else if("续订".equals(voiceString)){
                            buys.get(currentPosition).requestFocus();
                            buys.get(currentPosition).requestFocusFromTouch();
                            buys.get(currentPosition).performClick();
                        }
                    }
                }
            }

        }
    };
    /**
     * Voice vocabulary mapping each command label to its spoken forms; null means onQuery must
     * build it again.
     */
    private HashMap<String, String[]> map = null;

	/**
	 * Runs the fetch again; the rebuilt grid restores focus to the last clicked button.
	 */
	public void onPaid() {
		getPaidPackages();
	}
}
