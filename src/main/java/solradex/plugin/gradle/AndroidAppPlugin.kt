/*
 * Hooks into an Android application project to back up each variant's built APKs into a dated
 * folder tree. onApply applies the osdetector plugin, insists on the Android application plugin
 * and registers the solradexAppPublish extension. Everything else waits for afterEvaluate so that
 * the build script's settings can be read. For each variant output it fills an ApkEntity with
 * version, flavor and build-time data, derives a backup path from it, and adds a doLast action to
 * the variant's assemble task that copies the APK and any attached files there. The
 * APK_BACKUP_PATH project property, when set, replaces the configured backup root.
 */
package solradex.plugin.gradle

import com.android.build.gradle.internal.dsl.BaseAppModuleExtension
import com.android.build.gradle.tasks.GenerateBuildConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.gradle.api.GradleException
import solradex.plugin.gradle.app.ApkEntity
import solradex.plugin.gradle.app.AppExtension
import solradex.plugin.gradle.test.AndroidVariantTask
import solradex.plugin.gradle.test.TestTask

/**
 * Applies only on top of the Android application plugin, adds the solradexAppPublish extension, and
 * after evaluation copies each variant's APKs into a dated backup tree under the configured backup
 * path.
 */
class AndroidAppPlugin : SolraDexBasePlugin() {

    /**
     * When true, afterEvaluate also registers a testBackup TestTask that receives the same
     * extension.
     */
    companion object {
        //debug用
        const val TEST_ENABLED = true
    }

