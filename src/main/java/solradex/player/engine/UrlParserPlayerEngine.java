/*
 * Resolves a series into playable URLs before playback. playSeries looks up a URL provider by the
 * series' provider type in the map read from the configuration at init, and asks it for content
 * asynchronously. On a non-empty URL list it stores a PlayUrlModel starting at index 0 on the
 * series and hands the series to the parent's playSeries. Each request is stamped with the current
 * time so callbacks from an earlier request can be dropped. Missing params, a missing provider,
 * empty content and a provider failure all end in the same parser error sent to listeners. init
 * must run first, since a null map sends every call that is not stopped to that error.
 */
package solradex.player.engine;

import android.util.Log;

import java.util.Map;

import solradex.player.logging.PLog;
import solradex.player.manager.PlayerConfiguration;
import solradex.player.model.IVideoSeries;
import solradex.player.model.PlayUrlModel;
import solradex.player.parser.IUrlContent;
import solradex.player.parser.IUrlProvider;
import solradex.player.parser.IUrlProviderParams;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerType;
import solradex.player.provider.IProvider;
import solradex.player.provider.ProviderType;

public abstract class UrlParserPlayerEngine extends WatermarkPlayerEngine {

    /**
     * Stamp of the latest provider request. It is passed to provide and compared with the tag in
     * callbacks; a later playSeries overwrites it, so a callback still carrying an older time is
     * discarded.
     */
    private long requestTime;
    private Map<ProviderType, IUrlProvider> urlProviderMap;

    public UrlParserPlayerEngine(PlayerEngineBuilder builder) {
        super(builder);
    }

    @Override
    public void init(PlayerConfiguration playerConfiguration) {
        super.init(playerConfiguration);
        // Keyed by provider type; a series whose type has no entry fails with the parser error and
        // is not played.
        this.urlProviderMap = playerConfiguration.getUrlParserList();
    }

    @Override
    public void playSeries(IVideoSeries videoSeries) {

        if (isStopped()) {
            return;
        }
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, "------------playSeries------->>>>" + videoSeries);
        }
        // The whole chain from series to provider params must be present before a provider can be
        // chosen; any null link reports the parser error at once.
        if (videoSeries == null
                || videoSeries.getUrlParser() == null
                || videoSeries.getUrlParser().getProviderParams() == null
                ) {

            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG, "###########################################################");
                PLog.e(TAG, "#################UrlProvider params is null...#############");
                PLog.e(TAG, "###########################################################");
            }
            notifyPlayerParserError();
        } else if (
                this.urlProviderMap != null
                        && this.urlProviderMap.containsKey(videoSeries.getUrlParser().getProviderParams().getProviderType())
                ) {

            // Set before provide is called so that a callback cannot arrive before the field holds
            // this request's time.
            requestTime = System.currentTimeMillis();

            IUrlProviderParams providerParams = videoSeries.getUrlParser().getProviderParams();

            final IUrlProvider urlProvider = this.urlProviderMap.get(providerParams.getProviderType());

            urlProvider.provide(providerParams, requestTime, new IProvider.Callback<IUrlContent>() {
                @Override
                public void onSuccess(IUrlContent urlContent, Object tag) {
                    try {
                        // A null tag counts as current. Example: request A at 1000, then request B
                        // at 1500 overwrites requestTime; A's callback with tag 1000 fails 1500 ==
                        // 1000 and returns, while B's with tag 1500 goes on. A tag that is not a
                        // Long makes the cast throw; the exception is printed and the result is
                        // still processed.
                        if (tag == null || requestTime == (long) tag) {
                            //当前请求的结果，继续处理
                        } else {
                            if (PLog.isLoggable(Log.DEBUG)) {
                                PLog.d(TAG, urlProvider + "#--provide--onSuccess--返回的数据已过期，丢弃数据------->>>>>requestTime:" + requestTime + "----->>>tag:" + tag);
                            }
                            return;
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    if (urlContent != null
                            && urlContent.getUrlList() != null
                            && urlContent.getUrlList().size() > 0
                            ) {

                        // The stop check is made only on this success path, so a stop during the
                        // request skips the success notice and playback. The failure callback has
                        // no such check and still reports the error.
                        if (isStopped()) {
                            return;
                        }
                        // Playback starts at the first entry of the returned URL list.
                        PlayUrlModel playUrl = new PlayUrlModel.Builder()
                                .setUrlIndex(0)
                                .setVideoUrl(urlContent.getUrlList())
                                .build();
                        // The series carries its play URL before the success notice and before the
                        // parent plays it.
                        videoSeries.setPlayUrl(playUrl);
                        notifyPlayerEngineParseSuccess();
                        // The qualified super call reaches the parent's playSeries from inside the
                        // anonymous callback; a plain playSeries call would start URL resolution
                        // again.
                        UrlParserPlayerEngine.super.playSeries(videoSeries);
                    } else {
                        notifyPlayerParserError();
                    }
                }

                @Override
                public void onFailure(Throwable error, Object tag) {
                    try {
                        if (tag == null || requestTime == (long) tag) {
                            //当前请求的结果，继续处理
                        } else {
                            if (PLog.isLoggable(Log.DEBUG)) {
                                PLog.d(TAG, urlProvider + "#--provide--onSuccess--返回的数据已过期，丢弃数据------->>>>>requestTime:" + requestTime + "----->>>tag:" + tag);
                            }
                            return;
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    notifyPlayerParserError();
                }
            });
        } else {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG, "###########################################################");
                PLog.e(TAG, "#################UrlProvider is null...#############");
                PLog.e(TAG, "###########################################################");
            }
            notifyPlayerParserError();
        }
    }


    private void notifyPlayerParserError() {
        PlayerError videoPlayerError = new PlayerError(PlayerType.IJK);
        // Every failure path in this class uses this one code with PlayerType.IJK, whatever the
        // cause.
        videoPlayerError.errorCode = -9001;
        notifyListeners(videoPlayerError);
    }

    private void notifyPlayerEngineParseSuccess() {
        PlayerEngineStatus parseSeriesSuccessStatus = new PlayerEngineStatus();
        parseSeriesSuccessStatus.playerEngineStatus = PlayerEngineStatusEnum.PLAYER_ENGINE_DATA_PARSE_SUCCESS;
        notifyListeners(parseSeriesSuccessStatus);
    }
}
