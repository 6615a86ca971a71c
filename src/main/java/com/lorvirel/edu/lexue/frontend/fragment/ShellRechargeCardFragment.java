/*
 * Lets the user type a recharge card code on an on-screen key grid. Each key press reaches the
 * presenter only as a grid position. The hint line, the typed text, a progress dialog and a
 * shell-count dialog are all updated through the ShellRechargeCardView methods this fragment
 * implements. The presenter is started after the grid is set up and its listener attached.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.presenter.ShellRechargeCardPresenter;
import com.lorvirel.edu.lexue.frontend.utils.AnimUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.widget.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.widget.OnItemListener;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_shell_recharge_card)
public class ShellRechargeCardFragment extends BaseFragment<ShellRechargeCardView, ShellRechargeCardPresenter> implements ShellRechargeCardView {

    @ViewInject(R.id.msg_hint)
    private TextView mMsgHint;

    @ViewInject(R.id.card_edit)
    private EditText mEdit;

    @ViewInject(R.id.keyboard_gridlayout)
    private EduGridLayout mKeyboard;

    public static ShellRechargeCardFragment newInstance() {
        return new ShellRechargeCardFragment();
    }

    /**
     * Works like the no-argument factory but also stores tagInfo in the arguments under "tagInfo",
     * so it is restored on recreation.
     */
    public static ShellRechargeCardFragment newInstance(String tagInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("tagInfo", tagInfo);
        ShellRechargeCardFragment fragment = new ShellRechargeCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The grid is set up and its listener attached before the presenter starts, so key presses
        // made right after the screen appears already reach mPresenter.
        initView();
        initListener();

        mPresenter.start();
    }

    @Override
    public ShellRechargeCardPresenter initPresenter() {
        // Built with the host activity, which the dialog helpers below also receive.
        return new ShellRechargeCardPresenter(getActivity());
    }


    private void initView() {
        mKeyboard.setKeepSpace(false);
        mKeyboard.setShowAnim(false);
    }

    private void initListener() {
        mKeyboard.setOnItemLisetener(new OnItemListener() {
            @Override
            public void onItemSelected(ViewGroup parent, View currentView, int position) {
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Scales the pressed key from 100% to 94% on both axes over 200 ms as press
                // feedback, then passes only the key's position to the presenter.
                view.startAnimation(AnimUtil.createScaleAnimation(1f, 0.94f, 1f, 0.94f, 200, false));
                mPresenter.onGridLayoutItemClick(position);
            }
        });
    }

    @Override
    public void showProgressDialog() {
        DialogUtil.showProgressDialog(getActivity());
    }

    @Override
    public void cancelProgressDialog() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void setEditHint(String text) {
        mMsgHint.setText(text);
    }

    @Override
    public void setEditHint(int textId) {
        mMsgHint.setText(textId);
    }

    @Override
    public void setText(String text) {
        // Caps the field at 30 characters. Text of 29 or 30 characters is shown; text of 31 or
        // more is dropped and the field keeps its old text. text must not be null, since length()
        // is called on it.
        if (text.length() < 31) {
            mEdit.setText(text);
        }

        // At exactly 30 characters the length hint toast appears after the text is shown. Text of
        // 31 or more characters does not trigger it.
        if (text.length() == 30) {
            GlobalMethod.showToast(getActivity(), R.string.lebei_recharge_card_hint_length);
        }
    }

    @Override
    public void showShellFlyIntoDialog(String count) {
        // The fully qualified name is needed because the imported DialogUtil comes from the utils
        // package, while this call goes to the DialogUtil in the util package; count is passed
        // through as a string.
        com.lorvirel.edu.lexue.frontend.util.DialogUtil.showShellFlyIntoDialog(getActivity(), count);
    }
}
