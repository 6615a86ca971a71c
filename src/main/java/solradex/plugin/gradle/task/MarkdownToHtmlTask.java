/*
 * Converts Markdown to HTML as a Gradle task action. The text comes from sourceFile when it is
 * set, otherwise from source. It is parsed with flexmark using the Markdown emulation profile plus
 * the tables and GitLab extensions, then rendered to HTML. The result is kept in outputHtml and,
 * when outputFile is set, also written there as UTF-8. The setters must run before doWork, because
 * it reads the fields at call time and overwrites source when a file is given.
 */
package solradex.plugin.gradle.task;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.DefaultTask;
import org.gradle.api.tasks.Input;
import org.gradle.api.tasks.Optional;
import org.gradle.api.tasks.TaskAction;

public class MarkdownToHtmlTask extends DefaultTask {

    private File sourceFile;
    private String source;

    private File outputFile;
    private String outputHtml;

    private long time = new Date().getTime();

    /**
     * Runs the action on a fresh task with no inputs set; any exception from doWork is printed
     * rather than rethrown.
     */
    public static void main(String[] args) {
        MarkdownToHtmlTask task = new MarkdownToHtmlTask();
        try {
            task.doWork();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Input
    public long getTime() {
        return time;
    }

    @Optional
    public File getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    @Optional
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    @Optional
    public File getOutputFile() {
        return outputFile;
    }

    public String getOutputHtml() {
        return outputHtml;
    }

    @Override
    public String toString() {
        return "MarkdownToHtmlTask{" +
                "sourceFile=" + sourceFile +
                ", source='" + source + '\'' +
                ", outputFile=" + outputFile +
                ", outputHtml='" + (outputHtml == null ? "null" : "has value...") + '\'' +
                '}';
    }

    /**
     * Reads the file as UTF-8 and rejoins its lines with \n, so line endings are normalised and a
     * final newline is dropped: "a\r\nb\n" becomes "a\nb".
     */
    public static String readFileAsString(File file) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(file);

             InputStreamReader streamReader = new InputStreamReader(fileInputStream, Charset.forName("UTF-8"));

             BufferedReader bufferedReader = new BufferedReader(streamReader)) {
            List<String> strings = bufferedReader.lines().collect(Collectors.toList());
            return Joiner.on("\n").join(strings);
        }

    }

    @TaskAction
    public void doWork() throws Exception {
        if (source == null && sourceFile == null) {
            throw new RuntimeException("$source and $sourceFile cant be null at same time");
        }
        // A file wins over an inline string when both are set; the read replaces source, so
        // toString and later calls see the file contents.
        if (sourceFile != null) {
            source = readFileAsString(sourceFile);
        }
        System.out.println("Markdown to Html this : " + this.toString());
        MutableDataSet optionsSet = new MutableDataSet();
        // The same options object feeds both the parser and the renderer, so both use the same
        // profile and extension list.
        optionsSet.setFrom(ParserEmulationProfile.MARKDOWN);

        optionsSet.set(Parser.EXTENSIONS, Arrays.asList(
                TablesExtension.create(),
                GitLabExtension.create()
        ));


        Parser parser = Parser.builder(optionsSet).build();

        Document document = parser.parse(source);

        HtmlRenderer renderer = HtmlRenderer.builder(optionsSet).build();

        outputHtml = renderer.render(document);

        // Without an output file, the HTML is only available through getOutputHtml.
        if (outputFile != null) {

            FileOutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(outputHtml.getBytes(Charset.forName("UTF-8")));
            outputStream.close();
        }

    }

}
