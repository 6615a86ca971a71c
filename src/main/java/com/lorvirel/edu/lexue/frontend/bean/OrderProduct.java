package com.lorvirel.edu.lexue.frontend.bean;

/**
 * A saved order (su_saveOrder): its number, which the shell or Huan pay then pays.
 */
public class OrderProduct {
    public String orderNum;
}
