/*
 * Builds the parental-control settings screen, with an on/off switch and a first reminder time.
 * Both values are persisted through EPPreferencesUtil and exposed as LiveData, and the layout
 * binds to the activity itself. Clicks and remote-key presses only ask the switch view to change;
 * the switch's state-change listener writes isOpenControl and the stored preference. The time row
 * opens a picker in ParentControlUtils, and its callback updates the displayed text.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPersonalControlBinding;
import com.lorvirel.edu.lexue.frontend.utils.ParentControlUtils;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;

public class PersonalParentControlActivity extends BaseActivity {

    // 首次定时提醒观看时长的本地缓存key
    private static final String KEY_PREF_PARENTS_CONTROL_FIRST_TIME = "parents_control_first_time";

    private ActivityPersonalControlBinding binding;

    /**
     * Public because binding.setData(this) lets the layout read these LiveData fields directly.
     */
    public MutableLiveData<Boolean> isOpenControl = new MutableLiveData<>();
    public MutableLiveData<String> mTimeShow = new MutableLiveData<>();

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        binding = (ActivityPersonalControlBinding) getDataBinding();
        binding.setData(this);
        // Loads the stored state before any listener below is attached; isOpenControl is set
        // directly there instead of through the switch listener.
        getControlState();
        // 统一点击选择时长点击事件
        binding.controlTimeRv.setOnClickListener(this);
        // 统一点击选择开关点击事件
        binding.controlSwitchRv.setOnClickListener(this);
        // 遥控事件监听
        binding.controlSwitchRv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are handled; key-up and other actions return false and pass
                // through.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // Left, right, center and enter toggle the switch and are consumed even
                        // when no state has been loaded yet.
                        if (isOpenControl.getValue() != null) {
                            setSwitchState(!isOpenControl.getValue());
                        }
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });
        binding.controlSwitchView.setOnSwitchStateChangeListener(isChecked -> {
            isOpenControl.setValue(isChecked);
            // Stored under the same key that getControlState reads, with a default of true.
            EPPreferencesUtil.putBoolean("parents_control_switch", isChecked);
        });
    }

    private void getControlState() {
        boolean state = EPPreferencesUtil.getBoolean("parents_control_switch", true);
        isOpenControl.setValue(state);
        int timeValue = EPPreferencesUtil.getInt(KEY_PREF_PARENTS_CONTROL_FIRST_TIME, 45);
        // 转换字符串
        mTimeShow.setValue(timeValue + "分钟");
        // 设置状态
        setSwitchState(state);
    }

    /**
     * 设置开关状态逻辑
     *
     * @param state true为开，false为关闭
     */
    private void setSwitchState(boolean state) {
        binding.controlSwitchView.changeState(state);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.control_switch_rv) {
            if (isOpenControl.getValue() != null) {
                setSwitchState(!isOpenControl.getValue());
            }
        }
        // The time picker opens at the stored value; the callback here only updates the displayed
        // string.
        if (v.getId() == R.id.control_time_rv) {
            int timeValue = EPPreferencesUtil.getInt(KEY_PREF_PARENTS_CONTROL_FIRST_TIME, 45);
            ParentControlUtils.getInstance().showTimeSelect(this, timeValue, time -> {
                mTimeShow.setValue(time);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared ParentControlUtils instance that the time picker used.
        ParentControlUtils.getInstance().destroy();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_personal_control;
    }

    @Override
    protected String getPageName() {
        return "家长控制页";
    }
}
