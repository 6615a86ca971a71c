package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;

/**
 * The task page's introduction: its text and poster.
 */
public class SummaryInfo implements Serializable {
    public String summary;
    public String poster;

    public String getSummary() {
        return summary;
    }

    public String getPoster() {
        return poster;
    }
}
