package com.ju.component.rights.gamesdk.entity;

import java.util.List;

/**
 * The account's real-name records; a record without certNo means not verified yet.
 */
public class RealInfo {
    private List<RealBean> realList;

    public List<RealBean> getRealList() {
        return realList;
    }

    public static class RealBean {
        private String certNo;
        private int age;

        public String getCertNo() {
            return certNo;
        }

        public int getAge() {
            return age;
        }
    }
}
