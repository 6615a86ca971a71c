/*
 * Contract that looks up a Bitmap for a url and hands it back through DataBack instead of a return
 * value.
 */
package com.lorvirel.edu.tvplayer.provider;

import android.graphics.Bitmap;

public interface IVideoSubjectProvider {
    interface DataBack {
        void feedback(Bitmap b);

    }
    void requestVideoSubject(String url, DataBack dataBack);
}
