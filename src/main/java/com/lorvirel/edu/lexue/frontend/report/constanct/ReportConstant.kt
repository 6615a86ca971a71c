/*
 * Holds the string keys that name report events, such as use duration, app entry, page visits,
 * grid clicks, video, payment and membership registration, together with a log tag and an app key.
 */
package com.lorvirel.edu.lexue.frontend.report.constanct

/**
 * 上报常量
 */
class ReportConstant {
    /**
     * Every member is a const val, so its value is inlined into callers at compile time, and
     * changing one means recompiling the code that uses it.
     */
    companion object {
        /**
         * 用户使用时长日志key
         */
        const val USE_DURATION = "use_duration"
        /**
         * 进入app事件key
         */
        const val APP_USE_DETAIL = "app_use_detail"


        const val PAGE_VISIT_DETAIL = "page_visit_detail"

        /**
         * 上报服务的应用key
         */
        const val APP_KEY = "YOUR_APP_KEY"
        const val TAG = "report_logs"

        /**
         * 网格点击key
         */
        const val GRID_CLICK_DETAIL = "grid_click_detail"

        /**
         * 用户进入视频key
         */
        const val VIDEO_DETAIL = "video_detail"


        /**
         * 用户进入付费key
         */
        const val PAID_PAY_DETAIL = "paid_pay_detail"

        const val COLLECT_DETAIL = "collect_detail"


        const val REPORT_DETAILS_DETAIL = "report_details_detail"

        /**
         * 会员注册
         */
        const val ASSOCIATION_REGISTRATION = "association_registration"
    }
}
