package com.lorvirel.edu.tvplayer.bean;

import android.os.Bundle;

/**
 * One entry of the old player's "guess you like" panel: type 5 is an ad image, 4 and 6 do nothing
 * on click, any other type opens action with bundle.
 */
public class RecommendBean {
    public int type;
    public String name;
    public String imageUrl;
    public String action;
    public Bundle bundle;
    public String playUrl;
}
