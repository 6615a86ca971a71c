/*
 * Holds one task as ten public strings, read back only through getters.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;

/**
 * A shell task: its name, model, nature, status, reward and how often it was done.
 */
public class TaskInfo implements Serializable {
    public String id;
    public String name;
    public String model;
    public String nature;
    public String summary;
    /**
     * taskStatus is raw text; the class defines no set of allowed values.
     */
    public String taskStatus;
    /**
     * Counts such as rewardcount, finishtimes, finishedtimes and signintotal are stored as text,
     * so callers must parse them before comparing; this class does not check for null or
     * non-numeric values.
     */
    public String rewardcount;
    public String finishtimes;
    public String finishedtimes;
    public String signintotal;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getNature() {
        return nature;
    }

    public String getSummary() {
        return summary;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getRewardcount() {
        return rewardcount;
    }

    public String getFinishtimes() {
        return finishtimes;
    }

    public String getFinishedtimes() {
        return finishedtimes;
    }

    public String getSignintotal() {
        return signintotal;
    }
}
