/*
 * Gates playback of a video series behind an asynchronous authorization step, and only then hands
 * it to the parent URL-parsing engine. playSeries checks the series' auth and looks up the
 * provider for its provider type in the map loaded by init. It then asks that provider for auth
 * content, tagging the request with a timestamp so that late replies can be told apart. A fresh
 * reply that is authorized, or that grants free watch time, continues to super.playSeries. Missing
 * pieces and failures send listeners a player error instead. init must run before playSeries;
 * otherwise the map is null and every series with supported auth ends in that error.
 */
package solradex.player.engine;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import solradex.player.auth.IAuth;
import solradex.player.auth.IAuthContent;
import solradex.player.auth.IAuthProvider;
import solradex.player.auth.IAuthProviderParams;
import solradex.player.logging.PLog;
import solradex.player.manager.PlayerConfiguration;
import solradex.player.model.IVideoSeries;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerType;
import solradex.player.provider.IProvider;
import solradex.player.provider.ProviderType;

/**
 * Subclasses supply the actual player; this layer only decides whether a series may reach the
 * parent's playSeries.
 */
public abstract class AuthPlayerEngine extends UrlParserPlayerEngine {
    /**
     * Auth content from the last accepted provider reply; it is null until a reply passes the
     * staleness and stop checks, and progress handling reads it.
     */
    private IAuthContent playerAuthContent;
    /**
     * Providers keyed by provider type, replaced on every init call; it may be null if the
     * configuration supplies none.
     */
    private Map<ProviderType, IAuthProvider> authProviderList;
    /**
     * Start time of the latest play request. Callbacks compare their tag against it, so only the
     * most recent request can drive playback.
     */
    private long requestTime = 0;

    public AuthPlayerEngine(PlayerEngineBuilder playerEngineBuilder) {
        super(playerEngineBuilder);
    }

    @Override
    public void init(PlayerConfiguration config) {
        // Parent initialization runs first, then the provider map is read from the same
        // configuration.
        super.init(config);
        authProviderList = config.getAuthProviderList();
    }

