package com.lorvirel.edu.tvplayer.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view; the cache folder name is kept for the callers and Glide keeps
 * its own cache.
 */
public class ImageDownloader {
    private final Context mContext;

    public ImageDownloader(Context context, String cacheDir) {
        mContext = context;
    }

    public void download(String url, ImageView imageView) {
        Glide.with(mContext).load(url).into(imageView);
    }
}
