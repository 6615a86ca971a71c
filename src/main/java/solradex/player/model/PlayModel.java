/*
 * Bundles a video with its list of series and the index of the series being played, built through
 * the nested Builder. The play index is the only field that can change after build. Both its
 * getter and setter log the value at debug level under the PlayerManager tag, so index reads and
 * writes can be followed in the log.
 */
package solradex.player.model;

import android.util.Log;

import java.util.List;

import solradex.player.logging.PLog;
import solradex.player.utils.Preconditions;

public class PlayModel implements IPlay {
    private final IVideo videoModel;
    private final List<IVideoSeries> seriesModels;
    private int playIndex;
    private final Object extra;

    public PlayModel(Builder builder) {
        this.videoModel = builder.videoModel;
        this.seriesModels = builder.seriesModels;
        this.playIndex = builder.playIndex;
        this.extra = builder.extra;
    }

    @Override
    public IVideo getVideo() {
        return this.videoModel;
    }

    @Override
    public List<IVideoSeries> getVideoSeries() {
        return this.seriesModels;
    }

    @Override
    public int getPlayIndex() {
        // The isLoggable check keeps the string concatenation from running when debug logging is
        // off.
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#------resume-----getPlayIndex-------->>>>>playIndex:" + playIndex);
        }
        return playIndex;
    }

    @Override
    public void setPlayIndex(int playIndex) {

        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#-----resume------setPlayIndex-------->>>>>playIndex:" + playIndex);
        }
        // Any int is accepted; the model does not compare it with the size of the series list, so
        // callers must keep it in range.
        this.playIndex = playIndex;
    }

    @Override
    public Object getExtra() {
        return this.extra;
    }

    /**
     * videoModel and seriesModels pass through Preconditions.checkNotNull when set. However, build
     * does not require either setter to have been called, and playIndex defaults to 0, the first
     * series.
     */
    public static class Builder {
        private IVideo videoModel;
        private List<IVideoSeries> seriesModels;
        private int playIndex;
        private Object extra;

        public Builder setVideoModel(IVideo videoModel) {
            this.videoModel = Preconditions.checkNotNull(videoModel);
            return this;
        }

        public Builder setVideoSeriesModel(List<IVideoSeries> seriesModels) {
            this.seriesModels = Preconditions.checkNotNull(seriesModels);
            return this;
        }

        public Builder setPlayIndex(int playIndex) {
            this.playIndex = playIndex;
            return this;
        }

        public Builder setExtra(Object object) {
            this.extra = object;
            return this;
        }

        public PlayModel build() {
            return new PlayModel(this);
        }
    }
}
