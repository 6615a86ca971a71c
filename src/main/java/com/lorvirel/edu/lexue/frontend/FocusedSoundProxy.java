package com.lorvirel.edu.lexue.frontend;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.utils.SoundUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps a focus, selection or click listener so that the focus sound plays before the listener
 * runs: on onFocusChange with focus gained, on onItemSelected and on onItemClick.
 */
public class FocusedSoundProxy implements InvocationHandler {
    private Object mTarget;
    private Context mContext;

    /**
     * Returns a proxy implementing every interface of listener.
     */
    public Object bind(Object listener, Context context) {
        mTarget = listener;
        mContext = context;
        return Proxy.newProxyInstance(listener.getClass().getClassLoader(), listener.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        boolean gainedFocus = "onFocusChange".equals(name) && args != null && args.length > 1 && Boolean.TRUE.equals(args[1]);
        if (gainedFocus || "onItemSelected".equals(name) || "onItemClick".equals(name)) {
            SoundUtil.getInstance(mContext).playSound();
        }
        return method.invoke(mTarget, args);
    }
}
