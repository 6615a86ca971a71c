/*
 * Attaches a required description and an optional parameters text, empty by default, to a
 * constructor; kept in the class file only and not readable by reflection at runtime.
 */
package com.ju.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能, 给类构造函数提供描述, 为了扫描方法的说明
 */
@Retention(RetentionPolicy.CLASS)     //注定了此注解应用在何时
@Target(ElementType.CONSTRUCTOR) //注定了注解应用在什么上面, 构造函数
public @interface JuConstructorAnnotation {
    String description();
    String parameters() default "";
}
