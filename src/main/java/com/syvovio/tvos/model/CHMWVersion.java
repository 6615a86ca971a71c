/*
 * Serializable type without fields, so serializing an instance carries no data across.
 */
package com.syvovio.tvos.model;

import java.io.Serializable;

public class CHMWVersion implements Serializable {
}
