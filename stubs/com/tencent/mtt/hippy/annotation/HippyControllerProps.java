// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: marks a view property setter.
package com.tencent.mtt.hippy.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HippyControllerProps {
    String STRING = "string";
    String NUMBER = "number";
    String BOOLEAN = "boolean";
    String MAP = "map";

    String name();

    String defaultType() default STRING;
}
