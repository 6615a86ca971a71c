/*
 * Checked TVCommonException subtype; only the implicit no-argument constructor, hence null
 * message.
 */
package com.syvovio.tvos.common.exception;

public class SourcePipNotSupException extends TVCommonException {
}
