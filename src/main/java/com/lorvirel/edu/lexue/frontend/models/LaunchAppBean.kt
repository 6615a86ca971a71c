/*
 * String holder of app launch settings; every field, even isNeedFinish, is text and defaults to
 * empty.
 */
package com.lorvirel.edu.lexue.frontend.models

class LaunchAppBean {
    var openType: String = ""
    var packageName: String = ""
    var action: String = ""
    var actionName: String = ""
    var activityName: String = ""
    var parameter: String = ""
    var isNeedFinish: String = ""
}
