package com.ju.api.component;

/**
 * The API one component offers to the others, looked up by component name.
 */
public interface IComponentApi {
}
