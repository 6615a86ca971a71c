/*
 * Adds an int corner value to the library's VideoMenuItem; corner starts at 0 and is read and
 * written only through its getter and setter.
 */
package com.lorvirel.edu.tvplayer.bean;

import huan.tv.menuview.MenuType;
import huan.tv.menuview.model.VideoMenuItem;

import org.jetbrains.annotations.Nullable;

public class VideoMenuListItem extends VideoMenuItem {
    private int corner;

    public VideoMenuListItem(@Nullable String info, MenuType menuType) {
        super(info, menuType);
    }

    public int getCorner() {
        return corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }
}
