// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: a loaded image.
package com.tencent.mtt.hippy.adapter.image;

import android.graphics.Bitmap;

public class HippyDrawable {
    private Bitmap mBitmap;

    public void setData(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getData() {
        return mBitmap;
    }
}
