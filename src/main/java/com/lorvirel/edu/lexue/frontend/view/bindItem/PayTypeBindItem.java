/*
 * Handles the price-package list on the purchase screen. Focusing an item reports its price entry
 * to IOnPriceSelect. Clicking one runs a login check and an IOnItemClick veto, then fills the
 * shared PayBaseInfoEntry from the item and starts a payment through PayManager behind a progress
 * dialog. The activity given to the constructor hosts the dialog and the payment, and it is
 * finished when payment succeeds.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.BuildConfig;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.http.server.SaveOrderEntry;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;
import com.lorvirel.edu.lexue.frontend.models.PayTypeModel;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.view.activity.LoginActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * 套餐回调
 */
public class PayTypeBindItem implements IOnBindItem {

    private List<PayTypeModel.PriceList> mData;

    private IOnPriceSelect mIOnPriceSelect;

    private IOnItemClick mIOnItemClick;

    private Activity activity;
    /**
     * Shared with the caller and changed in place on each click, so a later click overwrites the
     * price, poster, name and introduction.
     */
    private PayBaseInfoEntry payBaseInfo;

    public PayTypeBindItem(Activity activity, PayBaseInfoEntry payBaseInfo) {
        this.activity = activity;
        this.payBaseInfo = payBaseInfo;
    }

    @Override
    public void bind(ViewDataBinding binding, List mDatas, Object bean, int position) {
        this.mData = mDatas;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        if (mIOnPriceSelect != null) {
            mIOnPriceSelect.onSelect(mData.get(position));
        }
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // When the OTT_PAY build flag is on, signed-out users are sent to login and no order is
        // made.
        if (BuildConfig.OTT_PAY && !UserService.getInstance().isSignedUp()) {
            NavHelper.router(ContextWrapper.getContext(), LoginActivity.class);
            return;
        }
        // The price comes from the item view's tag, which must be a String. It is stored before
        // the veto check, so it stays set even when isKeep returns true.
        String buyPrice = (String) itemView.getTag();
        payBaseInfo.setBuyPrice(buyPrice);

        PayTypeModel.PriceList item = mData.get(position);
        // A listener returning true from isKeep stops the click before the dialog or the payment.
        if (mIOnItemClick != null && mIOnItemClick.isKeep(item)) return;
        //选中当前课程
        DialogUtil.showProgressDialog(activity);
        PayTypeModel.PriceList model = mData.get(position);
        String type = model.getType();
        // Month and year default to "-1". "keepMonth" sets month to "0" and "keepSeason" sets year
        // to "0", so keepMonth sends month "0" with year "-1", and any other type sends "-1" for
        // both.
        String year = "-1";
        String month = "-1";
        if ("keepMonth".equals(type)) {
            month = "0";
        } else if ("keepSeason".equals(type)) {
            year = "0";
        }

        payBaseInfo.setShowAgreement(false);
        payBaseInfo.setVerticalPoster(model.getImg());
        payBaseInfo.setBuyName(model.getChannelIntroduce());
        payBaseInfo.setIntroduce(model.getIntroduce());
        // The order carries the key id, the fixed kind "class", the tag price parsed as a float,
        // the type, month, year and the device MAC address. A non-numeric tag throws
        // NumberFormatException here.
        PayManager.getInstance().pay(activity,
                new SaveOrderEntry(payBaseInfo.getKeyId(), "class", Float.parseFloat(payBaseInfo.getBuyPrice()),
                        type, month, year, GlobalMethod.getMacAddress(activity)), payBaseInfo, new PayCallBack() {
                    @Override
                    public void onFinish(boolean isSuccess, String msg) {
                        // Only success closes the activity; on failure it stays open.
                        if (isSuccess) {
                            activity.finish();
                        }
                    }
                });
    }

    public void setPriceSelectListener(IOnPriceSelect iOnPriceSelect) {
        this.mIOnPriceSelect = iOnPriceSelect;
    }

    public void setOnItemClickListener(IOnItemClick iOnItemClick) {
        this.mIOnItemClick = iOnItemClick;
    }

    public interface IOnPriceSelect {
        void onSelect(PayTypeModel.PriceList priceList);
    }

    public interface IOnItemClick {
        boolean isKeep(PayTypeModel.PriceList priceList);
    }
}
