/*
 * Callback with a single required hook that runs when an animation ends.
 */
package com.lorvirel.edu.lexue.frontend.callback;

public abstract class ShellFlyCallBack {
    public abstract void onAnimationEnd();
}
