/*
 * Builds one sample project under target/sample and clears that folder first, so backups from
 * earlier runs do not show in the listing. The build script is played in order: plugins are
 * applied, task inputs are set, the mail tasks are pointed at GradleHost's SMTP sink, and
 * configuration is then ended with evaluate. The APK is written only after that, and the tasks
 * then run one by one through GradleHost.run. Nothing is asserted; the printed task list, HTML,
 * received mails and backup paths are there to be read.
 */
package solradex.plugin.gradle;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import javax.mail.internet.MimeMessage;

import org.gradle.api.Project;
import org.gradle.api.tasks.javadoc.Javadoc;
import org.junit.Test;

import solradex.plugin.gradle.app.AppExtension;
import solradex.plugin.gradle.mail.MarkdownMailTask;
import solradex.plugin.gradle.task.MarkdownToHtmlTask;

/**
 * The start: does Gradle's part on a sample Android project in target/sample. Its "build script"
 * applies the four plugins and sets what a build script sets; then each plugin task runs and its
 * result is printed. Mail goes to an SMTP server on this machine only.
 * Run: mvn -B -f gradle-plugin/pom.xml test -Dtest=GradleExample
 */
public class GradleExample {

    @Test
    public void runTheSampleProject() throws Exception {
        // The path is relative to the working directory, which is the module folder when run
        // through the pom.
        File dir = new File("target/sample");
        deleteRecursively(dir);
        // One README serves as both the markdownToHtml source and the body of mailTask.
        File readme = write(new File(dir, "README.md"), "# Sample 1.2.3\n\n| task | result |\n|---|---|\n| backup | done |\n");
        File mapping = write(new File(dir, "mapping.txt"), "mapping");
        File backup = new File(dir, "backup");

        // build script: plugins and settings
        Project project = GradleHost.androidApp(dir, backup.getAbsolutePath());
        project.getPluginManager().apply(SupportLibPlugin.class);
        project.getPluginManager().apply(CommonTools.class);
        ((AppExtension) project.getExtensions().getByName("solradexAppPublish"))
                .setBuildDirAttachFiles(new String[]{mapping.getAbsolutePath()});
        MarkdownToHtmlTask markdownToHtml = (MarkdownToHtmlTask) project.getTasks().getByName("markdownToHtml");
        markdownToHtml.setSourceFile(readme);
        markdownToHtml.setOutputFile(new File(dir, "build/README.html"));
        MarkdownToHtmlTask markdownToHtmlUtil = (MarkdownToHtmlTask) project.getTasks().getByName("markdownToHtmlUtil");
        markdownToHtmlUtil.setSource("**inline** markdown");
        MarkdownMailTask mailTask = (MarkdownMailTask) project.getTasks().getByName("mailTask");
        // mailTask comes with a preset sender and port 465; toLocalSmtp replaces the host and port
        // with the local sink.
        GradleHost.toLocalSmtp(mailTask);
        mailTask.setMarkdownFile(readme);
        mailTask.to("team@mail.example");
        mailTask.setSubject("sample release");
        // markdownMail has no preset account, so a sender, user name and password are set here;
        // the sink accepts any login.
        MarkdownMailTask markdownMail = (MarkdownMailTask) project.getTasks().getByName("markdownMail");
        GradleHost.toLocalSmtp(markdownMail);
        markdownMail.setFrom("ci@mail.example");
        markdownMail.setUserName("ci@mail.example");
        markdownMail.setPassword("local");
        markdownMail.to("team@mail.example");
        markdownMail.setMarkdownSource("## notes\n\n* one");
        // Every setting above has to come before this call, since the plugins read their settings
        // when configuration ends.
        GradleHost.evaluate(project);
        // what the Android plugin's packaging would leave (it needs an Android SDK, not here)
        write(new File(dir, "build/outputs/apk/debug/app-debug.apk"), "apk bytes");

        System.out.println("\n== tasks of the solradex groups");
        // The null check is needed because a task without a group returns null.
        project.getTasks().stream().filter(t -> t.getGroup() != null && t.getGroup().startsWith("solradex"))
                .forEach(t -> System.out.println(t.getName() + " (" + t.getGroup() + ")"));
        Javadoc generateDoc = (Javadoc) project.getTasks().getByName("generateDoc");
        System.out.println("generateDoc: javadoc, encoding " + generateDoc.getOptions().getEncoding());

        // The HTML tasks run first, so build/README.html exists for the results section.
        // assembleDebug runs after the APK has been written.
        for (String name : new String[]{"markdownToHtml", "markdownToHtmlUtil", "mailTask", "markdownMail",
                "logVariantDebug", "logVariantRelease", "testBackup", "assembleDebug", "publish"}) {
            System.out.println("\n== " + name);
            GradleHost.run(project.getTasks().getByName(name));
        }

        System.out.println("\n== results");
        System.out.println("build/README.html:\n" + Files.readString(new File(dir, "build/README.html").toPath()));
        System.out.println("markdownToHtmlUtil: " + markdownToHtmlUtil.getOutputHtml());
        // The sink is one per JVM, so this list holds every mail it has taken during the run.
        for (MimeMessage mail : GradleHost.smtp().received) {
            System.out.println("mail on 127.0.0.1:" + GradleHost.smtp().getPort() + ": from " + mail.getFrom()[0]
                    + ", subject " + mail.getSubject() + ", " + mail.getContentType() + "\n" + mail.getContent());
        }
        // Each backed-up file is printed relative to the sample folder, for example
        // backup/com-example-app/....
        try (Stream<Path> files = Files.walk(backup.toPath())) {
            files.filter(Files::isRegularFile).forEach(f -> System.out.println("backup: " + dir.toPath().relativize(f)));
        }
    }

    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    /**
     * Deletes depth-first because File.delete does not remove a folder that still has children.
     * listFiles returns null for a plain file or a missing path, which ends the recursion. Failed
     * deletes are ignored.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
