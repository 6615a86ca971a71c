/*
 * Mutable holder joining recommendation data and menu content; either part may stay null.
 */
package com.lorvirel.edu.lexue.frontend.models

import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel

class DetailActivitiesAndRecommendModel {
    var detailRecommendModel: DetailRecommendModel? = null
    var menuContentModel: MenuContentModel? = null
}
