/*
 * Attaches a required description to a field; with CLASS retention it stays in the compiled class
 * but not in runtime reflection.
 */
package com.ju.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能, 给类中的字段提供描述, 为了扫描字段的说明
 */
@Retention(RetentionPolicy.CLASS)     //注解应用在何时
@Target(ElementType.FIELD) //注解应用在什么上面, 字段
public @interface JuFieldAnnotation {
    String description();
}
