/*
 * Empty holder class; it declares no members.
 */
package com.lorvirel.edu.lexue.frontend.bindingUtils;

public class BindingConverters {
}
