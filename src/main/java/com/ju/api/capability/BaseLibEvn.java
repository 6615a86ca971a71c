/*
 * Holds three process-wide service slots: device abilities, resource access and the component
 * context helper. Each setter fills its slot only while it is still empty, and each getter fills
 * an empty slot with a default. So a custom implementation must be set before the first get of
 * that slot, or it is silently ignored. The device and resource defaults are built inline; the
 * helper default is loaded by reflection and may be null.
 */
package com.ju.api.capability;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ju.api.annotation.JuMethodAnnotation;

import java.lang.reflect.Method;

public class BaseLibEvn {
    /**
     * Set once, by either setDeviceAbility or the first getDeviceAbility, and never replaced after
     * that.
     */
    private static IDeviceAbility sDeviceAbility;
    /**
     * Set once, by either setResourceManager or the first getResourceManager.
     */
    private static IResourceManager sResourceManager;
    /**
     * Stays null after a failed default lookup, so the next get tries again.
     */
    private static IComponentContextHelper sComponentContextHelper;

    @JuMethodAnnotation(description = "获取设备能力", parameters = "", returnDes = "设备能力")
    public static IDeviceAbility getDeviceAbility() {
        // Checks once without the lock, then again inside it, so only one thread installs the
        // default.
        if (null == sDeviceAbility) {
            synchronized (BaseLibEvn.class) {
                if (null == sDeviceAbility) {
                    // Default: no voice, no loading animation, and reports a low-memory
                    // configuration.
                    sDeviceAbility = new IDeviceAbility() {
                        @Override
                        public boolean supportVoice() {
                            return false;
                        }

                        @Override
                        public boolean supportPlayLoadingAnimator() {
                            return false;
                        }

                        @Override
                        public boolean isLowMemoryConfiguration() {
                            return true;
                        }

                    };
                }
            }
        }
        return sDeviceAbility;
    }

    @JuMethodAnnotation(description = "设置设备能力", parameters = "deviceAbility : 设备能力", returnDes = "")
    public static void setDeviceAbility(IDeviceAbility deviceAbility) {
        // Ignores the argument once any value is present, including the default; passing null
        // leaves the slot empty.
        if (null == sDeviceAbility) {
            synchronized (BaseLibEvn.class) {
                if (null == sDeviceAbility) {
                    sDeviceAbility = deviceAbility;
                }
            }
        }
    }

    @JuMethodAnnotation(description = "获取资源管理器", parameters = "", returnDes = "资源管理器")
    public static IResourceManager getResourceManager() {
        if (null == sResourceManager) {
            synchronized (BaseLibEvn.class) {
                if (null == sResourceManager) {
                    // Default manager that uses the given context directly; only fetchIdOfPlugin
                    // looks anything up by name.
                    sResourceManager = new IResourceManager() {
                        @Override
                        public Resources getResources(Context defaultContext) {
                            // A null context gives null resources rather than an exception.
                            return defaultContext != null ? defaultContext.getResources() : null;
                        }

                        @Override
                        public View inflate(Context pluginContext, int layoutId, ViewGroup root) {
                            return LayoutInflater.from(pluginContext).inflate(layoutId, root);
                        }

                        @Override
                        public View inflate(Context pluginContext, int layoutId, ViewGroup root, boolean attachToRoot) {
                            return LayoutInflater.from(pluginContext).inflate(layoutId, root, attachToRoot);
                        }

                        @Override
                        public int fetchIdOfPlugin(Context pluginContext, String name, String type, int defaultId) {
                            // A context loaded by this library's own class loader keeps defaultId;
                            // only a context from another loader is searched by name in its own
                            // package.
                            if (pluginContext == null || pluginContext.getClassLoader() == BaseLibEvn.class.getClassLoader()) {
                                return defaultId;
                            } else {
                                // getIdentifier returns 0 when no resource of that name and type
                                // exists in the package.
                                return pluginContext.getResources().getIdentifier(name, type, pluginContext.getPackageName());
                            }
                        }

                        // Styleable lookups are not resolved by name here; both methods simply
                        // return the supplied default.
                        @Override
                        public Integer fetchStyleableIntArrayIndex(Context pluginContext, String name, String type, int defaultIndex) {
                            return defaultIndex;
                        }

                        @Override
                        public int[] fetchStyleableIntArray(Context pluginContext, String name, String type, int[] defaultArray) {
                            return defaultArray;
                        }

                        @Override
                        public Context getContext(Context defaultContext) {
                            return defaultContext;
                        }
                    };
                }
            }
        }
        return sResourceManager;
    }

    @JuMethodAnnotation(description = "设置资源管理器", parameters = "resourceManager : 资源上下文", returnDes = "")
    public static void setResourceManager(IResourceManager resourceManager) {
        // Same first-set-wins rule as setDeviceAbility.
        if (null == sResourceManager) {
            synchronized (BaseLibEvn.class) {
                if (null == sResourceManager) {
                    sResourceManager = resourceManager;
                }
            }
        }
    }

    @JuMethodAnnotation(description = "获取组件上下文帮助", parameters = "", returnDes = "组件上下文帮助")
    public static IComponentContextHelper getComponentContextHelper() {
        if (null == sComponentContextHelper) {
            synchronized (BaseLibEvn.class) {
                if (null == sComponentContextHelper) {
                    // May store null; the outer check then fails again on the next call, and the
                    // lookup is retried.
                    sComponentContextHelper = createDefaultHelper();
                }
            }
        }
        return sComponentContextHelper;
    }

    private static IComponentContextHelper createDefaultHelper() {
        IComponentContextHelper helper = null;
        try {
            // Loads and initialises the implementing class by name through this class's loader,
            // then calls its public static getInstance with no receiver.
            Class<?> clazz = Class.forName("com.ju.api.capability.ComponentContextHelper", true,
                    BaseLibEvn.class.getClassLoader());
            Method method = clazz.getMethod("getInstance");
            // A result that is not an IComponentContextHelper throws ClassCastException, which is
            // caught below.
            helper = (IComponentContextHelper) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("BaseLibEvn", "createDefaultHelper(), " + e);
        }
        return helper;
    }

    @JuMethodAnnotation(description = "设置组件上下文帮助", parameters = "IComponentContextHelper : 组件上下文帮助", returnDes = "")
    public static void setComponentContextHelper(IComponentContextHelper helper) {
        // First set wins, as above; after a successful default lookup this call has no effect.
        if (null == sComponentContextHelper) {
            synchronized(BaseLibEvn.class) {
                if (null == sComponentContextHelper) {
                    sComponentContextHelper = helper;
                }
            }
        }
    }
}
