/*
 * Empty Serializable type: with no fields, instances carry no state.
 */
package com.syvovio.tvos.model;

import java.io.Serializable;

public class PanelInfo implements Serializable {
}
