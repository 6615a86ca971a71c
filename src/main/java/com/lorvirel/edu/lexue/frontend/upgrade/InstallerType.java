/*
 * Integer codes for install routes; packageInstallerType returns INSTALLER_TYPE_TCL or
 * INSTALLER_TYPE_SYS.
 */
package com.lorvirel.edu.lexue.frontend.upgrade;

public class InstallerType {
    public static final int INSTALLER_TYPE_NONE = 0;
    public static final int INSTALLER_TYPE_HUAN = 1;
    public static final int INSTALLER_TYPE_TCL = 2;
    public static final int INSTALLER_TYPE_SYS = 3;
}
