/*
 * Registration record: four identity values are set at construction, and the profile fields start
 * as empty strings for callers to assign later.
 */
package com.lorvirel.edu.lexue.frontend.report.bean

class AssociationRegistration(
    val user_id: String,
    val nick_name: String,
    val head_portrait: String?,
    val login_channel: String
) {

    var public_name = ""
    var sex = ""
    var city = ""
    var countries = ""
    var province = ""
    var language = ""
    var login_time = ""

}
