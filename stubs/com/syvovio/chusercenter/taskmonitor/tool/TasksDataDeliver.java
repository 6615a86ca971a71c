// Stand-in for the CH user-center SDK's TasksDataDeliver, which no registry serves: the user-center
// service is not on this machine, so a delivered task schedule goes nowhere.
package com.syvovio.chusercenter.taskmonitor.tool;

import android.content.Context;

public class TasksDataDeliver {
    public TasksDataDeliver(Context context) {
    }

    public void deliverTasksSchedule(String taskId, int progress, String packageName, String version, String desc) {
    }

    public void deliverTasksSchedule(String taskId, int progress, String packageName, String version) {
    }
}
