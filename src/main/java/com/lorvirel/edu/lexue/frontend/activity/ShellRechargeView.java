/*
 * Contract with a single callback for loading the shell count.
 */
package com.lorvirel.edu.lexue.frontend.activity;

public interface ShellRechargeView {
    void loadShellCount();
}
