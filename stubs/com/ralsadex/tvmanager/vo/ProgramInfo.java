// Stand-in value type of the vendor TV middleware (com.ralsadex.tvmanager), which no registry serves.
package com.ralsadex.tvmanager.vo;

public class ProgramInfo {
    public int index;
}
