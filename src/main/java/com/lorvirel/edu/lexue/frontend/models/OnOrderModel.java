/*
 * Holds the nested shapes of a bought item. Info names the product by id, name and poster. Its
 * classList links to a ClassList giving the class id and key id. The outer class has no members of
 * its own.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class OnOrderModel {


    public static class Info {
        private String buyId;
        private String buyName;
        private ClassList classList;
        private String poster;

        public String getBuyId() {
            return buyId;
        }

        public String getBuyName() {
            return buyName;
        }

        public ClassList getClassList() {
            return classList;
        }

        public String getPoster() {
            return poster;
        }
    }

    /** The class a bought product belongs to. */
    public static class ClassList {
        private String classId;
        private String classKeyId;

        public String getClassId() {
            return classId;
        }

        public String getClassKeyId() {
            return classKeyId;
        }
    }
}
