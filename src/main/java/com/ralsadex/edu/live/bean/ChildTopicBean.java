/*
 * Holds one child topic as plain mutable properties, each read and written through a matching
 * getter and setter with no checks, so any value, null included, is stored as given. It implements
 * Serializable, so a whole instance can be written out together with what its fields refer to.
 */
package com.ralsadex.edu.live.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and copies serialized earlier will no longer read back.
 */
public class ChildTopicBean implements Serializable {

    private String chltp_brief;
    private String chltp_name;
    private String chltp_type;
    /**
     * Typed as Object, so any value fits here. When the bean is serialized, the stored value must
     * itself be Serializable, or writing throws NotSerializableException.
     */
    private Object chltp_content;
    private int chltp_layout;
    private int chltp_id;
    private int chltp_index;
    private String chltp_icon;

    public int getChltp_id() {
        return chltp_id;
    }

    public void setChltp_id(int chltp_id) {
        this.chltp_id = chltp_id;
    }

    public String getChltp_name() {
        return chltp_name;
    }

    public void setChltp_name(String chltp_name) {
        this.chltp_name = chltp_name;
    }

    public int getChltp_layout() {
        return chltp_layout;
    }

    public void setChltp_layout(int chltp_layout) {
        this.chltp_layout = chltp_layout;
    }

    public String getChltp_type() {
        return chltp_type;
    }

    public void setChltp_type(String chltp_type) {
        this.chltp_type = chltp_type;
    }

    public String getChltp_brief() {
        return chltp_brief;
    }

    public void setChltp_brief(String chltp_brief) {
        this.chltp_brief = chltp_brief;
    }

    public Object getChltp_content() {
        return chltp_content;
    }

    public void setChltp_content(Object chltp_content) {
        this.chltp_content = chltp_content;
    }

    public int getChltp_index() {
        return chltp_index;
    }

    public void setChltp_index(int chltp_index) {
        this.chltp_index = chltp_index;
    }

    public String getChltp_icon() {
        return chltp_icon;
    }

    public void setChltp_icon(String chltp_icon) {
        this.chltp_icon = chltp_icon;
    }

}
