/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorvirel.edu.lexue.frontend;

public class DataBindingInfo {}
