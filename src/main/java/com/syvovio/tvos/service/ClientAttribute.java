package com.syvovio.tvos.service;

import com.syvovio.tvos.model.ChOsType.ENUMCallBackItem;

/**
 * What the service knows of one client process: whether it holds the player resource and which
 * callbacks it asked for.
 */
public class ClientAttribute {
    private final int mPid;
    private boolean mResourceSt;
    /** Shared with TVCallBack as the client's broadcast cookie, so later changes are seen there. */
    private final boolean[] mCallBackStatus = new boolean[ENUMCallBackItem.values().length];

    public ClientAttribute(int pid) {
        mPid = pid;
    }

    public void setResourceSt(boolean resourceSt) {
        mResourceSt = resourceSt;
    }

    public boolean getResourceSt() {
        return mResourceSt;
    }

    public void setCallBackStatus(ENUMCallBackItem item, boolean enabled) {
        mCallBackStatus[item.ordinal()] = enabled;
    }

    public boolean getCallBackStatus(ENUMCallBackItem item) {
        return mCallBackStatus[item.ordinal()];
    }

    public boolean[] getCallBackStatus() {
        return mCallBackStatus;
    }
}
