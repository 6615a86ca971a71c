/*
 * Creates one shared instance on the first getInstance call, through the nested holder class, and
 * loads typefaces from app assets.
 */
package pay.core;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class FontLoader {
    public static class InstanceHolder {
        private static FontLoader INSTANCE = new FontLoader();
    }

    public static FontLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }
    private FontLoader() {}

    public Typeface loadTypeface(final AssetManager am, final String fontName) {
        try {
            return Typeface.createFromAsset(am, fontName);
        } catch (Throwable t) {
            // Any failure, such as a missing asset, returns null.
            return null;
        }
    }
}
