/*
 * Supplies the feedback screen with a list of device and app facts and a QR code that carries
 * them. init builds one QuestionFeedbackInfo per icon from three arrays read by the same index.
 * loadQRCodeInfo observes resource, asks the repository for the "FEEDBACK" resource, and turns
 * each value it receives into a bitmap in qrBitmap. The QR content is the resource URL followed by
 * query parameters for the user token, version, device model, MAC, IP, DNS, channel and Android
 * build data.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil;

public class QuestionFeedbackViewModel extends ViewModel {

    // icons, titles and values are read by the same index in init()
    private int[] icons = {R.drawable.c_icon1_yonghuid, R.drawable.c_icon_banbengxinxi
                           , R.drawable.c_icon1_ipdizhi, R.drawable.c_icon1_dns};
    private int[] titles = {R.string.user_id_text, R.string.curr_version_text, R.string.ip_address_text
                            , R.string.dns_text};
    /**
     * Read once, when the ViewModel is built, so init shows these values as they were at that
     * moment.
     */
    private String[] values = {
            UserService.getInstance().getUserToken(),
            GlobalMethod.getVersionName(ContextWrapper.getContext()),
            DevicesUtil.getLocalIPAddress(),
            DevicesUtil.getLocalDns(ContextWrapper.getContext())
    };

    public final ObservableArrayList<QuestionFeedbackInfo> data = new ObservableArrayList<>();

    public final MutableLiveData<ResourceModel> resource = new MutableLiveData<>();

    public final MutableLiveData<Bitmap> qrBitmap = new MutableLiveData<>();

    /**
     * The loop runs by icons.length, so titles and values need at least as many entries; each call
     * appends four more rows to data without clearing it.
     */
    public void init() {
        for (int i = 0; i < icons.length; i++) {
            QuestionFeedbackInfo info = new QuestionFeedbackInfo();
            info.icon = icons[i];
            info.title = ContextWrapper.getString(titles[i]);
            info.value = values[i];
            data.add(info);
        }
    }

    public void loadQRCodeInfo(Lifecycle lifecycle, LifecycleOwner lifecycleOwner) {
        // Each call adds another observer on the same resource field, tied to the given owner.
        resource.observe(lifecycleOwner, new Observer<ResourceModel>() {
            @Override
            public void onChanged(@Nullable ResourceModel resourceModel) {
                // A null resource, or one without a URL, publishes a null bitmap.
                qrBitmap.setValue(createQRCodeBitmap(resourceModel));
            }
        });

        ResourceRepository repository = new ResourceRepository();
        repository.queryResource(lifecycle, "FEEDBACK", resource);
    }

    private Bitmap createQRCodeBitmap(ResourceModel model) {
        Bitmap bitmap = null;
        if (model != null && !TextUtils.isEmpty(model.url)) {
            StringBuffer sb = new StringBuffer(model.url);
            sb.append("?userId=" + UserService.getInstance().getUserToken());
            sb.append("&versionName=" + GlobalMethod.getVersionName(EduApp.getInstance()));
            sb.append("&versionCode=" + GlobalMethod.getVersionCode(EduApp.getInstance()));
            sb.append("&deviceModel=" + DevicesUtil.getDeviceModel(EduApp.getInstance()));
            sb.append("&mac=" + GlobalMethod.getMacAddress(EduApp.getInstance()));
            sb.append("&ip=" + DevicesUtil.getLocalIPAddress());
            sb.append("&dns=" + DevicesUtil.getLocalDns(ContextWrapper.getContext()));
            sb.append("&channel=" + ChannelUtil.getChannelName(EduApp.getInstance()));
            sb.append("&clientCode=standard");
            // Spaces are removed from the device model; an empty model sends an empty value.
            sb.append("&androidModel=" + (TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.replaceAll(" ", "")));
            sb.append("&androidSdk=" + Build.VERSION.SDK_INT);
            LogUtil.i("feedback url = " + sb.toString());
            try {
                // Draws the code with the app icon as its logo, at the pixel size of dp_322; any
                // exception is printed and leaves the bitmap null.
                bitmap = QRCodeUtil.createLogoCode(sb.toString(), BitmapFactory.decodeResource(ContextWrapper.getContext().getResources(), R.drawable.app_icon)
                                , ContextWrapper.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_322));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * Row model for data: a drawable id, a resolved title string and the matching value.
     */
    public class QuestionFeedbackInfo {
        public int      icon;
        public String title;
        public String   value;
    }
}
