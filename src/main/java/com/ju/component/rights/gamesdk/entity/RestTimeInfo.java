/*
 * Reply giving the remaining play time: a result code and a list of RestTimeBean entries. Each
 * entry holds a long result and an ExtInfo with the remaining time and a tip text. AntiAddService
 * reads ExtInfo through getRest and getTips and multiplies rest by 1000 to get milliseconds.
 */
package com.ju.component.rights.gamesdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 数字单位： 秒
 */
public class RestTimeInfo implements Serializable {

    private int resultCode;
    /**
     * Stays null until setData is called, so check it before iterating.
     */
    private List<RestTimeBean> data;

    public int getResultCode() {
        return resultCode;
    }
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
    public List<RestTimeBean> getData() {
        return data;
    }
    public void setData(List<RestTimeBean> data) {
        this.data = data;
    }

    public static class RestTimeBean {
        private long result;
        private ExtInfo extInfo;

        public long getResult() {
            return result;
        }

        public void setResult(long result) {
            this.result = result;
        }

        public ExtInfo getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(ExtInfo extInfo) {

        }

        public static class ExtInfo {
            /**
             * Seconds, per the class note. For example, 600 becomes 600000 ms in AntiAddService,
             * which is above its 180-second reminder threshold.
             */
            private long rest; // 剩余时间
            private String tips; // 提示文案

            public long getRest() {
                return rest;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setRest(long rest) {
                this.rest = rest;
            }

        }
    }

}
