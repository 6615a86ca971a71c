package com.syvovio.tvos.model;

/**
 * One TV application of the TV OS configuration (res/xml/tvos_tvapp_config.xml): the app called
 * strName (the count-th of that name), how it is started, and the key and input source it serves.
 */
public class TvosTvAppConfigXmlInfo {
    public String strName;
    public int iCount;
    public String strPackageName;
    public String strMainActivity;
    public String strService;
    public boolean bStartByActivity;
    public int iKeyCode;
    public EnumInputSource eInputSource;
    public ENUMPlayerScenes ePlayerSense;
}
