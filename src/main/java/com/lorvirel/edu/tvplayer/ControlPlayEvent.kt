/*
 * Event object that carries one integer option.
 */
package com.lorvirel.edu.tvplayer

class ControlPlayEvent(val option: Int)
