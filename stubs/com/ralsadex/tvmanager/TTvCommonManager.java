// Stand-in for the vendor TV middleware (com.ralsadex.tvmanager), which no registry serves:
// a TV showing the Android source, with no video signal.
package com.ralsadex.tvmanager;

import android.content.Context;

import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.VideoInfo;

public class TTvCommonManager {
    private static final TTvCommonManager INSTANCE = new TTvCommonManager();

    public static TTvCommonManager getInstance(Context context) {
        return INSTANCE;
    }

    public EnTCLInputSource getCurrentInputSource() {
        return EnTCLInputSource.EN_TCL_STORAGE;
    }

    public VideoInfo getVideoInfo() {
        return new VideoInfo();
    }
}
