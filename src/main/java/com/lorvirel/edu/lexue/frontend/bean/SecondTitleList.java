/*
 * Wraps the subclasses of one class, as ClassInfo entries, behind a getter.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The subclasses of a class.
 */
public class SecondTitleList implements Serializable {
    public List<ClassInfo> info;

    public List<ClassInfo> getInfo() {
        return info;
    }
}
