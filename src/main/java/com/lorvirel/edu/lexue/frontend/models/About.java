/*
 * A plain pair of text values, left and right, with getters and setters and no logic. Both start
 * null.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class About {
    private String left;
    private String right;

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
