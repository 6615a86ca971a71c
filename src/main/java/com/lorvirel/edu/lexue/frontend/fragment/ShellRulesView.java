/*
 * Single-method view contract whose implementers receive a URL string through loadUrl.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

public interface ShellRulesView {
    public void loadUrl(String url);
}
