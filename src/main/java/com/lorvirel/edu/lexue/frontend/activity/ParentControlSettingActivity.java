/*
 * Edits the stored parent-control settings held in Preferences under parents_control_* keys: two
 * times, a duration, a frequency and an on/off switch. init loads them into the pickers and the
 * hint text. The switch is saved as soon as it is clicked, but picker values are saved only when
 * back is pressed. On back, the TimeReceiver counter for duration or frequency is zeroed if that
 * setting changed, and then ParentsControlService is started.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.receiver.TimeReceiver;
import com.lorvirel.edu.lexue.frontend.service.ParentsControlService;
import com.lorvirel.edu.lexue.frontend.utils.Preferences;
import com.lorvirel.edu.lexue.frontend.widget.NumberPickerView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_parentscontrol_setting)
public class ParentControlSettingActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    @ViewInject(R.id.switch_button)
    private LinearLayout mSwitchBtn;
    @ViewInject(R.id.duration_picker)
    private NumberPickerView mDurationPicker;
    @ViewInject(R.id.frequency_picker)
    private NumberPickerView mFrequencyPicker;
    @ViewInject(R.id.first_time_picker)
    private NumberPickerView mFirstTimePicker;
    @ViewInject(R.id.second_time_picker)
    private NumberPickerView mSecondTimePicker;
    @ViewInject(R.id.tv_switch_hint)
    private TextView mSwitchHint;

    /**
     * The duration and frequency as loaded, kept so onBackPressed can tell whether the user
     * changed them.
     */
    private int mInitialDuration;
    private int mInitialFrequency;

    private static final String UMENG_TAG = "ParentControlSettingActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);
        init();
    }

    private void init() {
        mSwitchBtn.setOnClickListener(this);
        // Defaults apply when nothing is stored: times 9 and 24, duration 60, frequency 1000, and
        // the switch on.
        int firstTime = Preferences.getInt(getApplicationContext(), "parents_control_first_time", 9);
        int secondTime = Preferences.getInt(getApplicationContext(), "parents_control_second_time", 24);
        boolean isOpened = Preferences.getBoolean(getApplicationContext(), "parents_control_switch", true);
        mInitialDuration = Preferences.getInt(getApplicationContext(), "parents_control_duration", 60);
        mInitialFrequency = Preferences.getInt(getApplicationContext(), "parents_control_frequency", 1000);

        mFirstTimePicker.setCurrentNumber(firstTime);
        mSecondTimePicker.setCurrentNumber(secondTime);
        mDurationPicker.setCurrentNumber(mInitialDuration);
        mFrequencyPicker.setCurrentNumber(mInitialFrequency);
        // The hint text mirrors the switch: "关闭" when it is on and "打开" when it is off. onClick
        // later reads this text back as the switch state.
        if (isOpened) {
            mSwitchHint.setText("关闭");
        } else {
            mSwitchHint.setText("打开");
        }

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_button:
                // The hint text is the only in-memory state for the switch, so this branch flips
                // the text and writes the preference at once. The switch value is therefore kept
                // even if back is never pressed.
                if (mSwitchHint.getText().equals("关闭")) {
                    mSwitchHint.setText("打开");
                    Preferences.saveBoolean(getApplicationContext(), "parents_control_switch", false);
                } else {
                    mSwitchHint.setText("关闭");
                    Preferences.saveBoolean(getApplicationContext(), "parents_control_switch", true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Picker values are written only here, so leaving the screen any way other than back does
        // not store them.
        Preferences.saveInt(getApplicationContext(), "parents_control_first_time", mFirstTimePicker.getCurrentNumber());
        Preferences.saveInt(getApplicationContext(), "parents_control_second_time", mSecondTimePicker.getCurrentNumber());
        Preferences.saveInt(getApplicationContext(), "parents_control_duration", mDurationPicker.getCurrentNumber());
        Preferences.saveInt(getApplicationContext(), "parents_control_frequency", mFrequencyPicker.getCurrentNumber());
        // For example, a stored duration of 60 with the picker now at 90 sets
        // TimeReceiver.mPlayVedioTime to 0, while an unchanged value leaves the counter alone.
        // Frequency works the same way with TimeReceiver.mFrequency.
        if (mInitialDuration != mDurationPicker.getCurrentNumber()) {
            TimeReceiver.mPlayVedioTime = 0;
        }
        if (mInitialFrequency != mFrequencyPicker.getCurrentNumber()) {
            TimeReceiver.mFrequency = 0;
        }
        // The service starts after all four values are saved, so it starts with the settings just
        // chosen.
        Intent intent = new Intent(this, ParentsControlService.class);
        startService(intent);
    }
}
