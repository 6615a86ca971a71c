/*
 * Process-wide singleton holding app session fields; end_type defaults to home.
 */
package com.lorvirel.edu.lexue.frontend.report.bean

object AppDetail {

    var start_time: String? = null
    var end_time: String? = null
    var use_duration = ""

    var end_type = "home"

}
