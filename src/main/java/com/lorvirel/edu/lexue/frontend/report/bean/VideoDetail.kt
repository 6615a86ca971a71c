/*
 * Keeps one shared, mutable record of video playback fields as a singleton, so every caller reads
 * and writes the same values. setSourcePath fills the channel, plate, layout, grid and special
 * fields from a SourcePath. clear resets every field to empty, while clearEnd resets only the end
 * time, end node and play time and leaves the rest in place.
 */
package com.lorvirel.edu.lexue.frontend.report.bean

object VideoDetail {
    var start_time = ""
    var end_time = ""
    var start_time_node = ""
    var end_time_node = ""
    var video_id = ""
    var video_name = ""
    var video_type = ""
    var video_url = ""
    var product_id = ""
    var product_name = ""
    var video_play_time = ""
    var video_duration = ""
    var cp_id = ""
    var cp_name = ""
    var video_label = ""
    var play_source = ""
    var video_is_pay = ""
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

    fun setSourcePath(source_path: SourcePath) {
        channel_code = source_path.channel_code
        channel_name = source_path.channel_name
        plate_id = source_path.plate_id
        plate_name = source_path.plate_name
        layout_id = source_path.layout_id
        layout_name = source_path.layout_name
        grid_id = source_path.grid_id
        grid_name = source_path.grid_name
        // SourcePath spells these fields specia_id and specia_name, so the names differ across
        // this copy.
        special_id = source_path.specia_id
        special_name = source_path.specia_name
    }

    /**
     * Empties all 27 fields, including those setSourcePath filled.
     */
    fun clear() {
        start_time = ""
        end_time = ""
        start_time_node = ""
        end_time_node = ""
        video_id = ""
        video_name = ""
        video_type = ""
        video_url = ""
        product_id = ""
        product_name = ""
        video_play_time = ""
        video_duration = ""
        cp_id = ""
        cp_name = ""
        video_label = ""
        play_source = ""
        video_is_pay = ""
        channel_code = ""
        channel_name = ""
        plate_id = ""
        plate_name = ""
        layout_id = ""
        layout_name = ""
        grid_id = ""
        grid_name = ""
        special_id = ""
        special_name = ""
    }

    /**
     * Leaves start, video and source fields set, so the next read still sees them.
     */
    fun clearEnd() {
        end_time = ""
        end_time_node = ""
        video_play_time = ""
    }

}
