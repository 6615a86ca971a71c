/*
 * Maps a class-level label to an index from 0 to 4, and returns -1 for any label not listed.
 */
package com.lorvirel.edu.lexue.frontend.utils;

public class ClassPropUtils {
    /**
     * 班型 对应 的下标
     *
     * @param level 班型
     */
    public static int checkClassProp(String level) {

        //  0：儿童/学前
        //  1： 小学
        //  2： 初中
        //  3： 高中
        //  4： 课堂/单点
        switch (level) {
            case "小学":
                return 1;
            case "儿童":
            case "学前":
                return 0;
            case "初中":
                return 2;
            case "高中":
                return 3;
            case "课堂":
            case "单点":
                return 4;
            // An unlisted label such as "大学" returns -1. A null level throws NullPointerException,
            // because a switch on a String calls hashCode.
            default:
                return -1;
        }
    }
}
