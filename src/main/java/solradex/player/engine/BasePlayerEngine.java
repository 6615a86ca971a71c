/*
 * Wraps one IPlayer, which a subclass creates in initPlayer, and forwards playback, seeking,
 * definition, aspect-ratio, size and volume calls to it, returning 0, false or null while no
 * player exists. It also walks an ordered list of video URLs: playSeries takes the play URL from a
 * series, playUrls chooses the starting index, play announces the URL to engine callbacks before
 * handing it to the player, and playNextUrl and playPreviousUrl move the index by one. Two flags
 * gate the playback commands: enabled, false until setEnabled(true), and stopped, set by stop and
 * release; both are pushed down to the player when one exists. Listeners sit in a synchronized
 * list, are mirrored to the player on register and unregister, and are told of events through
 * notify methods that catch whatever a callback throws. init stores the configuration that
 * setPlayerDimension and getPlayerDimension read, so it has to run before either of them.
 */
package solradex.player.engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import solradex.player.aspect.AspectRatio;
import solradex.player.definition.Definition;
import solradex.player.logging.PLog;
import solradex.player.manager.PlayerConfiguration;
import solradex.player.model.IPlayUrl;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.IVideoSeries;
import solradex.player.model.IVideoUrl;
import solradex.player.player.DefaultPlayerCallback;
import solradex.player.player.IPlayer;
import solradex.player.player.IPlayerCallback;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerType;
import solradex.player.utils.Preconditions;
import solradex.player.volume.IPlayerVolume;

public abstract class BasePlayerEngine extends DefaultPlayerCallback implements IPlayerEngine
{
    protected static final String TAG = BasePlayerEngine.class.getSimpleName();
    protected Context context;
    protected PlayerEngineBuilder builder;
    protected ViewGroup playerParentView;
    protected IPlayer mPlayer;
    /**
     * Shared by every notify method and by register and unregister. play and the
     * PlayerEngineStatus and PlayerError overloads of notifyListeners iterate over a copy, so a
     * callback that adds or removes listeners does not disturb the loop in progress. release
     * empties this list.
     */
    protected List<IPlayerEngineCallback> listenerList = Collections.synchronizedList(new ArrayList<IPlayerEngineCallback>());
    protected IVideoUrl mCurrentVideoUrl;
    protected IPlayUrl playUrl;
    protected List<IVideoUrl> videoUrlList;
    /**
     * Position in videoUrlList of the URL last chosen by playUrls, playNextUrl or playPreviousUrl.
     * reset and release set it to -1. A direct call to play does not change it.
     */
    protected int playUrlIndex;
    protected PlayerConfiguration configuration;

    /**
     * Only the context and parent view are taken here. The configuration and the player stay null
     * until init runs.
     */
    public BasePlayerEngine(PlayerEngineBuilder builder)
    {
        this.builder = builder;
        this.context = builder.getContext();
        this.playerParentView = builder.getPlayerParentView();

    }


    /**
     * The configuration is stored before initPlayer so the subclass can read it while building the
     * player. If initPlayer leaves mPlayer null, init returns early: it sends no success status
     * and applies no volume.
     */
    @Override
    public void init(PlayerConfiguration configuration)
    {
        if (PLog.isLoggable(Log.DEBUG))
        {
            PLog.d(TAG, "#BasePlayerEngine--------init--->>>>>");
        }
        this.configuration = configuration;
        initPlayer();
        if (mPlayer == null)
        {
            return;
        }

        // config player volume
        setVolume(configuration.getPlayerVolume());

        // notification of update success
        PlayerEngineStatus status = new PlayerEngineStatus();
        status.playerEngineStatus = PlayerEngineStatusEnum.PLAYER_ENGINE_INIT_SUCCESS;
        notifyPlayerEngineStatusChanged(status);
    }

    /**
     * init player instance
     */
    protected abstract void initPlayer();

