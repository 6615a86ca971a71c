/*
 * Base class for zone purchase fragments. onAttach takes the host activity as the callback only if
 * it implements PrefectureBuyCallback, and otherwise leaves it null; it also reads the "pid"
 * argument. onDestroy cancels requests tagged with this fragment's hashCode.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;

import java.util.List;

/**
 * @Description: 专区购买界面详情
 */
public abstract class PrefectureBuyBaseFragment extends Fragment {
    

    protected String mPaidPid;
    protected PrefectureBuyCallback mPrefectureBuyCallback;


    /**
     * Through this interface, the host activity supplies the zone package, its class list and
     * title updates.
     */
    public interface PrefectureBuyCallback {
        PackageInfo getPrefectureInfo();

        List<com.lorvirel.edu.lexue.frontend.bean.PackageInfo> getClassInfos();

        void updateTitle(String title);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PrefectureBuyCallback) {
            mPrefectureBuyCallback = (PrefectureBuyCallback) activity;
        }
        if (getArguments() != null) {
            mPaidPid = getArguments().getString("pid");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpHelp.cancel(hashCode());
    }
}
