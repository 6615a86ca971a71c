package com.syvovio.tvos.common;

import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.service.ITVService;

import java.lang.reflect.Method;

/**
 * Hands out the one PlayerImpl as an ITVPlayer. PlayerImpl.getInstance is protected and answers
 * only the proxy classes it names, so each proxy reaches it with itself as the key.
 */
public class TVPlayerImplProxy {

    public ITVPlayer getPlayerImplInstance(ITVService service) {
        return getPlayerImpl(this, service);
    }

    public static PlayerImpl getPlayerImpl(Object proxy, ITVService service) {
        try {
            Method getInstance = PlayerImpl.class.getDeclaredMethod("getInstance", Object.class, ITVService.class);
            getInstance.setAccessible(true);
            return (PlayerImpl) getInstance.invoke(null, proxy, service);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
