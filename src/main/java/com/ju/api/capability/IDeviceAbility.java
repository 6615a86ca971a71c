/*
 * Reports three device flags: voice support, loading animation support and low-memory
 * configuration.
 */
package com.ju.api.capability;

/**
 * 获取设备能力
 */
public interface IDeviceAbility {
    boolean supportVoice();

    boolean supportPlayLoadingAnimator();

    boolean isLowMemoryConfiguration();
}
