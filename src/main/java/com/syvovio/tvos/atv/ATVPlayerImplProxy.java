package com.syvovio.tvos.atv;

import com.syvovio.tvos.common.TVPlayerImplProxy;
import com.syvovio.tvos.service.ITVService;

/**
 * Hands out the one PlayerImpl as an IATVPlayer.
 */
public class ATVPlayerImplProxy {

    public IATVPlayer getPlayerImplInstance(ITVService service) {
        return TVPlayerImplProxy.getPlayerImpl(this, service);
    }
}
