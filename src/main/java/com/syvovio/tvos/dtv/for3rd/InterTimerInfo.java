/*
 * Empty Serializable type: no fields, so a serialized instance carries no state.
 */
package com.syvovio.tvos.dtv.for3rd;

import java.io.Serializable;

public class InterTimerInfo implements Serializable {
}
