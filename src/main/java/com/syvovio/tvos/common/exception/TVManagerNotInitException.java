/*
 * Checked TVCommonException subtype; the implicit constructor is its only one, message null.
 */
package com.syvovio.tvos.common.exception;

public class TVManagerNotInitException extends TVCommonException {
}
