package com.ju.api.component;

/**
 * The context a component is handed by the component framework; looked up by component name.
 */
public interface IComponentContext {
}
