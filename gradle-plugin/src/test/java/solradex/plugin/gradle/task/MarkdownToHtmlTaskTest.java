/*
 * task() builds a fresh project, applies CommonTools and returns its markdownToHtmlUtil task; the
 * tests call doWork directly. A source file wins over inline text. Its mixed CRLF and LF endings,
 * non-ASCII heading and table convert to HTML. That HTML is both written to the output file and
 * returned by getOutputHtml, and a task with no source throws.
 */
package solradex.plugin.gradle.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.gradle.api.Project;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solradex.plugin.gradle.CommonTools;

public class MarkdownToHtmlTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MarkdownToHtmlTask task() throws Exception {
        Project project = ProjectBuilder.builder().withProjectDir(tmp.newFolder("p")).build();
        project.getPluginManager().apply(CommonTools.class);
        return (MarkdownToHtmlTask) project.getTasks().getByName("markdownToHtmlUtil");
    }

    @Test
    public void markdownFileBecomesAnHtmlFile() throws Exception {
        MarkdownToHtmlTask task = task();
        File md = tmp.newFile("notes.md");
        // Mixes CRLF and LF endings, uses a non-ASCII heading and adds a table, so the parsing of
        // each is covered.
        Files.writeString(md.toPath(), "# 版本\r\n\r\n| a | b |\n|---|---|\n| 1 | 2 |\n");
        // The inline text is set before the file, and the file is what is converted.
        task.setSource("ignored: the file wins");
        task.setSourceFile(md);
        task.setOutputFile(new File(tmp.getRoot(), "notes.html"));

        task.doWork();

        String html = Files.readString(new File(tmp.getRoot(), "notes.html").toPath());
        assertEquals(html, task.getOutputHtml());
        assertTrue(html, html.startsWith("<h1>版本</h1>\n<table>"));
        assertTrue(html, html.contains("<td>1</td>"));
    }

    @Test(expected = RuntimeException.class)
    public void withoutSourceItFails() throws Exception {
        task().doWork();
    }
}
