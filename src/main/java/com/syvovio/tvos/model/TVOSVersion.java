/*
 * Serializable version pair holding public, mutable major and minor numbers.
 */
package com.syvovio.tvos.model;

import java.io.Serializable;

public class TVOSVersion implements Serializable {
    public int major;
    public int minor;

    public TVOSVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
