package com.syvovio.tvos.common;

import com.syvovio.tvos.service.ITVService;

/**
 * Hands out the one PlayerImpl as an ISourceManager.
 */
public class SourceManagerImplProxy {

    public ISourceManager getPlayerImplInstance(ITVService service) {
        return TVPlayerImplProxy.getPlayerImpl(this, service);
    }
}
