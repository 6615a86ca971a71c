package com.ralsadex.edu.live.bean;

/**
 * One topic of the home list.
 */
public class TopicBean {
    private int topic_id;
    private String topic_poster;

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_poster() {
        return topic_poster;
    }
}
