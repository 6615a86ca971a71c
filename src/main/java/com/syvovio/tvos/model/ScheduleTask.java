package com.syvovio.tvos.model;

import java.io.Serializable;

/**
 * A task the service runs at a set time: its type, the UTC time in milliseconds and an extra value
 * (the channel to play).
 */
public class ScheduleTask implements Serializable {
    public ChOsType.ENUMTaskType mTaskType;
    public long mUtcTime;
    public int mExtraInfo;

    public ScheduleTask(ChOsType.ENUMTaskType taskType, long utcTime, int extraInfo) {
        mTaskType = taskType;
        mUtcTime = utcTime;
        mExtraInfo = extraInfo;
    }
}
