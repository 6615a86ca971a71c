/*
 * Empty Serializable type: it declares no fields, so instances carry nothing.
 */
package com.syvovio.tvos.model;

import java.io.Serializable;

public class CaptureWindowInfo implements Serializable {
}
