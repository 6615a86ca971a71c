/*
 * Declares identifiers that describe one entry of a person's history.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

interface PersonHistoryItem {
    var classId: String?
    var parentKeyId: String?
    var productId: String?
    var classKeyId: String?
    var videoId: String?
}
