/*
 * Checks the two publish-log writers. PublishLogGenerator is created as a task, and generateHtml
 * writes PUBLISH_LOG.html. The test parses that file with jsoup and reads elements by id, and an
 * empty message leaves no message element. PublishMarkdownLogGenerator is a plain object. Each
 * generate call adds an entry to PUBLISH_LOG.MD that starts with a "--- " line and carries the
 * version in a code block. With no message set, the update-notes heading never appears.
 */
package solradex.plugin.gradle.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.gradle.api.Project;
import org.gradle.testfixtures.ProjectBuilder;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PublishLogGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void htmlLogIsFilledAndDropsAnEmptyMessage() throws Exception {
        Project project = ProjectBuilder.builder().withProjectDir(tmp.newFolder("p")).build();
        PublishLogGenerator task = project.getTasks().create("publishLog", PublishLogGenerator.class);
        task.setVersion("1.2.10");
        task.setMavenPath("com.example:lib:1.2.10");
        task.setDocUrl("http://127.0.0.1/doc");
        task.setMessage("");
        task.setGitLog("a1 fix\nb2 feature");
        task.setOutputDir(tmp.getRoot());

        task.generateHtml();

        Document html = Jsoup.parse(new File(tmp.getRoot(), "PUBLISH_LOG.html"), "UTF-8");
        assertEquals("1.2.10", html.getElementById("version").text());
        assertEquals("http://127.0.0.1/doc", html.getElementById("doc-link").attr("href"));
        // wholeText keeps the newline between log lines, which text() would turn into a space.
        assertEquals("a1 fix\nb2 feature", html.getElementById("git-log").wholeText());
        assertEquals(null, html.getElementById("message"));
    }

    @Test
    public void markdownLogAppendsOneEntryPerRun() throws Exception {
        PublishMarkdownLogGenerator generator = new PublishMarkdownLogGenerator();
        generator.setVersion("1.2.10");
        generator.setMavenPath("com.example:lib:1.2.10");
        generator.setDocUrl("doc");
        generator.setOutputDir(tmp.getRoot());

        generator.generate();
        // The second run uses a new version. The first entry still starts the file, which shows
        // the file is appended to rather than overwritten.
        generator.setVersion("1.2.11");
        generator.generate();

        String log = Files.readString(new File(tmp.getRoot(), "PUBLISH_LOG.MD").toPath());
        assertTrue(log, log.startsWith("--- \n#### 版本：\n``` \n1.2.10\n``` \n"));
        assertTrue(log, log.contains("--- \n#### 版本：\n``` \n1.2.11\n``` \n"));
        assertFalse(log, log.contains("更新点"));
    }
}
