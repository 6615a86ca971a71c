// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the app's image loading for pages.
package com.tencent.mtt.hippy.adapter.image;

public abstract class HippyImageLoader {
    public abstract void destroyIfNeed();

    public abstract void fetchImage(String url, Callback requestCallback, Object param);

    public interface Callback {
        void onRequestStart(HippyDrawable drawable);

        void onRequestSuccess(HippyDrawable drawable);

        void onRequestFail(Throwable throwable, String source);
    }
}
