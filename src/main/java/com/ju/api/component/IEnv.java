package com.ju.api.component;

/**
 * A component's environment values, looked up by component name.
 */
public interface IEnv {
}
