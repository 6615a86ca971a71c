// Stand-in for the vendor TV middleware (com.ralsadex.tvmanager), which no registry serves:
// no tuner: no programme and frequency 0.
package com.ralsadex.tvmanager;

import android.content.Context;

import com.ralsadex.tvmanager.vo.ProgramInfo;

public class TTvChannelManager {
    private static final TTvChannelManager INSTANCE = new TTvChannelManager();

    public static TTvChannelManager getInstance(Context context) {
        return INSTANCE;
    }

    public ProgramInfo getCurrentProgramInfo() {
        return new ProgramInfo();
    }

    public int atvGetCurrentFrequency() {
        return 0;
    }
}
