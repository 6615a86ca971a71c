/*
 * Result of a PIP request: success is ordinal 0, not supported 1.
 */
package com.syvovio.tvos.model;

public enum EnumPipReturn {
    E_PIP_SUCCESS, E_PIP_NOT_SUPPORT
}
