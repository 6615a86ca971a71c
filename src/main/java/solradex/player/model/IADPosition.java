/*
 * Read access to an ad slot and its ad list, where extra is the one value callers may replace
 * after construction.
 */
package solradex.player.model;

import java.util.List;

import solradex.player.ad.ADLayoutParams;

public interface IADPosition {
    String getADPositionId();

    boolean support();

    List<IAD> getADList();

    ADLayoutParams getADLayoutParams();

    ADLayoutParams getADUILayoutParams();

    ADPositionType getADPositionType();

    Object getExtra();

    void setExtra(Object extra);
}
