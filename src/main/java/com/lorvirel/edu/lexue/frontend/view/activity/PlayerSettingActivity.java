/*
 * Lets the user pick between a system player, a default decoder and a software decoder, shown as
 * three SelectButtons. The current choice is read from the ijk Settings at start and drawn by
 * changePlayerDecodeStatus. A tap first redraws the buttons, then saves the choice through
 * setPlayerDecodeSetting. The default and soft options change only after the user confirms a
 * warning dialog.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPlayerSettingBinding;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.widget.centerDrawableWidget.SelectButton;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.ijk.Settings;

public class PlayerSettingActivity extends BaseActivity {

    private ActivityPlayerSettingBinding mBinding;
    private Settings settings;

    @Override
    protected int getContentId() {
        return R.layout.activity_player_setting;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setupToolbar(ContextWrapper.getString(R.string.player_setting), false);
        mBinding = (ActivityPlayerSettingBinding) getDataBinding();
        mBinding.setView(this);
        settings = new Settings(this);
        mBinding.playerDefault.setOnClickListener(this);
        mBinding.playerSys.setOnClickListener(this);
        mBinding.playerSoft.setOnClickListener(this);
        // The initial state passes the inverse of getUsingMediaCodec as the flag, which is the
        // same flag the soft button is selected with.
        changePlayerDecodeStatus(settings.getPlayer(), !settings.getUsingMediaCodec());
    }

    /**
     * Stores a flag marking that the user has chosen a decoder, then saves the player type. The
     * hardware-decoder setting is the inverse of the argument: the soft option (true) stores
     * false, and the other options (false) store true.
     */
    private void setPlayerDecodeSetting(int playerType, boolean usingHardwareDecoder) {
        SharedPreferencesUtils.putBoolean("IS_SETTING_PLAYER_DECODE", true);
        PlayerSettings.getInstance(this).setPlayerType(playerType).setUsingHardwareDecoder(!usingHardwareDecoder);
    }

    /**
     * Type 2 uses the flag to choose between the soft button (true) and the default button
     * (false); type 1 selects only the system button. Any other type selects the default button
     * and leaves the other two buttons as they are.
     */
    private void changePlayerDecodeStatus(int playerType, boolean usingMediaCodec) {
        switch (playerType) {
            case 2:
                changeImgStatus(mBinding.playerSoft, usingMediaCodec);
                changeImgStatus(mBinding.playerDefault, !usingMediaCodec);
                changeImgStatus(mBinding.playerSys, false);
                break;
            case 1:
                changeImgStatus(mBinding.playerSys, true);
                changeImgStatus(mBinding.playerDefault, false);
                changeImgStatus(mBinding.playerSoft, false);
                break;
            default:
                changeImgStatus(mBinding.playerDefault, true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_sys:
                changePlayerDecodeStatus(1, false);
                setPlayerDecodeSetting(1, false);
                break;
            case R.id.player_default:
                DialogUtil.showCommonDialog(PlayerSettingActivity.this, "",
                        "通用播放器及软解适用于部分视频无法播放的特殊情况，正常状态下随意切换可能会导" +
                                "致无法播放等问题出现，请谨慎选择~  ",
                        "确认切换", "  取消  ", (dialog, which) -> {
                            // Only which == 0 counts as confirmation; the state is changed only
                            // after the dialog has been cancelled.
                            if (which == 0) {
                                DialogUtil.cancelDialog();
                                changePlayerDecodeStatus(2, false);
                                setPlayerDecodeSetting(2, false);
                            }
                        });
                break;
            case R.id.player_soft:
                DialogUtil.showCommonDialog(PlayerSettingActivity.this, "",
                        "通用播放器及软解适用于部分视频无法播放的特殊情况，正常状态下随意切换可能会导" +
                                "致无法播放等问题出现，请谨慎选择~  ",
                        "确认切换", "  取消  ", (dialog, which) -> {
                            if (which == 0) {
                                DialogUtil.cancelDialog();
                                changePlayerDecodeStatus(2, true);
                                setPlayerDecodeSetting(2, true);
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void changeImgStatus(SelectButton textView, boolean status) {
        textView.select(status);
    }

    @Override
    protected String getPageName() {
        return "播放器设置页";
    }
}
