/*
 * Checked TVCommonException subtype; built only through the implicit constructor, leaving message
 * null.
 */
package com.syvovio.tvos.common.exception;

public class IllegalValueException extends TVCommonException {
}
