/*
 * Gives each name a fixed int id, from 0 for _all up to 13 for poster, so other code can refer to
 * these names by number rather than by string.
 */
package com.lorvirel.edu.lexue.frontend;

public class BR {
  public static final int _all = 0;

  public static final int isDeleting = 1;

  public static final int nestBind = 2;

  public static final int data = 3;

  public static final int newAction = 4;

  public static final int contentName = 5;

  public static final int posterTitle = 6;

  public static final int onRecyclerCall = 7;

  public static final int view = 8;

  public static final int viewModel = 9;

  public static final int position = 10;

  public static final int state = 11;

  public static final int linkerView = 12;

  public static final int poster = 13;
}
