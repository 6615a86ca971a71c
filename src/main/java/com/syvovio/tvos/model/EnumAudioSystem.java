/*
 * Single-constant enum, so values() has length one, ordinal zero only.
 */
package com.syvovio.tvos.model;

public enum EnumAudioSystem {
    AUDIO_IGR_BILINGAL
}
