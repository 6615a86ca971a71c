package com.lorvirel.edu.lexue.frontend.app;

/**
 * 用于判断 Flavors 的工具类
 * <p>
 * 用于 Activity, Application 等里面，如果你想针对某个 Flavors 动态标记当前行为则可引用。
 */
public class Flavors {

    /**
     * 性能测试环境
     */
    public static final String FLAVOR_PERFORMANCE_TEST = "pt";
}
