/*
 * Describes one playable address: its id, url, duration, UrlSource, watermark, Definition and
 * parse parameters. url and watermark are the only values with setters.
 */
package solradex.player.model;

import solradex.player.definition.Definition;
import solradex.player.parser.IUrlProviderParams;
import solradex.player.watermark.IWatermark;

public interface IVideoUrl {
    String getId();

    String getUrl();

    void setUrl(String url);

    long getDuration();

    UrlSource getSource();

    IWatermark getWatermark();

    void setWatermark(IWatermark watermark);

    Definition getDefinition();

    IUrlProviderParams getParseParams();

    Object getExtra();
}
