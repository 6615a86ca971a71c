/*
 * Holds mutable metadata about one APK output: version, flavor, application ID, source file, build
 * time and target paths. Every field is nullable and starts null, except versionCode at -1 and
 * buildTime at 0, so callers fill in what they need.
 */
package solradex.plugin.gradle.app

import java.io.File

class ApkEntity {

    var versionName: String? = null
    var versionCode: Int? = -1
    var originFile: File? = null
    var buildTime: Long? = 0
    var buildTimeStr: String? = null
    var buildTimeDir: String? = null
    var versionDirName: String? = null

    var flavor: String? = null
    var fileName: String? = null
    var targetFilePath: String? = null

    var applicationID: String? = null
    var log: String? = null

    var targetAbsoluteFilePath: String? = null

    /**
     * Lists most fields but leaves out buildTime, buildTimeDir, versionDirName and targetFilePath.
     */
    override fun toString(): String {
        return "ApkEntity(versionName=$versionName, versionCode=$versionCode, originFile=$originFile, buildTimeStr=$buildTimeStr, flavor=$flavor, fileName=$fileName, applicationID=$applicationID, log=$log,targetAbsoluteFilePath=$targetAbsoluteFilePath)"
    }


}
