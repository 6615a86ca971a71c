/*
 * Holds one search hit: its id, name and vertical poster, the list of classes it belongs to, the
 * product it sits in, and a vipProp string. vipProp is private with no getter and is read only
 * through vipPattern.
 */
package com.lorvirel.edu.lexue.frontend.models;

import java.util.List;

public class SearchModel {
    private String vipProp;
    private List<ClassList> classList;
    private String id;
    private String name;
    /**
     * A single ProList, which carries its own single ClassList, unlike the list kept in classList.
     */
    private ProList proList;
    private String vertical;

    public List<ClassList> getClassList() {
        return classList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProList getProList() {
        return proList;
    }

    public String getVertical() {
        return vertical;
    }

    public static class ClassList {
        private String id;
        private String keyId;

        public String getId() {
            return id;
        }

        public String getKeyId() {
            return keyId;
        }
    }

    /**
     * Whether the product is free to watch: vipProp is exactly "novip".
     */
    public boolean vipPattern() {
        // A null vipProp gives false, and the comparison is case sensitive, so "NOVIP" also gives
        // false.
        return "novip".equals(vipProp);
    }

    /** The product a found lesson belongs to. */
    public static class ProList {
        private String id;
        private ClassList classList;

        public String getId() {
            return id;
        }

        public ClassList getClassList() {
            return classList;
        }
    }
}
