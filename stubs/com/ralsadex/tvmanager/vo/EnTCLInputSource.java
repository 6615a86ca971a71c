// Stand-in value type of the vendor TV middleware (com.ralsadex.tvmanager), which no registry serves.
package com.ralsadex.tvmanager.vo;

public enum EnTCLInputSource {
    EN_TCL_ATV, EN_TCL_DTV, EN_TCL_HDMI1, EN_TCL_STORAGE
}
