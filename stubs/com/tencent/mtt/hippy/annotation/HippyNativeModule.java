// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: marks a class or member for pages.
package com.tencent.mtt.hippy.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface HippyNativeModule {
    String name();
}
