/*
 * Process-wide holder for an optional IDataReport, which stays null until something assigns it.
 */
package com.lorvirel.edu.tvplayer.manager

import com.lorvirel.edu.tvplayer.report.IDataReport

object DataReportManager {
    var report:IDataReport? = null
}
