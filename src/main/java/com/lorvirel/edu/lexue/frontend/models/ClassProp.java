/*
 * Holds one name, readable only through its getter. It is null until filled.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class ClassProp {
    private String name;

    public String getName() {
        return name;
    }
}
