/*
 * Tests AndroidAppPlugin on an Android application project that GradleHost builds with version
 * name 1.2.3-debug and a backup path. Each test sets the solradexAppPublish extension, an extra
 * property or the android block before GradleHost.evaluate, because the plugin only sees settings
 * made before that call. GradleHost.run then executes a task's own actions, and the test checks
 * the files or printed lines those actions leave. The backup folder under the root is named after
 * the application id with its dots turned to dashes, so com.example.app becomes com-example-app.
 */
package solradex.plugin.gradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.gradle.api.Project;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.android.build.gradle.internal.dsl.BaseAppModuleExtension;

import solradex.plugin.gradle.app.AppExtension;
import solradex.plugin.gradle.test.AndroidVariantTask;

public class AndroidAppPluginTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates any missing parent folders first and returns the same file, so a caller can write a
     * file and keep its path in one step.
     */
    private File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    /**
     * Lists regular files at any depth, in walk order. The try block closes the stream, which
     * holds open directory handles while it lives.
     */
    private List<Path> files(File dir) throws IOException {
        try (Stream<Path> walk = Files.walk(dir.toPath())) {
            return walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
    }

    @Test
    public void assembleBacksUpTheApkAndAttachedFiles() throws Exception {
        File dir = tmp.newFolder("app");
        File backup = new File(tmp.getRoot(), "backup");
        // GradleHost.run executes only assembleDebug's own actions and none of the tasks it
        // depends on, so the APK is placed where a debug build leaves it.
        write(new File(dir, "build/outputs/apk/debug/app-debug.apk"), "apk");
        // The attached folder name carries a dotted suffix, and an older copy of its file already
        // sits in the backup.
        write(new File(dir, "notes.v2/a.txt"), "new notes");
        write(new File(backup, "com-example-app/notes/a.txt"), "old notes");
        File mapping = write(new File(dir, "mapping.txt"), "map");
        Project project = GradleHost.androidApp(dir, backup.getPath());
        AppExtension extension = (AppExtension) project.getExtensions().getByName("solradexAppPublish");
        // Both attach lists are set before evaluate, because the plugin reads the extension at
        // that point.
        extension.setAppDirAttachFiles(new String[]{new File(dir, "notes.v2").getPath()});
        extension.setBuildDirAttachFiles(new String[]{mapping.getPath()});
        GradleHost.evaluate(project);

        GradleHost.run(project.getTasks().getByName("assembleDebug"));

        // The debug variant trims 1.2.3-debug to 1.2.3, and the dots become dashes, which gives
        // version-1-2-3.
        File versionDir = new File(backup, "com-example-app/version-1-2-3");
        List<Path> backedUp = files(versionDir);
        // Only the APK and mapping.txt land under the version folder; the attached folder goes
        // beside it.
        assertEquals(2, backedUp.size());
        // Both files share one build folder, so the parent of either one names it.
        Path buildDir = backedUp.get(0).getParent();
        // The build folder name is build- followed by eight digits, a dash and six digits.
        assertTrue(buildDir.getFileName().toString().matches("build-\\d{8}-\\d{6}"));
        assertEquals("apk", Files.readString(buildDir.resolve("app-debug.apk")));
        assertEquals("map", Files.readString(buildDir.resolve("mapping.txt")));
        // an attached directory keeps its name less the extension; existing files stay
        assertEquals("old notes", Files.readString(new File(backup, "com-example-app/notes/a.txt").toPath()));
    }

    @Test
    public void backupPathPropertyOverridesTheExtension() throws Exception {
        File dir = tmp.newFolder("app");
        File publish = new File(tmp.getRoot(), "publish");
        write(new File(dir, "build/outputs/apk/debug/app-debug.apk"), "apk");
        Project project = GradleHost.androidApp(dir, new File(tmp.getRoot(), "backup").getPath());
        // The project's extra property is read in place of the extension's path, so only publish
        // receives the APK.
        project.getExtensions().getExtraProperties().set("APK_BACKUP_PATH", publish.getPath());
        GradleHost.evaluate(project);

        GradleHost.run(project.getTasks().getByName("assembleDebug"));

        assertEquals(1, files(publish).size());
        // The extension's own backup folder is never created when the property wins.
        assertFalse(new File(tmp.getRoot(), "backup").exists());
    }

    @Test
    public void testBackupCopiesTheBuildDirFilesToTest() throws Exception {
        File dir = tmp.newFolder("app");
        File backup = new File(tmp.getRoot(), "backup");
        File mapping = write(new File(dir, "mapping.txt"), "map");
        Project project = GradleHost.androidApp(dir, backup.getPath());
        ((AppExtension) project.getExtensions().getByName("solradexAppPublish"))
                .setBuildDirAttachFiles(new String[]{mapping.getPath()});
        GradleHost.evaluate(project);

        // testBackup writes the build-dir attachments into a test folder directly under the backup
        // path, with no version folder.
        GradleHost.run(project.getTasks().getByName("testBackup"));

        assertEquals("map", Files.readString(new File(backup, "test/mapping.txt").toPath()));
    }

    @Test
    public void logVariantTasksLogEachVariantsVersionDir() throws Exception {
        Project project = GradleHost.androidApp(tmp.newFolder("app"), tmp.getRoot().getPath());
        GradleHost.evaluate(project);
        // The logVariant tasks print to System.out, so the original stream is kept and restored in
        // finally; otherwise later tests would print into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            GradleHost.run(project.getTasks().getByName("logVariantDebug"));
            GradleHost.run(project.getTasks().getByName("logVariantRelease"));
        } finally {
            System.setOut(out);
        }
        // a debuggable variant drops the version name's last '-' part
        assertTrue(log.toString().contains("assemble :assembleDebug,isDebug : true,versionDir:1.2.3\n"));
        // The release variant is not debuggable, so it keeps the whole version name.
        assertTrue(log.toString().contains("assemble :assembleRelease,isDebug : false,versionDir:1.2.3-debug\n"));
    }

    @Test
    public void abiSplitsGiveEachVariantOneLogVariantTask() throws Exception {
        Project project = GradleHost.androidApp(tmp.newFolder("app"), tmp.getRoot().getPath());
        BaseAppModuleExtension android = (BaseAppModuleExtension) project.getExtensions().getByName("android");
        // With ABI splits each variant has several outputs. getByName still finds exactly one task
        // per variant name, or it throws and fails the test.
        android.getSplits().getAbi().setEnable(true);
        android.getSplits().getAbi().include("x86", "arm64-v8a");
        GradleHost.evaluate(project);

        assertTrue(project.getTasks().getByName("logVariantDebug") instanceof AndroidVariantTask);
        assertTrue(project.getTasks().getByName("logVariantRelease") instanceof AndroidVariantTask);
    }

    @Test
    public void withoutABackupPathNothingIsBackedUp() throws Exception {
        Project project = GradleHost.androidApp(tmp.newFolder("app"), null);
        GradleHost.evaluate(project);

        // With a null backup path, assembleDebug gets no actions and testBackup is never created.
        assertTrue(project.getTasks().getByName("assembleDebug").getActions().isEmpty());
        assertEquals(null, project.getTasks().findByName("testBackup"));
    }

    @Test
    public void needsTheAndroidApplicationPlugin() throws Exception {
        Project project = GradleHost.project(tmp.newFolder("app"));
        try {
            // The plugin's own exception comes back wrapped by apply, so its message is read from
            // the cause.
            project.getPluginManager().apply(AndroidAppPlugin.class);
            // This line runs only if apply did not throw. An AssertionError is not an Exception,
            // so the catch below cannot swallow it.
            throw new AssertionError("applied without com.android.application");
        } catch (Exception e) {
            assertEquals("AndroidAppPlugin : Android Application plugin required", e.getCause().getMessage());
        }
    }
}
