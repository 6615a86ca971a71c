/*
 * Public fields describing an action: the target package and class, an action and behavior string,
 * and a list of typed key-value extras.
 */
package com.lorvirel.edu.lexue.frontend.models;

import java.util.List;

public class ActionModel {
    public String action;
    public String behavior;
    public String className;
    public List<ExtraModel> extra_map;
    public String packageName;

    public static class ExtraModel {
        public String key;
        public String type;
        public String value;
    }
}
