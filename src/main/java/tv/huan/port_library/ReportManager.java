/*
 * Holds report settings for the whole process in one lazily created instance: user id, device
 * model, device number, channel code and a list of tasks. ReportTask.initParameter reads these
 * getters on every upload, so setParameter needs to run before reports are sent.
 */
package tv.huan.port_library;

import java.util.ArrayList;

/***
 *  Report 管理类！
 */
public class ReportManager {
    private static ReportManager reportManager;

    private String devModel;
    private String devNumber;
    private String chCode;
    private String userId;
    private ArrayList<ReportTask> reportTasks = new ArrayList<>();

    private static ReportManager init() {
        if (reportManager == null){
            synchronized (ReportManager.class){
                if (reportManager == null){
                    reportManager = new ReportManager();
                }
            }
        }

        return reportManager;
    }

    public static ReportManager getInstance() {
        return init();
    }

    public void setParameter(String userId, String devModel, String devNumber, String chCode){
        this.userId = userId;
        this.devModel = devModel;
        this.devNumber = devNumber;
        this.chCode = chCode;
    }

    public String getUserId() {
        // A null user id or channel code reads as an empty string, while model and device number
        // are returned as stored and may be null.
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDevNumber() {
        return devNumber;
    }

    public String getDevModel() {
        return devModel;
    }

    public String getChCode() {
        return chCode == null ? "" : chCode;
    }

    public void addTask(ReportTask task){
        // Appends without any duplicate check, and the list has no synchronization.
        reportTasks.add(task);
    }

    public ArrayList<ReportTask> getReportTasks() {
        return reportTasks;
    }


}
