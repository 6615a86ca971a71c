/*
 * Three resource kinds, ordinals 0 to 2; their order fixes each ordinal.
 */
package com.syvovio.tvos.model;

public enum EnumResource {
    CH_RESOURCE_ATV, CH_RESOURCE_NET, CH_RESOURCE_OTHER
}
