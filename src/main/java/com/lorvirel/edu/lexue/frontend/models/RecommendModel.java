package com.lorvirel.edu.lexue.frontend.models;

public class RecommendModel {
    private ClassListBean classList;
    private String horizontal;
    private String id;
    private String name;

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
