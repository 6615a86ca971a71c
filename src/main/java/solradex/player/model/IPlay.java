/*
 * A video, its series list and the index of the series being played.
 */
package solradex.player.model;

import java.util.List;

public interface IPlay {

    IVideo getVideo();

    List<IVideoSeries> getVideoSeries();

    int getPlayIndex();

    void setPlayIndex(int playIndex);

    Object getExtra();
}
