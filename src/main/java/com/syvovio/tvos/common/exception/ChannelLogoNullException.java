/*
 * Checked TVCommonException subtype; only the implicit no-argument constructor exists, so
 * getMessage is null.
 */
package com.syvovio.tvos.common.exception;

public class ChannelLogoNullException extends TVCommonException {
}
