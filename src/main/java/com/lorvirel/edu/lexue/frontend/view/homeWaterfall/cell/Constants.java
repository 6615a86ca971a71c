/*
 * Keys for a series' extra map; KEY_VIDEO_ASSETS holds its MediaModel.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell;

public class Constants {

    public static final String KEY_VIDEO_ASSETS = "videoAssets";
    public static final String KEY_IMAGE_URL = "imageUrl";

}
