/*
 * Dispatches a resource to exactly one callback method based on its content-type string. Codes "0"
 * to "6" map to product, media, topic, image, url, topic again and vip. A null model, an empty
 * type or any other code calls error, and a null callback makes the call do nothing.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.models.ResourceModel;

public class ResourceTypeUtils {

    public interface IResourceTypeCallBack {
        void media();

        void product();

        void topic();

        void image();

        void url();

        void vip();

        void error();
    }

    public static void checkResourceType(ResourceModel model, IResourceTypeCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (model == null || TextUtils.isEmpty(model.getContentType())) {
            callBack.error();
            return;
        }
        // Both "2" and "5" lead to topic, so the callback cannot tell them apart.
        switch (model.getContentType()) {
            case "0":
                callBack.product();
                break;
            case "1":
                callBack.media();
                break;
            case "2":
                callBack.topic();
                break;
            case "3":
                callBack.image();
                break;
            case "4":
                callBack.url();
                break;
            case "5":
                callBack.topic();
                break;
            case "6":
                callBack.vip();
                break;
            default:
                callBack.error();
                break;
        }
    }
}
