/*
 * Bundles a typed list, a list of recommended courses and a ph_content string. The accessors for
 * the T list are named ArrayList but read and write the field list, and no field is initialised,
 * so each reads null until set.
 */
package com.ralsadex.edu.live.bean;

import java.util.List;

public class JsonList<T> {

    List<T> list;
    List<CourseBean> recommend;
    private String ph_content;


    public List<T> getArrayList() {
        return list;
    }

    public void setArrayList(List<T> arrayList) {
        this.list = arrayList;
    }

    public List<CourseBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<CourseBean> recommend) {
        this.recommend = recommend;
    }

    public String getPh_content() {
        return ph_content;
    }

    public void setPh_content(String ph_content) {
        this.ph_content = ph_content;
    }
}
