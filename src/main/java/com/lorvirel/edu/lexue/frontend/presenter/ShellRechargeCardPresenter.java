/*
 * Turns presses on an on-screen number grid into a recharge card number and redeems it.
 * onGridLayoutItemClick edits the raw digit buffer, and formatCardNum rebuilds a spaced copy for
 * display after each edit. The confirm key sends the raw digits with the user's huanId to
 * shellCardRecharge, and the reply code picks the hint the view shows.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRechargeCardView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ShellCardModel;

public class ShellRechargeCardPresenter extends BasePresenter<ShellRechargeCardView> {
    /**
     * Raw digits as typed, at most 24. This unspaced form is what recharge() sends.
     */
    private StringBuffer mCardNumSB = new StringBuffer();
    /**
     * A display copy of mCardNumSB with a space after every four digits, rebuilt from scratch on
     * each edit.
     */
    private StringBuffer mFormatedCardNumSB = new StringBuffer();
    private Context mContext;

    public ShellRechargeCardPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void start() {

    }

    /**
     * GridLayout Adapter的项目点击事件处理
     */
    public void onGridLayoutItemClick(int position) {
        if (position == 9) {
            if (mCardNumSB.length() > 0) {
                mCardNumSB.deleteCharAt(mCardNumSB.length() - 1);
                formatCardNum();
            }
        } else if (position == 11) {
            if (mCardNumSB.length() > 0) {
                recharge();
            } else {
                if (existsView()) {
                    mView.setEditHint(R.string.lebei_recharge_card_hint_empty);
                }
            }
        } else {
            int value = position == 10 ? 0 : position + 1;
            // Once 24 digits are stored, further digits are ignored, yet the display is still
            // refreshed.
            if (mCardNumSB.length() < 24) {
                mCardNumSB.append(value);
            }
            formatCardNum();
        }
    }

    /**
     * 格式化卡券码，四位数空一格
     */
    private void formatCardNum() {
        mFormatedCardNumSB.delete(0, mFormatedCardNumSB.length());
        mFormatedCardNumSB.append(mCardNumSB);
        for (int i = 0; i < mCardNumSB.length() / 4; i++) {
            mFormatedCardNumSB.insert((i + 1) * 4 + i * 1, " ");
        }

        if (existsView()) {
            mView.setText(mFormatedCardNumSB.toString());
        }
    }

    /**
     * 充值
     */
    private void recharge() {
        HttpApi.shellCardRecharge(hashCode(), mCardNumSB.toString(),
                EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<ShellCardModel>() {
                    @Override
                    public void onStart() {
                        if (existsView()) {
                            mView.showProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccessed(ShellCardModel shellCardModel) {
                        if (existsView()) {
                            mView.cancelProgressDialog();

                            // A null model is mapped to "-1", which falls through to the general
                            // failure hint. "00" means success and also opens the shell fly-in
                            // with the card's lbcount, while "02", "03" and "04" each have their
                            // own hint.
                            String code = shellCardModel != null ? shellCardModel.code : "-1";
                            if ("00".equals(code)) {
                                mView.setEditHint(R.string.lebei_recharge_card_hint_succe);
                                if (shellCardModel != null) {
                                    mView.showShellFlyIntoDialog(shellCardModel.lbcount);
                                }
                            } else if ("02".equals(code)) {
                                mView.setEditHint(R.string.lebei_recharge_card_hint_error);
                            } else if ("03".equals(code)) {
                                mView.setEditHint(R.string.lebei_recharge_card_hint_invalidation);
                            } else if ("04".equals(code)) {
                                mView.setEditHint(R.string.lebei_recharge_card_hint_used);
                            } else {
                                mView.setEditHint(R.string.lebei_recharge_card_hint_failure);
                            }
                        }
                    }

                    @Override
                    public boolean onFailured(Exception e, String msg) {
                        if (existsView()) {
                            mView.cancelProgressDialog();
                            mView.setEditHint(R.string.lebei_recharge_card_hint_failure);
                        }
                        return false;
                    }
                });
    }
}
