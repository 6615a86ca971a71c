/*
 * Base for per-component helpers. A subclass names its component through getComponentName, and
 * each lookup forwards that name, or a given one, to the shared helper from BaseLibEvn. Nothing is
 * cached here, so every call goes back to that helper.
 */
package com.ju.api.capability;

import com.ju.api.annotation.JuMethodAnnotation;
import com.ju.api.component.AbsEnv;
import com.ju.api.component.IComponentApi;
import com.ju.api.component.IComponentContext;

/**
 * T is the component's environment type, which getEnv hands back.
 */
public abstract class AbsComponentContextHelper<T extends AbsEnv> {
    @JuMethodAnnotation(description = "获取组件上下文", parameters = "", returnDes = "组件上下文")
    public IComponentContext getComponentContext() {
        // If no helper was set and the default lookup failed, getComponentContextHelper returns
        // null and this throws NullPointerException.
        return BaseLibEvn.getComponentContextHelper().getComponentContext(getComponentName());
    }

    @JuMethodAnnotation(description = "获取组件环境变量", parameters = "", returnDes = "组件环境变量")
    public T getEnv() {
        // The helper's result is taken as T with no check here.
        return BaseLibEvn.getComponentContextHelper().getEnv(getComponentName());
    }

    @JuMethodAnnotation(description = "获取组件Api", parameters = "componentName : 组件名", returnDes = "组件Api")
    public <T extends IComponentApi> T getComponentApi(String componentName) {
        return BaseLibEvn.getComponentContextHelper().getComponentApi(componentName);
    }

    @JuMethodAnnotation(description = "获取组件名", parameters = "", returnDes = "")
    protected abstract String getComponentName();
}
