/*
 * Describes one upgrade package by download URL, MD5, size and version; as a data class, two
 * instances with equal fields compare equal.
 */
package com.lorvirel.edu.lexue.frontend.models.dynamic

data class UpgradeIncrement(
    var downloadUrl: String,
    var id: Int,
    var fileMd5: String,
    var onlinetime: Long,
    var packagename: String,
    var pagecode: String,
    var size: Int,
    var title: String,
    var versionCode: Int,
    var versionName: String
)
