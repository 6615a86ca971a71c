/*
 * Checked TVCommonException subtype with no declared constructor, so getMessage returns null.
 */
package com.syvovio.tvos.common.exception;

public class SourceNotFoundException extends TVCommonException {
}
