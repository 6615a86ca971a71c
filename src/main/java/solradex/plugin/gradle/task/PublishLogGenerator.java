/*
 * Produces an HTML release note as a Gradle task. It loads templateFile with jsoup, or the
 * built-in template when no file is set or reading it fails. It then fills the elements with ids
 * publish-time, version, maven, doc-link, message and git-log from the task's fields, and removes
 * the sections for an absent message or git log. The page is written to outputDir under
 * outputFileName, defaulting to PUBLISH_LOG.html, and a write failure is reported as a
 * GradleException. When time is unset, generateHtml stores the current moment in it, so the
 * setters must run before generateHtml.
 */
package solradex.plugin.gradle.task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.gradle.api.DefaultTask;
import org.gradle.api.GradleException;
import org.gradle.api.tasks.Input;
import org.gradle.api.tasks.Optional;
import org.gradle.api.tasks.OutputDirectory;
import org.gradle.api.tasks.TaskAction;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class PublishLogGenerator extends DefaultTask {

    /**
     * Publish time shown on the page; when null, generateHtml sets it to the current local time
     * formatted as yyyy-MM-dd HH:mm:ss.
     */
    private String time;
    private String version;
    private String mavenPath;
    private String docUrl;

    // Optional
    private String gitLog;
    private String message;

    //Generator
    private File outputDir;
    private File templateFile;
    private String outputFileName;

    /**
     * Fallback page. Any template file used instead must contain the same ids, because
     * getElementById returns null for a missing id and the chained text call then throws
     * NullPointerException. The message span sits alone in its div, so removing that div drops its
     * heading too, while git-log-head and git-log are removed one by one.
     */
    static String template = "  <!DOCTYPE html>\n" +
            "<html>\n" +
            "\t<head>\n" +
            "\t\t<meta charset=\"utf-8\">\n" +
            "\t\t<title></title>\n" +
            "\t\t<style>\n" +
            "\t\t\th4{\n" +
            "\t\t\t\tfont-weight: bold;\n" +
            "\t\t\t\tmargin-top: 10px;\n" +
            "\t\t\t\tmargin-bottom: 10px;\n" +
            "\t\t\t}\n" +
            "\t\t\tspan,a,code,pre{\n" +
            "\t\t\t\tmargin: 20px;\n" +
            "\t\t\t}\n" +
            "\t\t</style>\n" +
            "\t</head>\n" +
            "\t\n" +
            "\t<body>\n" +
            "\t\t<div class=\"item\">\n" +
            "\t\t\t<h4>版本</h4>\n" +
            "\t\t\t<span id=\"version\">XXXX</span>\n" +
            "\t\t</div>\n" +
            "\t\t<div class=\"item\">\n" +
            "\t\t\t<h4>Maven地址</h4>\n" +
            "\t\t\t<code id=\"maven\">\n" +
            "\t\t\t\tXXXX\n" +
            "\t\t\t</code>\n" +
            "\t\t</div>\n" +
            "\t\t<div class=\"item\">\n" +
            "\t\t\t<h4>发布时间</h4>\n" +
            "\t\t\t<span id=\"publish-time\">XXXX</span>\n" +
            "\t\t</div>\n" +
            "\t\t<div class=\"item\">\n" +
            "\t\t<h4>文档地址</h4>\n" +
            "\t\t<a id=\"doc-link\" href=\"baidu.com\">baidu.com</a>\n" +
            "\t\t</div>\n" +
            "\t\t<div class=\"item\">\n" +
            "\t\t\t<h4>说明</h4>\n" +
            "\t\t\t<span id=\"message\">XXXX</span>\n" +
            "\t\t</div>\n" +
            "\t\t<div class=\"item\">\n" +
            "\t\t\t<h4 id=\"git-log-head\">修改记录</h4>\n" +
            "\t\t\t<pre id=\"git-log\">\n" +
            "\t\t\t</pre>\n" +
            "\t\t</div>\n" +
            "\t</body>\n" +
            "  </html>  ";


    @Optional
    public String getOutputFileName() {
        return outputFileName;
    }

    public void setTemplateFile(File templateFile) {
        this.templateFile = templateFile;
    }

    @Optional
    public File getTemplateFile() {
        return templateFile;
    }

    @Optional
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Input
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Input
    public String getMavenPath() {
        return mavenPath;
    }

    public void setMavenPath(String mavenPath) {
        this.mavenPath = mavenPath;
    }

    @Input
    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    @Optional
    public String getGitLog() {
        return gitLog;
    }

    public void setGitLog(String gitLog) {
        this.gitLog = gitLog;
    }

    @Optional
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOutputDir(File outputDir) {
        this.outputDir = outputDir;
    }

    @OutputDirectory
    public File getOutputDir() {
        return outputDir;
    }

    @Override
    public String toString() {
        return "PublishLogGenerator{" +
                "time='" + time + '\'' +
                ", version='" + version + '\'' +
                ", mavenPath='" + mavenPath + '\'' +
                ", docUrl='" + docUrl + '\'' +
                ", gitLog='" + gitLog + '\'' +
                ", message='" + message + '\'' +
                ", outputDir=" + outputDir +
                ", templateFile=" + templateFile +
                ", outputFileName='" + outputFileName + '\'' +
                '}';
    }

    @TaskAction
    public void generateHtml() {

        Document document = null;
        if (templateFile != null) {
            try {
                // A null charset lets jsoup choose the encoding itself. Read errors are only
                // printed and leave document null, so the built-in template is used.
                document = Jsoup.parse(templateFile, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (document == null) {
            document = Jsoup.parse(template);
        }

        //date
        if (this.time == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            this.time = sdf.format(new Date());
        }

        System.out.println("generateHtml this:" + toString());
        String fileName = "PUBLISH_LOG.html";
        if (outputFileName != null) {
            fileName = outputFileName;
        }
        // With outputDir null, this File resolves the name against the working directory.
        File outputFile = new File(outputDir, fileName);

        //value
        document.getElementById("publish-time").text(this.time);
        document.getElementById("version").text(this.version);
        document.getElementById("maven").text(this.mavenPath);
        // The link shows the URL as both its text and its target.
        document.getElementById("doc-link")
                .text(this.docUrl)
                .attr("href", this.docUrl);
        // A null or empty message removes the whole surrounding item div, heading included.
        if (message != null && message.length() > 0) {
            document.getElementById("message").text(this.message);
        } else {
            document
                    .getElementById("message")
                    .parent()
                    .remove();
        }


        Element gitLogElement = document.getElementById("git-log");
        // Only null hides the log: the heading and pre are removed but their div stays, while an
        // empty string keeps both and leaves the pre empty.
        if (gitLog == null) {
            document.getElementById("git-log-head").remove();
            gitLogElement.remove();
        } else
            gitLogElement.text(gitLog);


        FileOutputStream outputStream = null;
        try {
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }

            System.out.println("document :" + document);

            outputStream = new FileOutputStream(outputFile);
            // Encoding uses the charset in the document's output settings rather than the platform
            // default.
            outputStream.write(document.outerHtml().getBytes(document.outputSettings().charset()));
            outputStream.flush();
            outputStream.close();


        } catch (IOException e) {
            // Wrapping the error in GradleException fails the build with the target path in the
            // message.
            throw new GradleException("Could not write " + outputFile, e);
        } finally {
            // Closing again here releases the stream even when write or flush threw.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
