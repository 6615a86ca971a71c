/*
 * Callbacks that drive the recharge card screen: a progress dialog, a hint line, the typed text
 * and a dialog given a shell count.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

public interface ShellRechargeCardView {

    void showProgressDialog();

    void cancelProgressDialog();

    void setEditHint(String text);

    /**
     * Takes a string resource id instead of literal text.
     */
    void setEditHint(int textId);

    /**
     * ShellRechargeCardFragment shows at most 30 characters and drops longer text.
     */
    void setText(String text);

    void showShellFlyIntoDialog(String count);

}
