/*
 * Marks a type (class, interface, enum or annotation) with a required description string; kept in
 * the class file but not visible to reflection at runtime.
 */
package com.ju.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能, 给类提供描述, 为了扫描类的说明
 */
@Retention(RetentionPolicy.CLASS)     //注定了此注解应用在何时
@Target(ElementType.TYPE) //注定了注解应用在什么上面, 接口、类、枚举、注解
public @interface JuClassAnnotation {
    String description();
}
