package com.lorvirel.edu.lexue.frontend.utils

// The screens also call the ExtUtils conversions as plain functions of the value.

fun getInt(value: String?, default: Int): Int = value.getInt(default)

fun getBoolean(value: String?): Boolean = value.getBoolean()

fun getBoolean(value: String?, default: Boolean): Boolean = value.getBoolean(default)
