/*
 * Holds three build settings, a path string and two string arrays. Each setter stores the
 * reference it is given and each getter returns that same reference.
 */
package solradex.plugin.gradle.app;

public class AppExtension {
    private String apkBackupPath;
    /**
     * Both arrays stay null until set, so readers get null rather than an empty array.
     */
    private String[] appDirAttachFiles;
    private String[] buildDirAttachFiles;

    public String getApkBackupPath() {
        return apkBackupPath;
    }

    public void setApkBackupPath(String apkBackupPath) {
        this.apkBackupPath = apkBackupPath;
    }

    public String[] getAppDirAttachFiles() {
        return appDirAttachFiles;
    }

    public void setAppDirAttachFiles(String[] appDirAttachFiles) {
        this.appDirAttachFiles = appDirAttachFiles;
    }

    public String[] getBuildDirAttachFiles() {
        return buildDirAttachFiles;
    }

    public void setBuildDirAttachFiles(String[] buildDirAttachFiles) {
        this.buildDirAttachFiles = buildDirAttachFiles;
    }
}
