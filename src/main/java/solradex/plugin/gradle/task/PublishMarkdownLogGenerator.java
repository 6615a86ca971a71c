/*
 * Appends a Markdown release entry to a log file. generate fills time with the current moment when
 * it is unset, then builds a horizontal rule followed by one heading-plus-code-block item each for
 * version, Maven path, publish time and doc URL, then optional message and git log items. It
 * writes this text at the end of outputDir/outputFileName, defaulting to PUBLISH_LOG.MD, so
 * repeated runs stack entries in the same file, each starting with a rule. The item layout comes
 * from buildMDHeadItem and the MD constants.
 */
package solradex.plugin.gradle.task;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.gradle.api.tasks.Input;
import org.gradle.api.tasks.Optional;
import org.gradle.api.tasks.OutputDirectory;
import org.gradle.api.tasks.TaskAction;

public class PublishMarkdownLogGenerator {

    /**
     * Publish time; when null, generate stamps it with the current local time formatted as
     * yyyy-MM-dd HH:mm:ss.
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
    private String outputFileName;


    @Optional
    public String getOutputFileName() {
        return outputFileName;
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
                ", outputFileName='" + outputFileName + '\'' +
                '}';
    }

    @TaskAction
    public void generate() throws Exception {
        System.out.println("generate this is :" + toString());

        //date
        if (this.time == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            this.time = sdf.format(new Date());
        }

        System.out.println("generateHtml this:" + toString());

        StringBuilder builder = new StringBuilder();
        builder.append(MD.hr);
        builder.append(buildMDHeadItem("版本：", version));
        builder.append(buildMDHeadItem("Maven：", mavenPath));
        builder.append(buildMDHeadItem("发布时间：", time));
        builder.append(buildMDHeadItem("文档地址：", docUrl));
        // Here only null skips an item; an empty string still emits a heading with an empty code
        // block.
        if (message != null) {
            builder.append(buildMDHeadItem("更新点：", message));
        }
        if (gitLog != null) {
            builder.append(buildMDHeadItem("提交日志：", gitLog));
        }


        String text = builder.toString();

        byte[] bytes = text.getBytes("UTF-8");
        String result = new String(bytes, "UTF-8");


        String fileName = "PUBLISH_LOG.MD";
        if (outputFileName != null) {
            fileName = outputFileName;
        }
        File outputFile = new File(outputDir, fileName);
        // Mode rw opens the file for reading and writing and creates it when it is missing.
        RandomAccessFile randomAccessFile = new RandomAccessFile(outputFile, "rw");
        try {

        System.out.println("build md:\n" + result);

        if (!outputFile.exists()) {
            outputFile.createNewFile();
        }

        // append to the end of the existing log
        randomAccessFile.seek(randomAccessFile.length());


        // Data is written as UTF-8 at the position set by the seek; without that seek, the new
        // entry would overwrite the file's existing bytes from offset zero.
        randomAccessFile.write(result.getBytes("UTF-8"));
        } finally {
            try {
                randomAccessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Formats one item as a level-4 heading and a fenced block: ("Maven：", "a:b:1") gives "####
     * Maven：\n``` \na:b:1\n``` \n".
     */
    public static String buildMDHeadItem(String name, String value) {
        return MD.h4 + name + MD.br + MD.code + value + MD.br + MD.code;
    }

    /**
     * Emits a heading and only an opening fence, so the caller must append the content and a
     * closing MD.code itself.
     */
    public static String buildTitle(String title) {
        return MD.h4 + title + MD.br + MD.code;
    }


}
