// Stand-in for the TvRecyclerView library's FocusBorder (com.owen:tv-recyclerview), which no registry serves: only the members the project calls.
package com.owen.tvrecyclerview.focus;

import android.view.View;

/** A border drawn around the focused view, scaled with it. */
public interface FocusBorder {

    void onFocus(View focusView, Options options);

    class Options {
        public final float scaleX;
        public final float scaleY;
        public final float bordersScale;

        Options(float scaleX, float scaleY, float bordersScale) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.bordersScale = bordersScale;
        }
    }

    class OptionsFactory {
        public static Options get(float scaleX, float scaleY) {
            return get(scaleX, scaleY, 1f);
        }

        public static Options get(float scaleX, float scaleY, float bordersScale) {
            return new Options(scaleX, scaleY, bordersScale);
        }
    }
}