    @Override
    public void playSeries(final IVideoSeries seriesModel) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "--AuthPlayerEngine------" + 1 + "----playSeries------->>>>");
        }
        // A stopped engine ignores the request and leaves requestTime unchanged, so replies to an
        // earlier request are still judged against the old value.
        if (isStopped()) return;
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "----AuthPlayerEngine-----" + 2 + "---playSeries------->>>>" + seriesModel);
        }
        // The auth path runs only when the series, its auth and support() are all present and
        // true; a null series or unsupported auth falls through to direct playback.
        if (seriesModel != null && seriesModel.getAuth() != null &&
                seriesModel.getAuth().support()) {
            IAuthProviderParams authParams = seriesModel.getAuth().getProviderParams();
            if (authParams != null) {
                // containsKey passes even for a key mapped to null, which is why the provider is
                // null-checked again below.
                if (authProviderList != null && authProviderList.containsKey(seriesModel.getAuth().getProviderParams().getProviderType())) {
                    // Later calls overwrite this value. For example, request A at 1000 and request
                    // B at 1500: A's reply carries tag 1000, which no longer equals 1500, so it is
                    // dropped.
                    requestTime = System.currentTimeMillis();
                    final IAuthProvider authProvider = authProviderList.get(authParams.getProviderType());
                    if (authProvider != null) {
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.e(TAG, this + "----AuthPlayerEngine--------" + "进行鉴权" + "----->>>>");
                        }
                        // the request time is passed as tag so that stale responses can be discarded
                        authProvider.provide(authParams, requestTime, new IProvider.Callback<IAuthContent>() {
                            @Override
                            public void onSuccess(IAuthContent authContent, Object o) {
                                try {
                                    // A null tag skips the check and the reply is treated as
                                    // current; a non-Long tag throws inside the try, is printed,
                                    // and processing continues as if fresh.
                                    if (o != null && requestTime != (Long) o) {
                                        if (PLog.isLoggable(Log.DEBUG)) {
                                            PLog.d(TAG, authProvider + "#---AuthPlayerEngine----provide--onSuccess--返回的数据已过期，丢弃数据------->>>>>requestTime:" + requestTime + "----->>>tag:" + o);
                                        }
                                        return;
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                if (PLog.isLoggable(Log.DEBUG)) {
                                    PLog.e(TAG, this + "----AuthPlayerEngine--------" + "onSuccess" + "----->>>>" + authContent);
                                }
                                // A reply without content is treated as an authorization failure
                                // rather than as permission to play.
                                if (authContent == null) {
                                    if (PLog.isLoggable(Log.DEBUG)) {
                                        PLog.e(TAG, this + "----AuthPlayerEngine--------" + "authContent == null" + "----->>>>");
                                    }
                                    notifyPlayerAuthError();
                                    return;
                                }

                                // This check follows the null-content check, so a stopped engine
                                // that receives null content still reports the error.
                                if (isStopped()) {
                                    if (PLog.isLoggable(Log.DEBUG)) {
                                        PLog.e(TAG, this + "----AuthPlayerEngine--------" + "authContent isStopped return" + "----->>>>");
                                    }
                                    return;
                                }
                                // The content is stored on the series' auth before listeners run,
                                // so onPlayerAuthorized receives an object that already carries
                                // it.
                                seriesModel.getAuth().setAuthContent(authContent);
                                playerAuthContent = authContent;
                                notifyListeners(seriesModel.getAuth());
                                if (playerAuthContent.isAuthorized()) {
                                    if (PLog.isLoggable(Log.DEBUG)) {
                                        PLog.e(TAG, this + "----AuthPlayerEngine-------" + "已经鉴权，直接放行" + "----->>>>");
                                    }
                                    AuthPlayerEngine.super.playSeries(seriesModel);
                                } else {
                                    if (PLog.isLoggable(Log.DEBUG)) {
                                        PLog.e(TAG, this + "----AuthPlayerEngine-------" + "没有鉴权" + "----->>>>" + authContent);
                                    }
                                    // Unauthorized content with a positive free watch time still
                                    // plays; zero or negative starts nothing and reports no error,
                                    // leaving any reaction to listeners of the authorization
                                    // notice.
                                    if (authContent.freeWatchTime() > 0) {
                                        if (PLog.isLoggable(Log.DEBUG)) {
                                            PLog.e(TAG, this + "----AuthPlayerEngine-------" + "没有鉴权--继续播放" + "--->>>>");
                                        }
                                        AuthPlayerEngine.super.playSeries(seriesModel);
                                    } else {
                                        if (PLog.isLoggable(Log.DEBUG)) {
                                            PLog.e(TAG, this + "----AuthPlayerEngine-------" + "没有鉴权---" + "暂时不操作" + "-->>>>");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable, Object o) {
                                try {
                                    // Failures use the same staleness rule as successes, so only a
                                    // reply to the latest request, or one without a tag, raises
                                    // the auth error.
                                    if (o != null && requestTime != (Long) o) {
                                        if (PLog.isLoggable(Log.DEBUG)) {
                                            PLog.d(TAG, authProvider + "#--AuthPlayerEngine---provide--onSuccess--返回的数据已过期，丢弃数据------->>>>>requestTime:" + requestTime + "----->>>tag:" + o);
                                        }
                                        return;
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                notifyPlayerAuthError();
                            }
                        });

                    } else {
                        if (PLog.isLoggable(Log.DEBUG)) {
                            PLog.e(TAG, this + "----AuthPlayerEngine--------" + "playSeries" + "----->>>>" + authProvider);
                        }
                        // The map holds an entry for this type, but its provider is null.
                        notifyPlayerAuthError();
                    }

                } else {
                    if (PLog.isLoggable(Log.DEBUG)) {
                        PLog.e(TAG, "########################AuthPlayerEngine###################################");
                        PLog.e(TAG, "#################IAuthProvider is null...#############");
                        PLog.e(TAG, "###########################################################");
                    }

                    // Either no provider map was configured or it has no entry for the requested
                    // provider type.
                    notifyPlayerAuthError();
                }
            } else {
                if (PLog.isLoggable(Log.DEBUG)) {
                    PLog.e(TAG, "######################AuthPlayerEngine#####################################");
                    PLog.e(TAG, "#################IAuthProviderParams is null...#############");
                    PLog.e(TAG, "###########################################################");
                }
                // Auth claims support but offers no provider parameters, so no provider can be
                // chosen.
                notifyPlayerAuthError();
            }
        } else {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG, this + "----AuthPlayerEngine--------" + "playSeries" + "-----无需鉴权-->>>>");
            }
            // Refreshing the timestamp here makes any pending reply from an earlier auth request
            // stale, so it cannot start playback over this series.
            requestTime = System.currentTimeMillis();
            super.playSeries(seriesModel);
        }
    }

    @Override
    public void onPlayerProgressChanged(long currentPosition, long duration) {
        super.onPlayerProgressChanged(currentPosition, duration);
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "----AuthPlayerEngine----" + 1 + "---onPlayerProgressChanged----->>>>" + currentPosition);
        }
        // Before any auth content has been accepted, there is no free watch limit to compare
        // against.
        if (playerAuthContent == null)
            return;
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.e(TAG, this + "----AuthPlayerEngine---" + 2 + "----onPlayerProgressChanged----->>>>" + currentPosition);
        }
        // The position is compared with the free watch time from the accepted content; reaching it
        // only produces a log entry here.
        if (currentPosition >= playerAuthContent.freeWatchTime()) {
            if (PLog.isLoggable(Log.DEBUG)) {
                PLog.e(TAG, this + "----AuthPlayerEngine---" + 3 + "----onPlayerProgressChanged----->>>>" + currentPosition);
            }
        }
    }


    /**
     * Auth problems reach listeners as a PlayerError with code -9003, sent through the PlayerError
     * overload of notifyListeners.
     */
    private void notifyPlayerAuthError() {
        PlayerError playerError = new PlayerError(PlayerType.IJK);
        playerError.errorCode = -9003;
        notifyListeners(playerError);
    }

    /**
     * Each listener gets the same auth object through onPlayerAuthorized; a null list or null auth
     * sends nothing.
     */
    protected void notifyListeners(IAuth authContent) {
        if (listenerList != null && authContent != null) {
            Iterator<IPlayerEngineCallback> iterator = listenerList.iterator();
            // The size check also ends the loop if the list is emptied while listeners are being
            // notified.
            while (iterator.hasNext() && listenerList.size() > 0) {
                try {
                    iterator.next().onPlayerAuthorized(authContent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
