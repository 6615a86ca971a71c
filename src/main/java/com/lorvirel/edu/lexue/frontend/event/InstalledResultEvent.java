/*
 * Pairs a package name with a success flag in public mutable fields, both set at construction.
 */
package com.lorvirel.edu.lexue.frontend.event;

public class InstalledResultEvent {
    public String packageName;
    public boolean isSuuceed;

    public InstalledResultEvent(String packageName, boolean isSuuceed) {
        this.packageName = packageName;
        this.isSuuceed = isSuuceed;
    }
}
