// Stand-in for the vendor TV middleware (com.ralsadex.tvmanager), which no registry serves:
// no tuner, so no programme guide events.
package com.ralsadex.tvmanager;

import android.content.Context;

import com.ralsadex.tvmanager.vo.EnTCLEpgDescriptionType;
import com.ralsadex.tvmanager.vo.PresentFollowingEventInfo;

public class TTvEpgManager {
    private static final TTvEpgManager INSTANCE = new TTvEpgManager();

    public static TTvEpgManager getInstance(Context context) {
        return INSTANCE;
    }

    public PresentFollowingEventInfo getPresentFollowingEventInfo(int programIndex, boolean present,
            EnTCLEpgDescriptionType type) {
        return new PresentFollowingEventInfo();
    }
}
