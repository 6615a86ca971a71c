/*
 * Gradle task in the test group that copies each path in the app extension's buildDirAttachFiles
 * into a "test" folder under apkBackupPath. It returns without copying when no extension is set or
 * the list is null.
 */
package solradex.plugin.gradle.test

import java.io.File

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction

import solradex.plugin.gradle.Constant
import solradex.plugin.gradle.Utils
import solradex.plugin.gradle.app.AppExtension

open class TestTask : DefaultTask() {

    var appExtension: AppExtension? = null

    init {
        group = Constant.TASK_GROUP_TEST
    }


    @TaskAction
    fun exe() {


        val extension = appExtension
        if (extension == null) {
            return
        }
        val apkBackupPath = extension.apkBackupPath
        val buildDirAttachFiles = extension.buildDirAttachFiles
        // map is used only for its side effects, and the list it builds is thrown away.
        buildDirAttachFiles?.map {
            println("buildDirAttachFiles file:${it} > ${apkBackupPath}/test ")
            Utils.copyRecursively(File(it), "$apkBackupPath/test")
        }

    }

}
