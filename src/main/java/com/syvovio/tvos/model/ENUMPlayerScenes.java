/*
 * Four player scenes; TvosTvAppConfigXmlInfo.ePlayerSense holds one per configured app.
 */
package com.syvovio.tvos.model;

public enum ENUMPlayerScenes {
    EN_PLAYER_SCENES_ATV, EN_PLAYER_SCENES_DTV, EN_PLAYER_SCENES_MMP, EN_PLAYER_SCENES_OTHER
}