    override fun onApply() {
        println("AndroidAppPlugin onApply project:$project")
        // Tries the short plugin id first and falls back to the fully qualified id; if the
        // fallback also fails, that error leaves onApply.
        try {
            //osdetector plugin
            project.plugins.apply("osdetector")
        } catch (e: Throwable) {
            project.plugins.apply("com.google.osdetector")
        }
        // The check runs at apply time, so com.android.application must already be applied before
        // this plugin, or the build fails here.
        if (!project.plugins.hasPlugin("com.android.application")) {
            throw GradleException("AndroidAppPlugin : Android Application plugin required")
        }
        project.extensions.create("solradexAppPublish", AppExtension::class.java)


        // Deferred so the values set in the solradexAppPublish block of the build script are visible.
        project.afterEvaluate {
            (it.extensions.findByName("solradexAppPublish") as AppExtension).let {

                // getByName throws if the project has no assemble task, so this log line also acts
                // as a check that the task exists.
                println("AndroidAppPlugin assemble is :${project.tasks.getByName("assemble")},backupPath:${it.apkBackupPath}")

                // Kept in a named local because the nested let and all lambdas below rebind it.
                var appExtension = it

                // 获取 Android 扩展
                val androidExtension = project.extensions.getByName("android") as BaseAppModuleExtension
                //拿到备份文件路径。
                var apkBackupPath: String? = null

                // Without a configured path the whole afterEvaluate block returns early, so no
                // testBackup task and no doLast copy are registered; APK_BACKUP_PATH alone cannot
                // turn backups on.
                if (it.apkBackupPath.isNullOrEmpty()) {
                    project.logger.error(
                        "请使用：\n" +
                                "solradexAppPublish{\n" +
                                "    apkBackupPath '/xx/xx' \n" +
                                "}\n" +
                                "配置apk备份路径。"
                    )
                    project.logger.error("没有配置apkBackupPath，Apk备份工作将不执行。")
                    return@afterEvaluate
                } else {
                    project.logger.error("使用assemble*打包后，APK将备份至目录:${it.apkBackupPath}")
                }
                // This is a captured var, so every doLast closure reads its current value when it
                // runs, including any APK_BACKUP_PATH override applied during configuration.
                apkBackupPath = it.apkBackupPath

                if (TEST_ENABLED) {
                    project.logger.error("TestTask enabled")
                    project.tasks.create("testBackup", TestTask::class.java).let {
                        it.appExtension = appExtension
                    }
                }

                // all runs this block for variants that already exist and for any added later.
                androidExtension.applicationVariants.all {
                    val variant = it

                    //variantName
                    val variantName = variant.name.capitalize()
                    //获取打包时间
                    val date = Date()
                    // The timestamp is taken once per variant at configuration time, so all
                    // outputs of a variant share one build folder, named by the yyyyMMdd-HHmmss
                    // pattern when configured rather than when assemble runs.
                    val dateString = SimpleDateFormat("yyyyMMdd-HHmmss").format(date)

                    //打包任务
                    val assembleTask = variant.assembleProvider.get()
                    // Only logs whether the override property is present; it changes nothing.
                    assembleTask.doFirst {
                        println("${assembleTask.name}" + " doFirst ")
                        if (project.hasProperty("APK_BACKUP_PATH")) {
                            println("find APK_BACKUP_PATH : ${project.properties.get("APK_BACKUP_PATH")} ")
                        } else {
                            println("No APK_BACKUP_PATH  ")
                        }
                    }

                    //处理不同产品
                    variant.outputs.all {
                        // A new entity for each output, captured by that output's own doLast
                        // action below.
                        var apkEntity = ApkEntity()
                        var apkFile = it.outputFile

                        //gradle.properties中设置备份目录
                        if (project.hasProperty("APK_BACKUP_PATH")) {
                            apkBackupPath = "${project.properties.get("APK_BACKUP_PATH")}"
                            println("APK_BACKUP_PATH changed by System Property:$apkBackupPath")
                        }

                        //是否debug版本
                        var debugable =
                            (variant.generateBuildConfigProvider.get() as GenerateBuildConfig).debuggable.get()
                        //获取版本名
                        var appVersionName = variant.versionName
                        //App版本号目录
                        var appVersionDir = ("version-" +
                                if (debugable && appVersionName.contains('-')) {
                                    appVersionName.subSequence(0, appVersionName.lastIndexOf('-'))
                                } else {
                                    appVersionName
                                }).replace('.', '-')
                        //App根目录名
                        var appId = variant.applicationId.replace('.', '-')
                        apkEntity.let { ae ->
                            //versionCode
                            ae.versionCode = variant.versionCode
                            //versionName
                            ae.versionName = variant.versionName
                            //文件File
                            ae.originFile = apkFile
                            //文件名
                            ae.fileName = apkFile.nameWithoutExtension
                            //产品flavor Name
                            ae.flavor = variant.flavorName
                            //编译的时间
                            ae.buildTime = date.time
                            //buildTimeString
                            ae.buildTimeStr = "build-" + dateString
                            ae.applicationID = variant.applicationId

                            /**
                             * 例如：
                             * 包名: com.example.app
                             * 版本： 1.1.1.1-debug
                             * 渠道包：
                             * 目录结构如下
                             * com-example-app
                             *      version-1-1-1-1/
                             *          build-yyyyMMdd-HHmmss/
                             *              channel/
                             *                  app-xxx-debug-1.1.1.1.apk
                             *
                             */
                            ae.versionDirName = appVersionDir

                            // Flavored variants get one more folder level, so app id
                            // com.example.app, version folder version-1-1-1-1 and flavor free give
                            // com-example-app/version-1-1-1-1/build-<time>/free.
                            ae.buildTimeDir =
                                if (ae.flavor.isNullOrEmpty()//非多渠道打包
                                ) {
                                    "${appId}/${ae.versionDirName}/${ae.buildTimeStr}"
                                } else {
                                    "${appId}/${ae.versionDirName}/${ae.buildTimeStr}/${ae.flavor}"
                                }
                            //目标文件路径
                            ae.targetFilePath =
                                ae.buildTimeDir + "/" + it.outputFile.name

                            // Built from apkBackupPath as it stands during configuration, so the
                            // property override above is already included.
                            ae.targetAbsoluteFilePath =
                                "$apkBackupPath/${ae.targetFilePath}"

                        }

                        //任务
                        project.tasks.maybeCreate(
                            "logVariant${variantName}",
                            AndroidVariantTask::class.java
                        ).variant = variant
                        // Each output adds its own action to the shared assemble task, so a
                        // variant with several outputs copies each APK in turn.
                        assembleTask.doLast {
                            println("${assembleTask.name}" + " doLast ")
                            println("apk : $apkEntity")
                            // With overwrite true an existing backup is replaced and missing
                            // parent folders are created; a missing source APK throws and fails
                            // the assemble task.
                            apkEntity.originFile?.copyTo(
                                File(apkEntity.targetAbsoluteFilePath!!),
                                true,
                                1024
                            )
                            // These files go to the app id root shared by all versions, and
                            // copyRecursively keeps existing targets because override defaults to
                            // false.
                            appExtension.appDirAttachFiles?.forEach {
                                //FIXME:挂载在不同目录下的工程个文件会被剥离绝对路径下的目录结构
                                Utils.copyRecursively(File(it), "$apkBackupPath/${appId}")
                            }
                            // These files go into this build's timestamp folder, including the
                            // flavor level when there is one.
                            appExtension.buildDirAttachFiles?.forEach {
                                //FIXME:挂载在不同目录下的工程文件会被剥离绝对路径下的目录结构
                                Utils.copyRecursively(File(it), "$apkBackupPath/${apkEntity.buildTimeDir}")
                            }


                            // PUBLISH_ROOT only changes what is logged: the same relative paths
                            // are shown under that root, and nothing is copied there.
                            if(project.hasProperty("PUBLISH_ROOT")){
                                var apk = "${project.properties.get("PUBLISH_ROOT")}/${apkEntity.targetFilePath}"
                                var buildDir = "${project.properties.get("PUBLISH_ROOT")}/${apkEntity.buildTimeDir}"

                                project.logger.error("输出目录：${buildDir}")
                                project.logger.error("输出APK：${apk}")
                            }

                            // The signing details are only logged; nothing below depends on them.
                            var isSignReady = variant.isSigningReady
                            var signType = variant.signingConfig.let { it.getName() }
                            var signFile = variant.signingConfig.let { it.storeFile }

                            project.logger.error("Sign info -> isSignReady:${isSignReady},signType:${signType},signFile:${signFile}")

                        }

                    }

                }


            }
        }


    }

}