    /**
     * The checks run in the same order as in playUrls: enabled, network, stopped. The series and
     * its play URL are stored before playUrls validates that URL. As a result, a series with an
     * empty URL list still replaces both fields, and listeners then receive the error from
     * playUrls.
     */
    @Override
    public void playSeries(IVideoSeries seriesModel)
    {
        if (!isEnabled())
        {
            return;
        }

        if (!isNetworkConnected())
        {
            notifyListeners(new PlayerError(getPlayerType(), "", -9000));
            return;
        }
        if (isStopped())
        {
            return;
        }
        this.seriesModel = seriesModel;
        this.playUrl = seriesModel.getPlayUrl();
        playUrls(playUrl);
    }

    @Override
    public void playUrls(IPlayUrl playUrl)
    {
        if (!isEnabled())
        {
            return;
        }

        if (!isNetworkConnected())
        {
            notifyListeners(new PlayerError(getPlayerType(), "", -9000));
            return;
        }
        // A null play URL, a missing list or an empty list is reported as an error to listeners,
        // and nothing is stored. The start index is not range-checked, so getUrlIndex must lie
        // between 0 and size-1 or the get below throws.
        if (null == playUrl
                || null == playUrl.getUrlList()
                || playUrl.getUrlList().size() <= 0)
        {
            if (PLog.isLoggable(Log.DEBUG))
            {
                PLog.e(TAG, "playUrl is null...");
            }
            notifyListeners(new PlayerError(getPlayerType(), "", -9002));
            return ;
        }
        if (isStopped())
        {
            return;
        }
        if (PLog.isLoggable(Log.DEBUG))
        {
            PLog.d(TAG, "#BasePlayerManager--------playUrls--->>>>>" + playUrl);
        }

        this.playUrl = playUrl;
        this.playUrlIndex = playUrl.getUrlIndex();
        this.videoUrlList = playUrl.getUrlList();
        // Example: a list of three URLs with getUrlIndex 1 starts at the second URL, and a later
        // playNextUrl moves to index 2.
        IVideoUrl videoUrl = this.videoUrlList.get(this.playUrlIndex);

        play(videoUrl);
    }

    /**
     * The URL is recorded as current and announced through onPlayUrl before the player receives
     * it. This lets a callback react to the URL, including by stopping the engine.
     */
    @Override
    public void play(IVideoUrl videoUrl)
    {
        if (!isEnabled())
        {
            return;
        }

        if (!isNetworkConnected())
        {
            notifyListeners(new PlayerError(getPlayerType(), "", -9000));
            return;
        }
        if (PLog.isLoggable(Log.DEBUG))
        {
            PLog.d(TAG, "#BasePlayerEngine--------play--->>>>>" + videoUrl);
        }
        if (isStopped())
        {
            //Let the player stop being executed.
            return;
        }
        this.mCurrentVideoUrl = videoUrl;

        for (IPlayerEngineCallback listener : new ArrayList<IPlayerEngineCallback>(listenerList))
        {
            listener.onPlayUrl(videoUrl);
        }

        //Since the callback may stop the engine, it is checked again here.
        if (isStopped())
        {
            // The player is stopped and then released, so a stop raised from inside a callback
            // also frees the player before it ever gets this URL.
            if(null != this.mPlayer)
            {
                this.mPlayer.stop();
                this.mPlayer.release();
            }
            return;
        }

        // With no player, the URL is still recorded and announced, but nothing plays.
        if (null != this.mPlayer)
        {
            this.mPlayer.play(videoUrl);
        }

    }

