/*
 * Turns report data into named analytics events. Each reporting method serializes either its
 * argument or a shared bean object (AppDetail, VideoDetail or PaidPayDetail) with fastjson. It
 * then passes the JSON text to onEvent under a fixed event id. The shared beans must be filled
 * before their report method is called.
 */
package com.lorvirel.edu.lexue.frontend.report

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lorvirel.edu.lexue.frontend.report.analyze.Analyze
import com.lorvirel.edu.lexue.frontend.report.bean.AppDetail
import com.lorvirel.edu.lexue.frontend.report.bean.AssociationRegistration
import com.lorvirel.edu.lexue.frontend.report.bean.CollectDetail
import com.lorvirel.edu.lexue.frontend.report.bean.GridClickDetail
import com.lorvirel.edu.lexue.frontend.report.bean.PageVisitDetail
import com.lorvirel.edu.lexue.frontend.report.bean.PaidPayDetail
import com.lorvirel.edu.lexue.frontend.report.bean.ReportDetailsDetail
import com.lorvirel.edu.lexue.frontend.report.bean.UseDuration
import com.lorvirel.edu.lexue.frontend.report.bean.VideoDetail
import com.lorvirel.edu.lexue.frontend.report.utils.TimeUtils

object MobAnalyze : Analyze {

    /**
     * Because it is lateinit, reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    // The app exit event is reported only once
    private var isUploadExit = false

    fun init(context: Context, distinctId: String?) {
        this.context = context
    }

    override fun onEvent(eventId: String, params: String) {
        System.currentTimeMillis()
    }

    override fun onEvent(eventId: String, obj: Any) {
        onEvent(eventId, JSONObject.toJSONString(obj))
    }

    fun onLogout(outFlag: String) {
    }

    /**
     * Either time may be null. A start time only records AppDetail.start_time, while an end time
     * sends the exit report. For example, (1000L, null, t) followed by (null, 61000L, "back")
     * stores both times and reports the duration between them with end_type "back".
     */
    fun onAppDetail(startTime: Long?, endTime: Long?, endType: String) {
        if (startTime != null) {
            AppDetail.start_time = TimeUtils.getWithMsTime(startTime)
        }
        if (endTime != null) {
            if (isUploadExit) return
            // The flag is set before the duration is computed, so only the first exit call reaches
            // the report, and later calls leave AppDetail untouched. If no start time was
            // recorded, empty strings go to getBetweenDuration.
            isUploadExit = true

            AppDetail.end_time = TimeUtils.getWithMsTime(endTime)
            AppDetail.use_duration = TimeUtils.getBetweenDuration(
                AppDetail.start_time ?: "",
                AppDetail.end_time ?: ""
            ).toString()
            AppDetail.end_type = endType
            onEvent("app_use_detail", JSON.toJSONString(AppDetail))
        }
    }

    fun onGridClick(detail: GridClickDetail) {
        onEvent("grid_click_detail", JSON.toJSONString(detail))
    }

    fun onLogin(detail: AssociationRegistration) {
        onEvent("association_registration", JSON.toJSONString(detail))
    }

    fun onCollection(detail: CollectDetail) {
        onEvent("collect_detail", JSON.toJSONString(detail))
    }

    fun onUseDuration(detail: UseDuration) {
        onEvent("use_duration", JSON.toJSONString(detail))
    }

    fun onPageVisit(detail: PageVisitDetail) {
        onEvent("page_visit_detail", JSON.toJSONString(detail))
    }

    fun onDetail(detail: ReportDetailsDetail) {
        onEvent("report_details_detail", JSON.toJSONString(detail))
    }

    /**
     * Sends whatever VideoDetail holds at call time; DataReportImpl fills it before calling this.
     */
    fun onVideoDetail() {
        onEvent("video_detail", JSON.toJSONString(VideoDetail))
    }

    /**
     * Like onVideoDetail, this reads the shared PaidPayDetail object, so it must be filled before
     * this call.
     */
    fun onPaidPayDetail() {
        onEvent("paid_pay_detail", JSON.toJSONString(PaidPayDetail))
    }

}
