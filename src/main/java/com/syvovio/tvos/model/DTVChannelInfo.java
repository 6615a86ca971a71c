package com.syvovio.tvos.model;

import com.syvovio.tvos.DTVM;

import java.io.Serializable;

/**
 * A DTV program as the TV managers hand it on: taken from the DTV middleware's channel.
 */
public class DTVChannelInfo implements Serializable {
    public DTVM.EnumServiceType meServiceType;

    public DTVChannelInfo(DTVM.DTVChannelInfo channel) {
        meServiceType = channel.meServiceType;
    }
}
