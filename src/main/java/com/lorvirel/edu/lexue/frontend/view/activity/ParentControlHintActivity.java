/*
 * Shows the parent control hint screen, bound to itself so the layout background follows the
 * poster in resourceModel, which a ResourceRepository query fills. It listens on EventBus for
 * close events from initView until onDestroy. Back or escape posts a PlayerFinishEvent. Center or
 * enter zeroes two stored parent control values and closes the screen.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityControlHintBinding;
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.tvplayer.CloseActivityEvent;
import com.lorvirel.edu.tvplayer.PlayerFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentControlHintActivity extends BaseActivity {

    private ActivityControlHintBinding binding;
    /**
     * Public because the generated binding reads this field directly.
     */
    public MutableLiveData<ResourceModel> resourceModel = new MutableLiveData<>();


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_control_hint;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The cast relies on getContentId naming the activity_control_hint layout.
        binding = (ActivityControlHintBinding) getDataBinding();
        EventBus.getDefault().register(this);
        binding.setData(this);

        ResourceRepository repository = new ResourceRepository();
        // The repository is given the lifecycle and the LiveData to fill for this resource key.
        repository.queryResource(getLifecycle(), "REST_REMINDER_AD", resourceModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivityEvent(CloseActivityEvent event) {
        // Only a close event flagged true finishes the screen.
        if (event.isFinish()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("ygx", "onKeyDown:" + keyCode+"::"+KeyEvent.KEYCODE_DPAD_CENTER);
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                EventBus.getDefault().post(new PlayerFinishEvent(true));
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                SharedPreferencesUtils.putLong("parents_control_stop_time",0L);
                SharedPreferencesUtils.putInt("parents_control_play_video_time",0);
            finish();
                break;

        }

        // Every key, handled here or not, still reaches the base handler, whose result is
        // returned.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needUploadPage() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
