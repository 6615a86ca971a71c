// Stand-in for the vendor ethernet manager (com.ralsadex.net.ethernet), which no registry serves.
package com.ralsadex.net.ethernet;

public class EthernetManager {
    private static final EthernetManager INSTANCE = new EthernetManager();

    public static EthernetManager getInstance() {
        return INSTANCE;
    }

    public EthernetDevInfo getSavedConfig() {
        return new EthernetDevInfo();
    }
}
