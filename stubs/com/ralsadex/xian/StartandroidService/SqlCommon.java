// Stand-in for the vendor device authentication store (com.ralsadex.xian), which no registry
// serves: an unregistered device, whose id is the platform's ANDROID_ID.
package com.ralsadex.xian.StartandroidService;

import android.content.ContentResolver;

public class SqlCommon {

    public String getDeviceid(ContentResolver resolver) {
        return com.ralsadex.device.authentication.SqlCommon.getDeviceid(resolver);
    }

    public String getDum(ContentResolver resolver) {
        return com.ralsadex.device.authentication.SqlCommon.getDum(resolver);
    }

    public String getDeviceModel(ContentResolver resolver) {
        return com.ralsadex.device.authentication.SqlCommon.getDeviceModel(resolver);
    }

    public String getHuanid(ContentResolver resolver) {
        return com.ralsadex.device.authentication.SqlCommon.getHuanid(resolver);
    }
}
