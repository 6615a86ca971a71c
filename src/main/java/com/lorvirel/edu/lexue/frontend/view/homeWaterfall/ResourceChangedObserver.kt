/*
 * Routes a changed resource as soon as it arrives. It dismisses the progress dialog, then lets
 * ResourceTypeUtils classify the resource. The image, url and vip types navigate to the resource's
 * newAction URI through NavHelper. The product, media, topic and error types make the activity
 * show its error-resource state.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.net.Uri
import androidx.lifecycle.Observer
import com.lorvirel.edu.lexue.frontend.models.ResourceModel
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.utils.ResourceTypeUtils

/**
 * 资源变化
 */
class ResourceChangedObserver(private val activity: HomePageActivity) : Observer<ResourceModel> {
    override fun onChanged(value: ResourceModel) {
        // The progress dialog is closed before classification, so it is dismissed for every
        // resource type, error included.
        DialogUtil.cancelProgressDialog()
        ResourceTypeUtils.checkResourceType(value, object : ResourceTypeUtils.IResourceTypeCallBack {
            // Holds the last URI string routed by this callback object; each navigating branch
            // overwrites it.
            var action = ""
            override fun product() {
                activity.showErrorResource()
            }

            override fun media() {
                activity.showErrorResource()
            }

            override fun topic() {
                activity.showErrorResource()
            }

            override fun image() {
                action = value.newAction
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action))
            }

            override fun url() {
                action = value.newAction
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action))
            }

            override fun vip() {
                action = value.newAction
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action))
            }

            override fun error() {
                activity.showErrorResource()
            }
        })
    }
}
