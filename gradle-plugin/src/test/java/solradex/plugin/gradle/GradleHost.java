package solradex.plugin.gradle;

import com.android.build.api.dsl.ApplicationBaseFlavor;
import com.android.build.gradle.internal.dsl.BaseAppModuleExtension;

import java.io.File;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.project.ProjectStateInternal;
import org.gradle.testfixtures.ProjectBuilder;

import solradex.plugin.gradle.mail.MailTask;

/**
 * The part that Gradle plays for the plugins, done with Gradle's ProjectBuilder (no Gradle
 * distribution is served here): a project, the end of its configuration, a task run, and the SMTP
 * server on this machine that the mail tasks are pointed at.
 */
public final class GradleHost {

    private static SmtpSink smtp;

    private GradleHost() {
    }

    public static Project project(File dir) {
        return ProjectBuilder.builder().withName("app").withProjectDir(dir).build();
    }

    /**
     * An Android application project as its build script would set it up: the Android plugin, then
     * AndroidAppPlugin with its backup path (none when null).
     */
    public static Project androidApp(File dir, String apkBackupPath) {
        Project project = project(dir);
        project.getPluginManager().apply("com.android.application");
        project.getPluginManager().apply(AndroidAppPlugin.class);
        BaseAppModuleExtension android = (BaseAppModuleExtension) project.getExtensions().getByName("android");
        android.setNamespace("com.example.app");
        android.setCompileSdkVersion(34);
        ApplicationBaseFlavor defaultConfig = android.getDefaultConfig();
        defaultConfig.setApplicationId("com.example.app");
        defaultConfig.setVersionName("1.2.3-debug");
        defaultConfig.setVersionCode(7);
        android.getBuildFeatures().setBuildConfig(true);
        android.getBuildTypes().getByName("release").setSigningConfig(android.getSigningConfigs().getByName("debug"));
        ((solradex.plugin.gradle.app.AppExtension) project.getExtensions().getByName("solradexAppPublish"))
                .setApkBackupPath(apkBackupPath);
        return project;
    }

    /**
     * Ends configuration as Gradle does once the build script has run: the project's afterEvaluate
     * actions run (there the Android plugin creates its variants and AndroidAppPlugin reads its
     * extension).
     */
    public static void evaluate(Project project) {
        ProjectStateInternal state = ((ProjectInternal) project).getState();
        state.toBeforeEvaluate();
        state.toEvaluate();
        state.toAfterEvaluate();
        ((ProjectInternal) project).getProjectEvaluationBroadcaster().afterEvaluate(project, state);
        state.configured();
    }

    /** Runs a task's actions in order (doFirst, its own action, doLast), as Gradle executes it. */
    public static void run(Task task) {
        for (Action<? super Task> action : task.getActions()) {
            action.execute(task);
        }
    }

    /**
     * One SMTP server on this machine for the whole run (JavaMail's default session keeps the first
     * host and port it is given).
     */
    public static synchronized SmtpSink smtp() {
        if (smtp == null) {
            try {
                smtp = new SmtpSink(java.nio.file.Files.createTempDirectory("smtp-sink").toFile());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return smtp;
    }

    /** Points a mail task at the local server, as a build script sets the task's inputs. */
    public static void toLocalSmtp(MailTask task) {
        task.setServerHost("127.0.0.1");
        task.setServerPort(String.valueOf(smtp().getPort()));
    }
}
