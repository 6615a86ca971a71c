/*
 * Holds one recommended item: id, name, the horizontal and vertical posters, its corner badge
 * strings and classKeyId. ClassListBean nests an idX and a keyId. Every field is private and read
 * only through a getter, and no setters are declared.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class RecommendModel {
    private ClassListBean classList;
    private String horizontal;
    private String id;
    private String name;
    private String vertical;
    private String cornerImage;
    private String showCorner;
    private String cornerStyle;
    private String classKeyId;

    public ClassListBean getClassList() {
        return classList;
    }

    public String getHorizontal() {
        return horizontal;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVertical() {
        return vertical;
    }

    public String getCornerImage() {
        return cornerImage;
    }

    public String getShowCorner() {
        return showCorner;
    }

    public String getCornerStyle() {
        return cornerStyle;
    }

    public String getClassKeyId() {
        return classKeyId;
    }

    /**
     * A nested pair of idX and keyId, read through getters.
     */
    public static class ClassListBean {
        private String idX;
        private String keyId;

        public String getIdX() {
            return idX;
        }

        public String getKeyId() {
            return keyId;
        }
    }
}
