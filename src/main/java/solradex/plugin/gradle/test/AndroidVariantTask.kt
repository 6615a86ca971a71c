/*
 * Gradle task in the test group that prints diagnostics for one Android application variant: its
 * assemble task, debuggable flag, a derived version directory name and its signing details. The
 * variant field must be set before the task runs, or the task logs an error and does nothing.
 */
package solradex.plugin.gradle.test

import com.android.build.gradle.api.ApplicationVariant

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction

import solradex.plugin.gradle.Constant

open class AndroidVariantTask : DefaultTask() {

    var variant: ApplicationVariant? = null

    init {
        group = Constant.TASK_GROUP_TEST
    }

    @TaskAction
    fun exe() {
        if (variant == null) {
            project.logger.error("variant == null")
            return
        }
        println("variant Info :$variant")
        // Calling get() on the providers resolves the assemble and BuildConfig tasks so their
        // names and the debuggable flag can be read.
        val assemble = variant!!.assembleProvider.get()
        val build = variant!!.generateBuildConfigProvider.get()
        val debug = build.debuggable.get()
        var versionDirName: CharSequence = variant!!.versionName
        if (debug) {
            // For debuggable builds, drops the last '-' and everything after it, so
            // "1.2.0-beta-debug" becomes "1.2.0-beta". Names without '-' stay unchanged.
            versionDirName = if (versionDirName.contains('-')) {
                versionDirName.subSequence(0, versionDirName.lastIndexOf('-'))
            } else {
                versionDirName
            }
        }

        println("assemble :${assemble.name},isDebug : $debug,versionDir:${versionDirName}")
        println("assemble isPresent :${variant!!.assembleProvider.isPresent}")

        val outputsAreSigned = variant!!.outputsAreSigned
        val isSignReady = variant!!.isSigningReady

        val signType = variant!!.signingConfig.getName()

        val signFile = variant!!.signingConfig.storeFile

        // Logged at error level, so it shows up without extra Gradle log flags.
        project.logger.error("Sign info -> outputsAreSigned:${outputsAreSigned},isSignReady:${isSignReady},signType:${signType},signFile:$signFile")
    }

}