    @Override
    public void playNextUrl()
    {
        if (!isEnabled())
        {
            return;
        }

        if (!isNetworkConnected())
        {
            notifyListeners(new PlayerError(getPlayerType(), "", -9000));
            return;
        }
        if (isStopped())
        {
            return;
        }
        if (PLog.isLoggable(Log.DEBUG))
        {
            PLog.d(TAG, "#BasePlayerManager--------playNextUrl--->>>>>");
        }
        // Example: with three URLs at index 2, nextIndex is 3, which is not below the size, so
        // every listener gets onNoUrlCanPlay(true) and the index stays at 2. Otherwise the
        // pre-increment moves the stored index before play is called.
        int nextIndex = this.playUrlIndex + 1;
        // This branch iterates the live list rather than a copy.
        if (nextIndex >= this.videoUrlList.size())
        {
            // all video url can not be played.
            for (IPlayerEngineCallback listener : listenerList)
            {
                listener.onNoUrlCanPlay(true);
            }
        }
        else
        {
            IVideoUrl videoUrl = this.videoUrlList.get(++this.playUrlIndex);
            play(videoUrl);
        }
    }

    @Override
    public void playPreviousUrl()
    {
        if (!isEnabled())
        {
            return;
        }

        if (!isNetworkConnected())
        {
            notifyListeners(new PlayerError(getPlayerType(), "", -9000));
            return;
        }
        if (isStopped())
        {
            return;
        }
        if (PLog.isLoggable(Log.DEBUG))
        {
            PLog.d(TAG, "#BasePlayerManager--------playPreviousUrl--->>>>>");
        }
        // Example: at index 0, nextIndex is -1, so listeners get onNoUrlCanPlay(false) and the
        // index stays at 0. Otherwise the pre-decrement moves the stored index before play is
        // called.
        int nextIndex = this.playUrlIndex - 1;
        if (nextIndex < 0)
        {
            // no previous video url can be played.
            for (IPlayerEngineCallback listener : listenerList)
            {
                listener.onNoUrlCanPlay(false);
            }
        }
        else
        {
            IVideoUrl videoUrl = this.videoUrlList.get(--this.playUrlIndex);
            play(videoUrl);
        }

    }

    /**
     * Unlike the play methods, start, seekTo, resume and pause do not check the network. They only
     * require the engine to be enabled, not stopped and backed by a player. The delay is passed
     * through unchanged.
     */
    @Override
    public void start(long delayed)
    {
        if (!isEnabled())
        {
            return;
        }
        if (isStopped())
        {
            return;
        }
        if (PLog.isLoggable(Log.DEBUG))
        {
            PLog.d(TAG, "#BasePlayerEngine--------start--->>>>>" + delayed);
        }
        if (null == this.mPlayer)
        {
            return;
        }

        this.mPlayer.start(delayed);
    }

    @Override
    public void start()
    {
        if (PLog.isLoggable(Log.DEBUG))
        {
            PLog.d(TAG, this + "#--------start--->>>>>");
        }
        if (!isEnabled())
        {
            if (PLog.isLoggable(Log.DEBUG))
            {
                PLog.d(TAG, this + "#--------start--is not Enabled->>>>>");
            }
            return;
        }
        if (isStopped())
        {
            if (PLog.isLoggable(Log.DEBUG))
            {
                PLog.d(TAG, this + "#--------start--isStopped->>>>>");
            }
            return;
        }
        if (null == this.mPlayer)
        {
            if (PLog.isLoggable(Log.DEBUG))
            {
                PLog.d(TAG,this + "#--------start--mPlayer is null->>>>>");
            }
            return;
        }

        this.mPlayer.start();
    }

    /**
     * The flag is set first, which also calls setStopped(true) on the player before its stop().
     * Every gated command then returns early until setStopped(false) is called. The enabled check
     * does not apply here.
     */
    @Override
    public void stop()
    {
        setStopped(true);
        if (null != this.mPlayer)
        {
            this.mPlayer.stop();
        }

    }

    /**
     * Clears only the URL-list state. The stopped flag, listeners, playUrl and seriesModel are
     * kept, so a fresh playUrls call is needed before next or previous can step again.
     */
    @Override
    public void reset()
    {
        if (null != this.mPlayer)
        {
            this.mPlayer.reset();
        }
        this.videoUrlList = null;
        this.playUrlIndex = -1;
        this.mCurrentVideoUrl = null;
    }

