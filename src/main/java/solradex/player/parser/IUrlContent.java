/*
 * Exposes a list of IVideoUrl entries as one unit of URL content.
 */
package solradex.player.parser;

import java.util.List;

import solradex.player.model.IVideoUrl;

public interface IUrlContent {

    List<IVideoUrl> getUrlList();


}
