/*
 * Three window layouts whose ordinals run 0 to 2 in declared order.
 */
package com.syvovio.tvos.model;

public enum EnumPipMode {
    E_NORMAL_MODE, E_PIP_MODE, E_POP_MODE
}
