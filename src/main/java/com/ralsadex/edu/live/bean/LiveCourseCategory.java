/*
 * Pairs a category name with the courses in it, and builds those pairs from a flat course list by
 * grouping on course type.
 */
package com.ralsadex.edu.live.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LiveCourseCategory {

    private String categoryName;
    private List<CourseBean> beanList;

    public LiveCourseCategory(String name, List<CourseBean> list) {

        this.categoryName = name;
        this.beanList = list;
    }

    public String getCategoryName() {

        return categoryName;
    }

    public void setCategoryName(String categoryName) {

        this.categoryName = categoryName;
    }

    public List<CourseBean> getBeanList() {

        return beanList;
    }

    public void setBeanList(List<CourseBean> beanList) {

        this.beanList = beanList;
    }

    /**
     * Groups courses by their course type.
     *
     * @param courseList 要分类的集合
     */
    public static List<LiveCourseCategory> groupByCategory(List<CourseBean> courseList) {
        // Courses are grouped in a HashMap keyed by course_type, so categories come back in hash
        // order rather than first-seen order, while courses inside each group keep their input
        // order. A null course_type is a valid key and yields a category named null. For types A,
        // B, A, the map holds A→[c1, c3] and B→[c2], giving two categories. A null courseList
        // yields an empty list.
        Map<String, List<CourseBean>> map = new HashMap<>();
        List<LiveCourseCategory> list = new ArrayList<>();
        if (courseList != null) {
            for (CourseBean courseBean : courseList) {
                String category = courseBean.getCourse_type();
                List<CourseBean> mapList = map.get(category);
                if (mapList == null) {
                    mapList = new ArrayList<>();
                    map.put(category, mapList);
                }
                mapList.add(courseBean);
            }
        }
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            List<CourseBean> categoryCourseList = map.get(key);
            LiveCourseCategory category = new LiveCourseCategory(key, categoryCourseList);
            list.add(category);
        }
        return list;
    }

}
