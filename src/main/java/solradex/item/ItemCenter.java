package solradex.item;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Global switches for how item presenters load their images with Glide.
 */
public class ItemCenter {
    public static DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public static boolean skipMemoryCache = false;
    /** When true, images load at their own size instead of the host view's size. */
    public static boolean useOriginalImageSize = false;
}
