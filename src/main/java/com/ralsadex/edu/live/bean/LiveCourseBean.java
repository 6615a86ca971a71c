/*
 * Holds the full record for one live course: id, descriptive text, prices, QR code text, schedule,
 * the user's permission, one lesson's id, state and times, and the course's list of lessons. Every
 * property is a plain field with a getter and setter and no validation, so unset strings read
 * null, ints read 0 and course_free reads false. LessonBean instances enter only through
 * setLesson, and the bean keeps whatever list object is passed.
 */
package com.ralsadex.edu.live.bean;

import java.util.List;

public class LiveCourseBean {

    private int course_id;
    private String course_name;
    private String course_cover;
    private String course_detail;
    /**
     * Prices are held as strings rather than numbers, so comparing or summing them needs parsing
     * first. For example, "99" and "99.00" are unequal strings even though the amounts match.
     */
    private String course_online_price;
    private String course_offline_price;
    private String course_deadline;
    private String ph_content;
    private String course_code;
    /**
     * The QR code value sits beside a title and a brief for it; all three are independent strings,
     * and nothing here keeps them consistent.
     */
    private String course_qr_code;
    private String qr_code_title;
    private String qr_code_brief;
    /**
     * This is an int, while LessonBean.lesson_section is a string, so copying a value between the
     * two needs a conversion.
     */
    private int course_section;
    private String course_teacher;
    private boolean course_free;
    /**
     * Dates and times of day are split into four separate strings. Combining a start date with a
     * start time, or checking that the start comes before the end, is left to callers, and no
     * format is enforced.
     */
    private String course_start_date;
    private String course_end_date;
    private String course_start_time;
    private String course_end_time;
    private String course_class;
    private String course_term_desc;
    private String pay_url;
    /**
     * Original and current price follow the same string rule as online and offline price, so a
     * discount check must parse both before comparing them.
     */
    private String course_original_price;
    private String course_current_price;
    /**
     * Reads 0 when never set. LessonBean's PERMISSION_ constants use 0 for no permission, but this
     * class does not refer to them.
     */
    private int user_permission;

    private String for_people;
    /**
     * These four lesson fields repeat LessonBean properties for a single lesson at course level.
     * They are stored apart from the lesson list, so updating one does not change the other.
     */
    private int lesson_id;
    private int lesson_live_state;
    private String propaganda_url;
    private String lesson_start_time;
    private String lesson_end_time;

    /**
     * Null until setLesson is called. The getter returns the same list object the setter received,
     * so changes made through either reference show through the bean.
     */
    private List<LessonBean> lesson;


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

    public String getCourse_detail() {
        return course_detail;
    }

    public void setCourse_detail(String course_detail) {
        this.course_detail = course_detail;
    }

    public String getCourse_online_price() {
        return course_online_price;
    }

    public void setCourse_online_price(String course_online_price) {
        this.course_online_price = course_online_price;
    }

    public String getCourse_offline_price() {
        return course_offline_price;
    }

    public void setCourse_offline_price(String course_offline_price) {
        this.course_offline_price = course_offline_price;
    }

    public String getCourse_deadline() {
        return course_deadline;
    }

    public void setCourse_deadline(String course_deadline) {
        this.course_deadline = course_deadline;
    }

    public String getPh_content() {
        return ph_content;
    }

    public void setPh_content(String ph_content) {
        this.ph_content = ph_content;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getCourse_qr_code() {
        return course_qr_code;
    }

    public void setCourse_qr_code(String course_qr_code) {
        this.course_qr_code = course_qr_code;
    }

    public String getQr_code_title() {
        return qr_code_title;
    }

    public void setQr_code_title(String qr_code_title) {
        this.qr_code_title = qr_code_title;
    }

    public String getQr_code_brief() {
        return qr_code_brief;
    }

    public void setQr_code_brief(String qr_code_brief) {
        this.qr_code_brief = qr_code_brief;
    }

    public int getCourse_section() {
        return course_section;
    }

    public void setCourse_section(int course_section) {
        this.course_section = course_section;
    }

    public String getCourse_teacher() {
        return course_teacher;
    }

    public void setCourse_teacher(String course_teacher) {
        this.course_teacher = course_teacher;
    }

    public boolean isCourse_free() {
        return course_free;
    }

    public void setCourse_free(boolean course_free) {
        this.course_free = course_free;
    }

    public List<LessonBean> getLesson() {
        return lesson;
    }

    /**
     * Stores the reference as given, with no copy, so the caller keeps sharing this list; passing
     * null leaves the bean with no lesson list.
     */
    public void setLesson(List<LessonBean> lesson) {
        this.lesson = lesson;
    }

    public String getCourse_start_time() {
        return course_start_time;
    }

    public void setCourse_start_time(String course_start_time) {
        this.course_start_time = course_start_time;
    }

    public String getCourse_end_time() {
        return course_end_time;
    }

    public void setCourse_end_time(String course_end_time) {
        this.course_end_time = course_end_time;
    }

    public String getCourse_start_date() {
        return course_start_date;
    }

    public void setCourse_start_date(String course_start_date) {
        this.course_start_date = course_start_date;
    }

    public String getCourse_end_date() {
        return course_end_date;
    }

    public void setCourse_end_date(String course_end_date) {
        this.course_end_date = course_end_date;
    }

    public String getCourse_class() {
        return course_class;
    }

    public void setCourse_class(String course_class) {
        this.course_class = course_class;
    }

    public int getUser_permission() {
        return user_permission;
    }

    public void setUser_permission(int user_permission) {
        this.user_permission = user_permission;
    }

    public String getCourse_term_desc() {
        return course_term_desc;
    }

    public void setCourse_term_desc(String course_term_desc) {
        this.course_term_desc = course_term_desc;
    }

    public String getPay_url() {
        // pay_url and propaganda_url are plain strings; nothing here checks that they are
        // well-formed URLs.
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public String getFor_people() {
        return for_people;
    }

    public void setFor_people(String for_people) {
        this.for_people = for_people;
    }

    public String getCourse_original_price() {
        return course_original_price;
    }

    public void setCourse_original_price(String course_original_price) {
        this.course_original_price = course_original_price;
    }

    public String getCourse_current_price() {
        return course_current_price;
    }

    public void setCourse_current_price(String course_current_price) {
        this.course_current_price = course_current_price;
    }

    public int getLesson_live_state() {
        return lesson_live_state;
    }

    public void setLesson_live_state(int lesson_live_state) {
        this.lesson_live_state = lesson_live_state;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getPropaganda_url() {
        return propaganda_url;
    }

    public void setPropaganda_url(String propaganda_url) {
        this.propaganda_url = propaganda_url;
    }

    public String getLesson_start_time() {
        return lesson_start_time;
    }

    public void setLesson_start_time(String lesson_start_time) {
        this.lesson_start_time = lesson_start_time;
    }

    public String getLesson_end_time() {
        return lesson_end_time;
    }

    public void setLesson_end_time(String lesson_end_time) {
        this.lesson_end_time = lesson_end_time;
    }
}
