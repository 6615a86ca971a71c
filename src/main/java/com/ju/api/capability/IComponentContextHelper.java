/*
 * Looks up per-component objects by component name: its context, its environment and its public
 * API. The caller chooses the return types of the two generic lookups, and they are not checked
 * here.
 */
package com.ju.api.capability;

import com.ju.api.annotation.JuMethodAnnotation;
import com.ju.api.component.IComponentApi;
import com.ju.api.component.IComponentContext;
import com.ju.api.component.IEnv;

public interface IComponentContextHelper {
    @JuMethodAnnotation(description = "获取组件上下文", parameters = "", returnDes = "组件上下文")
    IComponentContext getComponentContext(String name);

    @JuMethodAnnotation(description = "获取环境变量", parameters = "", returnDes = "T")
    <T extends IEnv> T getEnv(String name);

    @JuMethodAnnotation(description = "获取组件上下文", parameters = "", returnDes = "组件上下文")
    <T extends IComponentApi> T getComponentApi(String name);
}
