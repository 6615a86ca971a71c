/*
 * A list of play addresses plus a settable index into it.
 */
package solradex.player.model;

import java.util.List;

public interface IPlayUrl {
    List<IVideoUrl> getUrlList();

    int getUrlIndex();

    void setUrlIndex(int index);
}
