package com.syvovio.tvos.common;

import com.syvovio.tvos.model.EnumResource;

/**
 * Player resource of the TV: taken and given back between the applications that play.
 */
public interface IResourceManager {
    public interface IResourceListener {
        public void onResourceLose();
    }

    boolean requestResource(EnumResource rscType, String name);

    boolean releaseResource();

    int requestSpecResource(int resourceId, int timeoutInMs);

    int releaseSpecResource(int resourceId, int timeoutInMs);

    boolean registerResourceListener(IResourceManager.IResourceListener listener);

    boolean unRegisterResourceListener(IResourceManager.IResourceListener listener);
}
