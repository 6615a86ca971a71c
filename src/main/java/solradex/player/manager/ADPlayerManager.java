/*
 * Puts ads before a video series, after it, or on pause, using the player machinery it inherits.
 * Each hook calls interceptAD, which saves the series and its consumer and starts playAD. playAD
 * fetches the ad position from the configuration's data provider and plays the result as an
 * ordinary video. finishAD, reached on an empty or failed fetch or from adEndCallback when no ad
 * series is left, stops playback and passes the saved series to the saved consumer. Both init
 * methods are needed: the first registers adEndCallback, and without the second every hook returns
 * false.
 */
package solradex.player.manager;

import android.util.Log;

import solradex.player.ad.ADPlayerDataAdapter;
import solradex.player.ad.IPlayerADManager;
import solradex.player.interceptor.PlaySeriesInterceptor;
import solradex.player.logging.PLog;
import solradex.player.model.IAD;
import solradex.player.model.IADPosition;
import solradex.player.model.IPlay;
import solradex.player.model.IVideoSeries;
import solradex.player.producers.Consumer;
import solradex.player.producers.SettableProducerContext;
import solradex.player.provider.IProvider;

/**
 * Plays the ads of PlayerADConfiguration. As the video manager's series interceptor it plays the
 * front ad before a series, the complete ad after it and the paused ad on pause, each fetched from
 * the configuration's data provider; when the ads end, the video goes on through the consumer.
 */
public class ADPlayerManager extends BasePlayerManager implements PlaySeriesInterceptor, IPlayerADManager {
    private PlayerADConfiguration adConfiguration;
    private IADPosition playingADPosition;
    private IVideoSeries interceptedSeries;
    /**
     * Set by interceptAD and cleared by finishAD; only one intercepted series is held, so a new
     * interception overwrites an unfinished one.
     */
    private Consumer<IVideoSeries> pendingConsumer;

    /**
     * Hands the intercepted series back once the ad list has played to its end.
     */
    private final IPlayerManagerCallback adEndCallback = new DefaultPlayerManagerCallback() {
        @Override
        public void onNoSeriesCanPlay(boolean isByUserClick) {
            finishAD();
        }
    };

    @Override
    public synchronized void init(PlayerConfiguration config) {
        super.init(config);
        // Lets finishAD run once the played ad list has no series left.
        registerPlayerManagerCallback(adEndCallback);
    }

    public synchronized void init(PlayerADConfiguration adConfiguration) {
        this.adConfiguration = adConfiguration;
    }

    @Override
    public boolean preIntercept(IVideoSeries videoSeries, SettableProducerContext context, Consumer<IVideoSeries> consumer) {
        return adConfiguration != null && adConfiguration.supportFrontAD()
                && interceptAD(adConfiguration.getFrontAD(), videoSeries, consumer);
    }

    @Override
    public void intercept(IVideoSeries videoSeries, SettableProducerContext context, Consumer<IVideoSeries> consumer) {
    }

    @Override
    public boolean pausedIntercept(IVideoSeries videoSeries, SettableProducerContext context, Consumer<IVideoSeries> consumer) {
        return adConfiguration != null && adConfiguration.supportPausedAD()
                && interceptAD(adConfiguration.getPausedAD(), videoSeries, consumer);
    }

    @Override
    public boolean postIntercept(IVideoSeries videoSeries, SettableProducerContext context, Consumer<IVideoSeries> consumer) {
        return adConfiguration != null && adConfiguration.supportCompleteAD()
                && interceptAD(adConfiguration.getCompleteADId(), videoSeries, consumer);
    }

    private boolean interceptAD(IADPosition adPosition, IVideoSeries videoSeries, Consumer<IVideoSeries> consumer) {
        // Without a data provider nothing is intercepted, and false tells the caller this hook has
        // not taken over.
        if (adConfiguration.getDataProvider() == null) {
            return false;
        }
        interceptedSeries = videoSeries;
        pendingConsumer = consumer;
        playAD(adPosition);
        return true;
    }

    /**
     * Fetches the position's ads and plays them; a position without ads, or a failed fetch, hands
     * the series back at once.
     */
    @Override
    public void playAD(IADPosition adPosition) {
        // The request time doubles as the tag; each callback acts only when the provider returns
        // an equal Long as its tag, and ignores any other tag.
        final long requestTime = System.currentTimeMillis();
        adConfiguration.getDataProvider().provide(adPosition, requestTime, new IProvider.Callback<IADPosition>() {
            @Override
            public void onSuccess(IADPosition position, Object tag) {
                if (!Long.valueOf(requestTime).equals(tag)) {
                    return;
                }
                IPlay play = ADPlayerDataAdapter.generatePlayVideo(position);
                if (play == null || play.getVideoSeries().isEmpty()) {
                    finishAD();
                    return;
                }
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.d(TAG, ADPlayerManager.this + "#-----playAD----->>>>>" + position.getADPositionId());
                }
                playingADPosition = position;
                // The manager is enabled and its view shown before playVideo, and the position is
                // stored so getPlayingADPosition reports it while the ad runs.
                setEnabled(true);
                showPlayerRootView(true);
                playVideo(play);
            }

            @Override
            public void onFailure(Throwable error, Object tag) {
                if (!Long.valueOf(requestTime).equals(tag)) {
                    return;
                }
                finishAD();
            }
        });
    }

    private void finishAD() {
        playingADPosition = null;
        stop();
        // The consumer is taken and cleared before it is called, so a second finishAD delivers
        // nothing.
        Consumer<IVideoSeries> consumer = pendingConsumer;
        pendingConsumer = null;
        if (consumer != null) {
            consumer.onNewResult(interceptedSeries, 0);
        }
    }

    @Override
    public IAD getPlayingAD() {
        IVideoSeries series = getPlayingSeriesModel();
        // The playing ad is whatever IAD the current series carries as its extra; any other extra,
        // or no series, gives null.
        return series != null && series.getExtra() instanceof IAD ? (IAD) series.getExtra() : null;
    }

    @Override
    public IADPosition getPlayingADPosition() {
        return playingADPosition;
    }
}
