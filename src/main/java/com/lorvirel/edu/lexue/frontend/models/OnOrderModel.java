package com.lorvirel.edu.lexue.frontend.models;

public class OnOrderModel {


    public static class Info {
        private String buyId;
        private String buyName;
        private String classList;
        private String poster;

        public String getBuyId() {
            return buyId;
        }

        public String getBuyName() {
            return buyName;
        }

        public String getClassList() {
            return classList;
        }

        public String getPoster() {
            return poster;
        }
    }
}
