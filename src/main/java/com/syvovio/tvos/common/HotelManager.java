/*
 * Keeps one lazily created HotelManager, built under double-checked locking on the class.
 */
package com.syvovio.tvos.common;

import com.syvovio.tvos.service.ITVService;

/**
 * Hotel mode settings of the TV.
 */
public class HotelManager {
    private static HotelManager _hotelManager = null;

    /**
     * The service argument plays no part in construction, so every caller gets the same instance
     * whatever service it passes.
     */
    protected static HotelManager getInstance(ITVService service) {
        if (_hotelManager == null) {
            synchronized (HotelManager.class) {
                if (_hotelManager == null) {
                    _hotelManager = new HotelManager();
                }
            }
        }
        return _hotelManager;
    }

    private HotelManager() {
    }
}
