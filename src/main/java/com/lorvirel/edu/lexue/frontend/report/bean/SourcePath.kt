/*
 * Read-only string fields naming a source path (channel, plate, layout, grid, specia), each empty
 * by default, which VideoDetail.setSourcePath copies.
 */
package com.lorvirel.edu.lexue.frontend.report.bean

class SourcePath {
    val channel_code = ""
    val channel_name = ""
    val plate_id = ""
    val plate_name = ""
    val layout_id = ""
    val layout_name = ""
    val grid_id = ""
    val grid_name = ""
    val specia_id = ""
    val specia_name = ""
}
