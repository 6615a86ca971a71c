package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;

/**
 * One episode of a package: its id, name and play address.
 */
public class Media implements Serializable {
    public String mid;
    public String name;
    public String playURL;
}