    /**
     * Listeners are cleared before the player is released, so any notification raised during or
     * after release reaches no one. mPlayer keeps its reference, so isPlaying and the getters
     * below still forward to the released player.
     */
    @Override
    public void release()
    {
        setStopped(true);

        if (null != this.listenerList)
        {
            this.listenerList.clear();
        }

        if (null != this.mPlayer)
        {
            this.mPlayer.release();
        }
        this.videoUrlList = null;
        this.playUrlIndex = -1;
        this.mCurrentVideoUrl = null;

    }

    @Override
    public void seekTo(long ms)
    {
        if (!isEnabled())
        {
            return;
        }
        if (isStopped())
        {
            return;
        }

        if (null == this.mPlayer)
        {
            return;
        }


        this.mPlayer.seekTo(ms);
    }

    @Override
    public void resume()
    {
        if (!isEnabled())
        {
            return;
        }
        if (isStopped())
        {
            return;
        }

        if (null == this.mPlayer)
        {
            return;
        }

        this.mPlayer.resume();
    }

    @Override
    public void pause()
    {
        if (!isEnabled())
        {
            return;
        }
        if (isStopped())
        {
            return;
        }

        if (null != this.mPlayer)
        {
            this.mPlayer.pause();
        }

    }

    @Override
    public boolean isPlaying()
    {
        if (null != this.mPlayer)
        {
            return this.mPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public boolean isPaused()
    {
        if (null != this.mPlayer)
        {
            return this.mPlayer.isPaused();
        }
        return false;
    }

    /**
     * This getter and the ones around it return a neutral value while no player exists: 0 for
     * numbers, false for flags and null for objects and lists.
     */
    @Override
    public long getBufferPercentage()
    {
        if (null == this.mPlayer)
        {
            return 0;
        }

        return this.mPlayer.getBufferPercentage();
    }

    @Override
    public long getCurrentPosition()
    {
        if (null == this.mPlayer)
        {
            return 0;
        }

        return this.mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration()
    {
        if (null == this.mPlayer)
        {
            return 0;
        }

        return this.mPlayer.getDuration();
    }

    @Override
    public Definition getCurrentDefinition()
    {
        if (mPlayer == null)
        {
            return null;
        }

        return mPlayer.getCurrentDefinition();
    }

    @Override
    public List<Definition> getAllDefinition()
    {
        if (mPlayer == null)
        {
            return null;
        }

        return mPlayer.getAllDefinition();
    }

    @Override
    public List<AspectRatio> getAllAspectRatio()
    {
        if (mPlayer == null)
        {
            return null;
        }

        return mPlayer.getAllAspectRatio();
    }

    @Override
    public AspectRatio getCurrentAspectRatio()
    {
        if (mPlayer == null)
        {
            return null;
        }
        return mPlayer.getCurrentAspectRatio();
    }

    @Override
    public void setAspectRatio(AspectRatio aspectRatio)
    {
        if (mPlayer == null)
        {
            return;
        }
        mPlayer.setAspectRatio(aspectRatio);
    }
    @Override
    public void setDefinition(Definition definition)
    {
        if (null == this.mPlayer)
        {
            return;
        }

        this.mPlayer.setDefinition(definition);
    }

    /**
     * A null listener is rejected by Preconditions.checkNotNull before either list is touched. The
     * listener is removed from the player too, because registration also added it there.
     */
    @Override
    public void unregisterPlayerEngineCallback(IPlayerEngineCallback listener)
    {
        Preconditions.checkNotNull(listener);
        this.listenerList.remove(listener);
        if (null != this.mPlayer)
        {
            this.mPlayer.unregisterPlayerCallback(listener);
        }
    }

    /**
     * A listener registered before initPlayer creates the player goes only into listenerList and
     * is not passed to the player. The list accepts duplicates, so registering the same listener
     * twice makes it receive each engine notification twice.
     */
    @Override
    public void registerPlayerEngineCallback(IPlayerEngineCallback listener)
    {
        Preconditions.checkNotNull(listener);
        this.listenerList.add(listener);
        if (null != this.mPlayer)
        {
            this.mPlayer.registerPlayerCallback(listener);
        }
    }

    @Override
    public void setPlayerSize(int width, int height)
    {
        // Never implemented
    }

    /**
     * Get the player config.
     *
     * @return the player config.
     */
    public PlayerConfiguration getConfiguration()
    {
        return configuration;
    }

    /**
     * Get the player engine builder.
     *
     * @return the player engine builder.
     */
    public PlayerEngineBuilder getPlayerEngineBuilder()
    {
        return builder;
    }

    @Override
    public IVideoUrl getPlayUrl()
    {
        if (null != this.mPlayer)
        {
            IVideoUrl url = this.mPlayer.getPlayUrl();
            if (PLog.isLoggable(Log.DEBUG))
            {
                PLog.d(TAG,  this + "#-------getPlayUrl---->>>>>" +url);
            }
            return url;
        }
        return null;
    }

    @Override
    public void changeToFullScreen(boolean full)
    {
        // A null view also covers a null mPlayer, since getPlayerView returns null when no player
        // exists. That makes the mPlayer call below reachable only when mPlayer is set.
        if (null == getPlayerView())
        {
            return;
        }
        mPlayer.changeToFullScreen(full);
    }

    @Override
    public boolean isFullScreen()
    {
        if (null != this.mPlayer)
        {
            return this.mPlayer.isFullScreen();
        }

        return false;
    }

    @Override
    public void setPlayerDimension(IPlayerDimension playerDimension)
    {
        // The dimension is stored in the configuration even when no player exists, so
        // getPlayerDimension returns it afterwards. This dereferences configuration, so init must
        // already have run.
        this.configuration.setPlayerDimension(playerDimension);
        if (null != this.mPlayer)
        {
            this.mPlayer.setPlayerDimension(playerDimension);
        }

    }

    @Override
    public IPlayer getPlayer()
    {
        return this.mPlayer;
    }

    @Override
    public View getPlayerView()
    {
        if (null != this.mPlayer)
        {
            View childView = mPlayer.getPlayerView();
            if (PLog.isLoggable(Log.DEBUG))
            {
                PLog.d(TAG, this + "#--------getPlayerView--->>>>>" + childView);
            }
            return childView;
        }
        return null;
    }

    /**
     * Notify the callback to monitor that the player engine status has changed.
     *
     * @param playerEngineStatus the player engine status model.
     */
    protected void notifyPlayerEngineStatusChanged(PlayerEngineStatus playerEngineStatus)
    {
        if(listenerList!=null && listenerList.size()>0)
        {
            for (IPlayerEngineCallback listener : listenerList)
            {
                try
                {
                    listener.onPlayerEngineStatusChanged(playerEngineStatus);
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Notify the callback to monitor that the player engine status model has changed.
     *
     * @param playerEngineStatus the player engine status model.
     */
    protected void notifyListeners(PlayerEngineStatus playerEngineStatus)
    {
        if( null == listenerList || playerEngineStatus == null )
        {
            return;
        }
        Iterator<IPlayerEngineCallback> iterator = new ArrayList<IPlayerEngineCallback>(listenerList).iterator();
        // The size check ends the loop once a callback empties the list, as release() does.
        while (iterator.hasNext() && listenerList.size() > 0)
        {
            try
            {
                iterator.next().onPlayerEngineStatusChanged(playerEngineStatus);
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The cast always holds because IPlayerEngineCallback extends IPlayerCallback. Errors raised
     * by this class carry the value of getPlayerType, which is null here unless a subclass
     * overrides it.
     */
    protected void notifyListeners(PlayerError error)
    {
        if(null == listenerList|| error == null)
        {
            return;
        }
        Iterator<IPlayerEngineCallback> iterator = new ArrayList<IPlayerEngineCallback>(listenerList).iterator();
        while (iterator.hasNext() && listenerList.size() > 0)
        {
            try
            {
                ((IPlayerCallback) iterator.next()).onPlayerError(error);
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Iterates the synchronized list's own iterator rather than a copy. The size check stops the
     * loop once the list has been emptied.
     */
    protected void notifyListeners(Definition definition)
    {
        if(listenerList!=null && listenerList.size()>0 )
        {
            Iterator<IPlayerEngineCallback> iterator = listenerList.iterator();
            while (iterator.hasNext() && listenerList.size() > 0)
            {
                try
                {
                    ((IPlayerCallback) iterator.next()).onDefinitionChanged(definition);
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void notifyListeners(List<Definition> allDefinitions)
    {
        if(listenerList!=null && listenerList.size()>0 )
        {
            Iterator<IPlayerEngineCallback> iterator = listenerList.iterator();
            while (iterator.hasNext() && listenerList.size() > 0)
            {
                try
                {
                    ((IPlayerCallback) iterator.next()).onAllDefinitionChanged(allDefinitions);
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The current video series model.
     */
    private IVideoSeries seriesModel;

    /**
     * Set only by playSeries. Neither reset nor release clears it.
     */
    public IVideoSeries getSeriesModel()
    {
        return seriesModel;
    }

    @Override
    public int getPlayerWidth()
    {
        if(null == mPlayer)
        {
            return 0;
        }
        return mPlayer.getPlayerWidth();
    }

    @Override
    public int getPlayerHeight()
    {
        if(null == mPlayer)
        {
            return 0;
        }
        return mPlayer.getPlayerHeight();
    }

    /**
     * Callbacks for the engine must go through registerPlayerEngineCallback. The IPlayer-level
     * registration inherited here always throws.
     */
    @Override
    public void registerPlayerCallback(IPlayerCallback callback)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterPlayerCallback(IPlayerCallback callback)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public PlayerType getPlayerType()
    {
        // The engine itself is not bound to a specific player type.
        return null;
    }

    @Override
    public IPlayerDimension  getPlayerDimension()
    {
        // Reads the configuration stored by init, so it needs init to have run first.
        return configuration.getPlayerDimension();
    }

    @Override
    public void setVolume(IPlayerVolume playerVolume)
    {
        if (null != mPlayer)
        {
            if (PLog.isLoggable(Log.DEBUG))
            {
                PLog.d(TAG, this + "#-------------setVolume---------->>>>>" + playerVolume + "----->>>" + mPlayer);
            }
            mPlayer.setVolume(playerVolume);
        }
        else
        {
            if (PLog.isLoggable((Log.DEBUG)))
            {
                PLog.d(TAG, this + "#-------------setVolume-----mPlayer IS NULL----->>>>>" + playerVolume + "----->>>" + mPlayer);
            }
        }
    }

    protected boolean isNetworkConnected()
    {
        // A null NetworkInfo means there is no active network, and the method returns false. The
        // play methods treat false as a reason to report an error and return.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Tag enable.
     */
    private boolean enabled = false;
    /**
     * enabled starts false, so every play, start, seek, pause and resume call is ignored until
     * this is called with true. The value is mirrored to the player only if one already exists.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        if(null != mPlayer)
        {
            mPlayer.setEnabled(enabled);
        }
    }

    @Override
    public boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * Tag isPlayStopped.
     */
    private boolean isPlayStopped = false;

    @Override
    public boolean isStopped()
    {
        return isPlayStopped;
    }

    /**
     * isPlayStopped starts false. It becomes true through stop and release, and only this method
     * sets it back to false. The value is mirrored to the player when one exists.
     */
    @Override
    public void setStopped(boolean stopped)
    {
        isPlayStopped = stopped;
        if (this.mPlayer != null)
        {
            this.mPlayer.setStopped(isPlayStopped);
        }
    }
}
