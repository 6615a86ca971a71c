/*
 * One hot or popular item: a pid with two images, img2 and img3, all read-only.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class HotOrPopularModel {
    private String img2;
    private String img3;
    private String pid;

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getPid() {
        return pid;
    }
}
