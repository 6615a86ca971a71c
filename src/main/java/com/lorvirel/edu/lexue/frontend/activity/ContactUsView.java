/*
 * Callback the contact screen implements to receive the URL of the image it displays.
 */
package com.lorvirel.edu.lexue.frontend.activity;

public interface ContactUsView {
    void loadImage(String url);
}
