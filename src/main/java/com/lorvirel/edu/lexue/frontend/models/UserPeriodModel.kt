/*
 * Holds a user's period data as read-only strings; booleans are derived by comparing flags with
 * "1".
 */
package com.lorvirel.edu.lexue.frontend.models

class UserPeriodModel {

    val status: String = ""
    val name: String = ""
    val isVip: String = ""
    val classKeyId: String = ""
    val classId: String = ""
    val className: String = ""
    val tagFilterId: String = ""
    val continuesDay:String = ""
    val accumulateDay: String = ""
    val motto: String = ""
    val bannerImage: String = ""
    val vipAction: String = ""
    val btnIcon: String = ""
    val btnTextColor: String = "#FFFFFF"
    /**
     * Only the exact text "1" gives true; the empty default gives false.
     */
    val vipIsOpen: Boolean get() = isVip == "1"
    val actionList: MutableList<PeriodAction> = mutableListOf()
    fun isSelectPeriod(): Boolean {
        // Same rule: status "1" means selected.
        return status == "1"
    }
    class PeriodAction(val code: String, val poster: String, val action: String)
}
