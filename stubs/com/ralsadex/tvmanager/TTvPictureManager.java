// Stand-in for the vendor TV middleware (com.ralsadex.tvmanager), which no registry serves:
// the panel size is the size of the default display.
package com.ralsadex.tvmanager;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ralsadex.tvmanager.vo.PanelProperty;

public class TTvPictureManager {
    private final Context mContext;

    private TTvPictureManager(Context context) {
        mContext = context;
    }

    public static TTvPictureManager getInstance(Context context) {
        return new TTvPictureManager(context);
    }

    public PanelProperty getPanelWidthHeight() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        PanelProperty panel = new PanelProperty();
        panel.width = dm.widthPixels;
        panel.height = dm.heightPixels;
        return panel;
    }
}
