/*
 * Carries one course's id, display text and two flags as mutable properties with unchecked
 * setters. LiveCourseCategory.groupByCategory groups courses on course_type, so courses with equal
 * type strings end up in the same category.
 */
package com.ralsadex.edu.live.bean;

public class CourseBean {

    private int course_id;
    private String course_name;
    private String course_cover;
    private String course_poster;
    /**
     * Used as a HashMap key during grouping, so type strings that differ only in case or
     * whitespace form separate categories, and null forms its own group.
     */
    private String course_type;
    private boolean course_recommend;
    private String course_detail;
    private boolean course_free;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public String getCourse_poster() {
        return course_poster;
    }

    public void setCourse_poster(String course_poster) {
        this.course_poster = course_poster;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public boolean isCourse_recommend() {
        return course_recommend;
    }

    public void setCourse_recommend(boolean course_recommend) {
        this.course_recommend = course_recommend;
    }

    @Override
    public String toString() {
        return "CourseBean : " + course_name;
    }

    public String getCourse_detail() {
        return course_detail;
    }

    public void setCourse_detail(String course_detail) {
        this.course_detail = course_detail;
    }

    public boolean isCourse_free() {
        return course_free;
    }

    public void setCourse_free(boolean course_free) {
        this.course_free = course_free;
    }
}
