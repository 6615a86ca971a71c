/*
 * Exposes the app's custom broadcast permission name as a nested string constant.
 */
package com.lorvirel.edu.lexue.frontend;

public final class Manifest {
  public static final class permission {
    public static final String BROADCAST = "com.lorvirel.edu.lexue.frontend.permissions.BROADCAST";
  }
}
