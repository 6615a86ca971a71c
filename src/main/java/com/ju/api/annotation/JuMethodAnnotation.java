/*
 * Documents a method with a required description plus optional parameter and return texts, both
 * empty by default; kept in class files only, not at runtime.
 */
package com.ju.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能, 给类中的方法提供描述, 为了扫描方法的说明
 */
@Retention(RetentionPolicy.CLASS)     //注定了此注解应用在何时
@Target(ElementType.METHOD) //注定了注解应用在什么上面, 方法
public @interface JuMethodAnnotation {
    String description();
    String parameters() default "";
    String returnDes() default "";
}
