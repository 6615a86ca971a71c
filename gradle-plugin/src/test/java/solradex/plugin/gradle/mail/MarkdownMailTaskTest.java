/*
 * Drives MarkdownMailTask against GradleHost's shared SMTP sink. setUp clears the sink and makes a
 * fresh project, so received holds only the current test's mail. One test checks that a markdown
 * file goes out as HTML with the library sender. Another checks that plain content goes out
 * unchanged as text, and the last that a task without recipients sends nothing.
 */
package solradex.plugin.gradle.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.gradle.api.Project;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solradex.plugin.gradle.CommonTools;
import solradex.plugin.gradle.GradleHost;
import solradex.plugin.gradle.SmtpSink;
import solradex.plugin.gradle.SupportLibPlugin;

public class MarkdownMailTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * GradleHost.smtp returns one sink per JVM, so every instance of this class shares it.
     */
    private final SmtpSink smtp = GradleHost.smtp();
    private Project project;

    @Before
    public void setUp() throws Exception {
        // Clearing the list lets size() and get(0) refer only to this test's mail.
        smtp.received.clear();
        project = GradleHost.project(tmp.newFolder("p"));
    }

    @Test
    public void libraryMailSendsTheMarkdownAsHtml() throws Exception {
        project.getPluginManager().apply(SupportLibPlugin.class);
        MarkdownMailTask task = (MarkdownMailTask) project.getTasks().getByName("mailTask");
        // The task is pointed at the sink before it runs, which replaces the preset port.
        GradleHost.toLocalSmtp(task);
        File md = tmp.newFile("release.md");
        Files.writeString(md.toPath(), "## 1.2.10\n\n* fixed");
        task.setMarkdownFile(md);
        task.to("dev@mail.example");
        task.cc("lead@mail.example");
        task.setSubject("release");

        GradleHost.run(task);

        assertEquals(1, smtp.received.size());
        MimeMessage mail = smtp.received.get(0);
        assertEquals("builder@mail.example", mail.getFrom()[0].toString());
        assertEquals("lead@mail.example", mail.getRecipients(Message.RecipientType.CC)[0].toString());
        assertEquals("release", mail.getSubject());
        assertTrue(mail.getContentType(), mail.getContentType().startsWith("text/html"));
        // The "##" heading of the file arrives as an h2 element. The message argument prints the
        // body if the check fails.
        assertTrue(mail.getContent().toString().trim(), mail.getContent().toString().trim().contains("<h2>1.2.10</h2>"));
    }

    @Test
    public void withoutMarkdownTheContentGoesAsPlainText() throws Exception {
        project.getPluginManager().apply(CommonTools.class);
        MarkdownMailTask task = (MarkdownMailTask) project.getTasks().getByName("markdownMail");
        GradleHost.toLocalSmtp(task);
        task.setFrom("ci@mail.example");
        task.setUserName("ci@mail.example");
        task.setPassword("local");
        task.setTo("dev@mail.example");
        // Content set without markdown is sent as written, so the leading '#' remains.
        task.setContent("# as written");

        GradleHost.run(task);

        MimeMessage mail = smtp.received.get(0);
        assertTrue(mail.getContentType(), mail.getContentType().startsWith("text/plain"));
        assertEquals("# as written", mail.getContent().toString().trim());
    }

    @Test
    public void withoutRecipientsNothingIsSent() throws Exception {
        project.getPluginManager().apply(CommonTools.class);
        MarkdownMailTask task = (MarkdownMailTask) project.getTasks().getByName("markdownMail");
        GradleHost.toLocalSmtp(task);
        // A body is set but no recipient, so running the task leaves the sink empty.
        task.setMarkdownSource("# news");

        GradleHost.run(task);

        assertEquals(0, smtp.received.size());
    }
}
