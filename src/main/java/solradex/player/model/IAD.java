/*
 * Read access to one ad's settings, with setADUrl the only mutator; ADModel implements it and
 * IADPosition lists hold it.
 */
package solradex.player.model;

import android.view.View;

import solradex.player.ad.ADTypeModel;

public interface IAD {

    String getADId();

    int getADPosition();

    int getADDuration();

    String getADUrl();

    void setADUrl(String adUrl);

    boolean canClosed();

    int canClosedTime();

    ADTypeModel getADType();

    View getADView();

    Object getExtra();
}
