/*
 * Holds channel code, name and duration fixed at construction; plate fields start empty and are
 * settable later.
 */
package com.lorvirel.edu.lexue.frontend.report.bean

class UseDuration(val channel_code: String, val channel_name: String, val duration: String) {
    var plate_id = ""
    var plate_name = ""
}
