/*
 * Hands out one shared BitmapLoader: the first call creates a GlideBitmapLoader and later calls
 * return that same instance.
 */
package com.lorvirel.edu.lexue.frontend.http.image;

public class BitmapHelp {
    private static BitmapLoader bitmapLoader;

    public static BitmapLoader loader() {
        if (bitmapLoader == null) {
            bitmapLoader = new GlideBitmapLoader();
        }
        return bitmapLoader;
    }
}
