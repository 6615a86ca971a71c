/*
 * Fetches watermark content for a URL before handing it to the parent's play. play looks up a
 * watermark provider by the provider type in the watermark's params, using the map read from the
 * configuration at init. On success it stores the returned content on the watermark and then
 * plays. A missing URL, watermark, support flag, params or matching provider, and also a provider
 * failure, all fall through to plain playback, so watermark problems still lead to the video
 * playing. As in the URL parser layer, the current time stamps each request so late callbacks from
 * an earlier one are dropped.
 */
package solradex.player.engine;

import android.util.Log;

import java.util.Map;

import solradex.player.logging.PLog;
import solradex.player.manager.PlayerConfiguration;
import solradex.player.model.IVideoUrl;
import solradex.player.provider.IProvider;
import solradex.player.provider.ProviderType;
import solradex.player.watermark.IWatermark;
import solradex.player.watermark.IWatermarkContent;
import solradex.player.watermark.IWatermarkProvider;
import solradex.player.watermark.IWatermarkProviderParams;

public abstract class WatermarkPlayerEngine extends BasePlayerEngine {

    /**
     * Separate stamp for watermark requests; the subclass keeps its own private one for URL
     * requests. It is compared with the callback tag to discard results of superseded requests.
     */
    private long requestTime;
    /**
     * Keyed by provider type; it stays null until init runs, which makes every watermark play
     * directly.
     */
    private Map<ProviderType, IWatermarkProvider> watermarkProviderMap;

    public WatermarkPlayerEngine(PlayerEngineBuilder builder) {
        super(builder);
    }

    @Override
    public void init(PlayerConfiguration playerConfiguration) {
        super.init(playerConfiguration);
        this.watermarkProviderMap = playerConfiguration.getWatermarkProviderList();
    }

    @Override
    public void play(final IVideoUrl videoUrl) {

        if (isStopped()) {
            return;
        }

        // A null videoUrl is also handed to the parent unchanged.
        if (videoUrl == null
                || videoUrl.getWatermark() == null) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG, "#####################################");
                PLog.e(TAG, "       watermark is null...");
                PLog.e(TAG, "#####################################");
            }
            playUrl(videoUrl);
        } else {
            IWatermark watermark = videoUrl.getWatermark();
            // Both support() and non-null params are required; if support() is false the watermark
            // is left as it is and the URL plays directly.
            if (videoUrl.getWatermark().support() && watermark.getProviderParams() != null) {
                final IWatermarkProviderParams providerParams = watermark.getProviderParams();
                if (this.watermarkProviderMap != null
                        && this.watermarkProviderMap.containsKey(providerParams.getProviderType())) {

                    if (isStopped()) {
                        return;
                    }

                    // Set before provide so a fast callback already compares against this
                    // request's time.
                    requestTime = System.currentTimeMillis();
                    final IWatermarkProvider watermarkProvider = this.watermarkProviderMap.get(providerParams.getProviderType());
                    watermarkProvider.provide(providerParams, requestTime, new IProvider.Callback<IWatermarkContent>() {

                        @Override
                        public void onSuccess(IWatermarkContent watermarkContent, Object tag) {

                            // Both callbacks here check isStopped first, so a stop during the
                            // fetch drops the result without playing.
                            if (isStopped()) {
                                return;
                            }

                            try {
                                // Same rule as in the URL parser: a null tag or a tag equal to the
                                // latest requestTime continues, an older tag returns early, and a
                                // tag that is not a Long is printed and then accepted.
                                if (tag == null || requestTime == (long) tag) {
                                    //当前请求的结果，继续处理
                                } else {
                                    if (PLog.isLoggable(Log.DEBUG)) {
                                        PLog.d(TAG, watermarkProvider + "#--provide--onSuccess--返回的数据已过期，丢弃数据------->>>>>requestTime:" + requestTime + "----->>>tag:" + tag);
                                    }
                                    return;
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            // Content is attached to the watermark object on the URL itself, so it
                            // travels with videoUrl into the parent's play; null content is stored
                            // as given.
                            videoUrl.getWatermark().setWatermarkContent(watermarkContent);
                            playUrl(videoUrl);
                        }

                        @Override
                        public void onFailure(Throwable error, Object tag) {
                            if (isStopped()) {
                                return;
                            }
                            try {
                                if (tag == null || requestTime == (long) tag) {
                                    //当前请求的结果，继续处理
                                } else {
                                    if (PLog.isLoggable(Log.DEBUG)) {
                                        PLog.d(TAG, watermarkProvider + "#--provide--onSuccess--返回的数据已过期，丢弃数据------->>>>>requestTime:" + requestTime + "----->>>tag:" + tag);
                                    }
                                    return;
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            // A failed fetch still plays the URL, with whatever content the
                            // watermark already held.
                            playUrl(videoUrl);
                        }
                    });
                } else {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.e(TAG, "#####################################");
                        PLog.e(TAG, "   watermark IWatermarkProvider is null...");
                        PLog.e(TAG, "#####################################");
                    }
                    playUrl(videoUrl);
                }
            } else {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.e(TAG, "#####################################");
                    PLog.e(TAG, "   watermark providerParams is null...");
                    PLog.e(TAG, "#####################################");
                }
                playUrl(videoUrl);
            }

        }
    }

    /**
     * Single path into the parent's play for every branch, synchronous or from a callback; the
     * stop check here keeps the parent from starting once isStopped reports true.
     */
    private void playUrl(IVideoUrl videoUrl) {
        if (isStopped()) {
            return;
        }
        super.play(videoUrl);
    }

}
