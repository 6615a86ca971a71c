/*
 * A message to show: title, content, image, two button texts, and two int counters,
 * deviceDayExpect and deviceTotalExpect. It also holds an optional Deeplink in dplink, which stays
 * null when the message has none.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class MessageBean {
    public String buttonText1;
    public String buttonText2;
    public String content;
    public int deviceDayExpect;
    public int deviceTotalExpect;
    public Deeplink dplink;
    public String id;
    public String img;
    /**
     * Private with a getter only, so it stays false unless filled.
     */
    private boolean notCancelable;
    public String title;

    public boolean isNotCancelable() {
        return notCancelable;
    }

    /**
     * The target a message points to: action, open type, url, apk name, activity, package and
     * parameter, all read-only strings.
     */
    public static class Deeplink {
        private String action;
        private String openType;
        private String url;
        private String apkName;
        private String activity;
        private String packageName;
        private String parameter;

        public String getAction() {
            return action;
        }

        public String getOpenType() {
            return openType;
        }

        public String getUrl() {
            return url;
        }

        public String getApkName() {
            return apkName;
        }

        public String getActivity() {
            return activity;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getParameter() {
            return parameter;
        }
    }
}
