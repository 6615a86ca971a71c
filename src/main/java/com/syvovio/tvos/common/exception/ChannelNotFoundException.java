/*
 * Checked TVCommonException subtype; no message is set, as only the default constructor exists.
 */
package com.syvovio.tvos.common.exception;

public class ChannelNotFoundException extends TVCommonException {
}
