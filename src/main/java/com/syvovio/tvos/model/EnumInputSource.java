package com.syvovio.tvos.model;

/**
 * The TV's input sources; E_INPUT_SOURCE_NONE closes the list of real sources.
 */
public enum EnumInputSource {
    E_INPUT_SOURCE_ATV, E_INPUT_SOURCE_DTV, E_INPUT_SOURCE_CVBS, E_INPUT_SOURCE_VGA, E_INPUT_SOURCE_VGA2,
    E_INPUT_SOURCE_HDMI, E_INPUT_SOURCE_NONE
}
