// Stand-in value type of the vendor TV middleware (com.ralsadex.tvmanager), which no registry serves.
package com.ralsadex.tvmanager.vo;

public class VideoInfo {
    public int frameRate;
    public int hResolution;
    public int vResolution;
}
