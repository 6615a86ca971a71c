/*
 * Checked TVCommonException subtype with only the implicit constructor; its message is always
 * null.
 */
package com.syvovio.tvos.common.exception;

public class ChannelNameNullException extends TVCommonException {
}
