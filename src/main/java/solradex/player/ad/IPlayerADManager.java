/*
 * Contract for playing an ad position and reading back the ad and position being played.
 */
package solradex.player.ad;

import solradex.player.model.IAD;
import solradex.player.model.IADPosition;

public interface IPlayerADManager {
    void playAD(IADPosition adPosition);
    IAD getPlayingAD();
    IADPosition getPlayingADPosition();
}
