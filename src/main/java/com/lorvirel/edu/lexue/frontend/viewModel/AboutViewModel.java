/*
 * Builds the label and value rows for an about screen. left holds string resource ids and right
 * holds the matching values, and getData pairs them by index into About items in data. Both arrays
 * are filled when the view model is constructed, so values such as the IP address and user id
 * reflect that moment, not the time getData runs.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.About;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

public class AboutViewModel extends ViewModel {

    private int[] left = {
            R.string.user_id_text,
            R.string.curr_version_text,
            R.string.ip_address_text,
            R.string.dnum_text,
            R.string.dns_text,
            R.string.mac_text
    };

    private String userId = UserService.getInstance().getUserId();

    /**
     * Must stay in step with left entry for entry: getData reads right[i] for every i below
     * left.length, so a shorter array throws ArrayIndexOutOfBoundsException. A null or empty user
     * id is replaced by a fixed placeholder string.
     */
    private String[] right = {
            TextUtils.isEmpty(userId) ? "未登录" : userId,
                GlobalMethod.getVersionName(ContextWrapper.getContext()),
                DevicesUtil.getLocalIPAddress(),
                DevicesUtil.getDnum(),
                DevicesUtil.getLocalDns(ContextWrapper.getContext()),
                GlobalMethod.getMacAddress(ContextWrapper.getContext())
    };

    public ObservableArrayList<About> data = new ObservableArrayList<>();
    public MutableLiveData<String> verCode = new MutableLiveData<>();

    /**
     * Appends without clearing first, so calling this twice shows every row twice.
     */
    public void getData() {
        for (int i = 0; i < left.length; i++) {
            About about = new About();
            about.setLeft(ContextWrapper.getString(left[i]));
            about.setRight(right[i]);
            data.add(about);
        }
    }
}
