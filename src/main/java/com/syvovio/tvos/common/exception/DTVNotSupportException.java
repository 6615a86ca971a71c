/*
 * Checked TVCommonException subtype; its sole constructor is implicit, so it carries no message.
 */
package com.syvovio.tvos.common.exception;

public class DTVNotSupportException extends TVCommonException {
}
