/*
 * Receives the upgrade-pop resource API result. onApiSuccess and onApiFailed both have empty
 * bodies, so neither the resource nor the ApiException goes any further.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.models.ResourceModel

class UpgradePopResourceListener : BaseApiListener<BaseEntity<ResourceModel?>?> {
    override fun onApiSuccess(resourceModelBaseEntity: BaseEntity<ResourceModel?>?) {}
    override fun onApiFailed(e: ApiException) {
    }
}
