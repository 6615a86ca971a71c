/*
 * Describes one lesson: its times, poster, flags, task type, the current user's permission and a
 * live state. The class only stores values. The constant groups name the expected values of
 * task_type, user_permission and lesson_live_state, but no setter limits input to them, so callers
 * must compare the fields against the constants themselves.
 */
package com.ralsadex.edu.live.bean;

public class LessonBean {

    /**
     * These task type strings are Chinese for a live session and a recorded one. Compare task_type
     * to them with equals rather than ==, because strings built at runtime are separate objects; a
     * null task_type matches neither.
     */
    public static final String TASK_TYPE_LIVE = "直播";

    public static final String TASK_TYPE_VOD = "录播";

    /**
     * Values for user_permission. A new bean has user_permission 0, which equals PERMISSION_NO_PM
     * until a setter changes it.
     */
    public static final int PERMISSION_NO_PM = 0;
    public static final int PERMISSION_ALL = 1;
    public static final int PERMISSION_SIGN_UP = 2;
    public static final int PERMISSION_DEMO = 3;

    /**
     * Values for lesson_live_state, numbered 0 to 5. An unset bean reads 0, which is
     * STATE_NOT_PREPARED, and any int outside this range is stored as given.
     */
    public static final int STATE_NOT_PREPARED = 0;
    public static final int STATE_PREPARE_TO_LIVE = 1;
    public static final int STATE_LIVING = 2;
    public static final int STATE_LIVING_ING = 3;
    public static final int STATE_LIVING_END = 4;
    public static final int STATE_VOD = 5;

    private int lesson_id;
    private String lesson_section;
    private String lesson_name;
    /**
     * Start and end times are raw strings with no format check, so any ordering or duration logic
     * must parse them first.
     */
    private String lesson_start_time;
    private String lesson_end_time;
    private int lesson_live_state;
    private String lesson_poster;
    private int lesson_warmup;
    private boolean lesson_audition;
    private boolean lesson_free;
    private String task_type;
    private int user_permission;
    private String lesson_brief;


    public boolean isLesson_free() {
        return lesson_free;
    }

    public void setLesson_free(boolean lesson_free) {
        this.lesson_free = lesson_free;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLesson_section() {
        return lesson_section;
    }

    public void setLesson_section(String lesson_section) {
        this.lesson_section = lesson_section;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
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

    public int getLesson_live_state() {
        return lesson_live_state;
    }

    public void setLesson_live_state(int lesson_live_state) {
        this.lesson_live_state = lesson_live_state;
    }

    public String getLesson_poster() {
        return lesson_poster;
    }

    public void setLesson_poster(String lesson_poster) {
        this.lesson_poster = lesson_poster;
    }

    public int getLesson_warmup() {
        return lesson_warmup;
    }

    public void setLesson_warmup(int lesson_warmup) {
        this.lesson_warmup = lesson_warmup;
    }

    public boolean isLesson_audition() {
        return lesson_audition;
    }

    public void setLesson_audition(boolean lesson_audition) {
        this.lesson_audition = lesson_audition;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public int getUser_permission() {
        return user_permission;
    }

    public void setUser_permission(int user_permission) {
        this.user_permission = user_permission;
    }

    public String getLesson_brief() {
        return lesson_brief;
    }

    public void setLesson_brief(String lesson_brief) {
        this.lesson_brief = lesson_brief;
    }
}
