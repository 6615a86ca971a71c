package com.ju.api.component;

/**
 * Base of a component's environment: it keeps the component context it was built with.
 */
public abstract class AbsEnv implements IEnv {
    protected IComponentContext componentContext;

    public AbsEnv(IComponentContext componentContext) {
        this.componentContext = componentContext;
    }
}
