/*
 * A mail task that takes its body as Markdown, given inline or read from a UTF-8 file, and sends
 * it as HTML. Before the inherited send runs, buildContent reads the source and renders it with
 * flexmark, using the tables and GitLab extensions. exe then puts the HTML into the content and
 * forces an HTML content type. With neither source set, the task behaves like its parent.
 */
package solradex.plugin.gradle.mail;

import com.google.common.base.Joiner;
import com.vladsch.flexmark.ast.Document;
import com.vladsch.flexmark.ext.gitlab.GitLabExtension;
import com.vladsch.flexmark.ext.tables.TablesExtension;
import com.vladsch.flexmark.html.HtmlRenderer;
import com.vladsch.flexmark.parser.Parser;
import com.vladsch.flexmark.parser.ParserEmulationProfile;
import com.vladsch.flexmark.util.options.MutableDataSet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.tasks.Optional;

public class MarkdownMailTask extends MailTask {

    private File markdownFile;

    private String markdownSource;

    private String outputHtml;

    public String getOutputHtml() {
        return outputHtml;
    }

    @Optional
    public File getMarkdownFile() {
        return markdownFile;
    }

    public void setMarkdownFile(File markdownFile) {
        this.markdownFile = markdownFile;
    }

    @Optional
    public String getMarkdownSource() {
        return markdownSource;
    }

    public void setMarkdownSource(String markdownSource) {
        this.markdownSource = markdownSource;
    }


    /**
     * Reads the file as UTF-8 lines and joins them with "\n", which normalises line endings and
     * drops the final newline: "a\r\nb\n" becomes "a\nb". All three streams are closed even when
     * reading fails.
     */
    public static String readFileAsString(File file) throws IOException {
        try (FileInputStream inputStream = new FileInputStream(file);
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
             BufferedReader reader = new BufferedReader(inputStreamReader)) {
            List<String> list = reader.lines().collect(Collectors.toList());
            return Joiner.on("\n").join(list);
        }
    }

    private void buildContent() throws Exception {
        if (markdownSource == null && markdownFile == null)
            return;

        // When a file is given it wins, overwriting any inline markdownSource.
        if (markdownFile != null) {
            this.markdownSource = readFileAsString(markdownFile);
        }
        if (markdownSource == null) {
            return;
        }
        // The raw Markdown is stored as the content first, and exe later replaces it with the
        // rendered HTML.
        setContent(markdownSource);

        System.out.println("Markdown to Html this : " + toString());

        MutableDataSet options = new MutableDataSet();
        // The parser and the renderer are built from the same options, so the extensions apply
        // both when parsing and when producing HTML.
        options.setFrom(ParserEmulationProfile.MARKDOWN);
        options.set(Parser.EXTENSIONS, Arrays.asList(TablesExtension.create(), GitLabExtension.create()));
        Parser parser = Parser.builder(options).build();
        Document document = parser.parse(markdownSource);
        HtmlRenderer renderer = HtmlRenderer.builder(options).build();
        outputHtml = renderer.render(document);
    }

    @Override
    public void exe() throws Exception {
        buildContent();
        if (this.outputHtml != null) {
            setContent(outputHtml);
            setContentType("text/html;charset=utf-8");
            super.exe();
        } else {
            super.exe();
        }
    }
}
