/*
 * Details report record: seven constructor values identify the scenario, type, provider and
 * product, and ten source-path fields stay empty until setSourcePath fills them.
 */
package com.lorvirel.edu.lexue.frontend.report.bean

class ReportDetailsDetail(
    val source_scenario: String,
    val type_id: String,
    val type_name: String,
    val cp_id: String,
    val cp_name: String,
    val product_id: String,
    val product_name: String,
) {

    var channel_code = ""
    var channel_name = ""
    var plate_id = ""
    var plate_name = ""
    var layout_id = ""
    var layout_name = ""
    var grid_id = ""
    var grid_name = ""
    var special_id = ""
    var special_name = ""

    /**
     * Overwrites all ten path fields from the given SourcePath, mapping its specia_id and
     * specia_name onto special_id and special_name; calling it again replaces the earlier values.
     */
    fun setSourcePath(source_path: SourcePath) {
        channel_code = source_path.channel_code
        channel_name = source_path.channel_name
        plate_id = source_path.plate_id
        plate_name = source_path.plate_name
        layout_id = source_path.layout_id
        layout_name = source_path.layout_name
        grid_id = source_path.grid_id
        grid_name = source_path.grid_name
        special_id = source_path.specia_id
        special_name = source_path.specia_name
    }

}
