package com.syvovio.tvos.common;

import com.syvovio.tvos.service.ITVService;

/**
 * Hands out the one PlayerImpl as an IResourceManager.
 */
public class ResourceManagerImplProxy {

    public IResourceManager getPlayerImplInstance(ITVService service) {
        return TVPlayerImplProxy.getPlayerImpl(this, service);
    }
}
