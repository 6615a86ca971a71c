/*
 * Report envelope that pairs an event code with typed properties and an appkey.
 */
package com.lorvirel.edu.lexue.frontend.report.bean

class ReportBaseBean<P>(
    val event_type: String,//事件编码
    val properties: P//事件属性
) {
    var appkey: String = "YOUR_APP_KEY"//APPKEY
}
