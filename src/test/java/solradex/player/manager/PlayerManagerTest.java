package solradex.player.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import solradex.player.ad.ADDataProvider;
import solradex.player.ad.ADTypeModel;
import solradex.player.model.ADModel;
import solradex.player.model.ADPositionModel;
import solradex.player.model.ADPositionType;
import solradex.player.model.IADPosition;
import solradex.player.model.IPlay;
import solradex.player.model.IVideoSeries;
import solradex.player.model.IVideoUrl;
import solradex.player.model.PlayModel;
import solradex.player.model.PlayerDimensionModel;
import solradex.player.model.VideoModel;
import solradex.player.model.VideoSeriesModel;
import solradex.player.model.VideoTypeModel;
import solradex.player.model.VideoUrlModel;
import solradex.player.parser.IUrlContent;
import solradex.player.parser.IUrlProvider;
import solradex.player.parser.IUrlProviderParams;
import solradex.player.parser.UrlContentModel;
import solradex.player.parser.UrlParserModel;
import solradex.player.parser.UrlProviderParamsModel;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerStatus;
import solradex.player.player.PlayerStatusEnum;
import solradex.player.provider.IProvider;
import solradex.player.provider.ProviderType;
import solradex.player.ui.view.video.VideoCellWindowPlayerRootView;

/**
 * The player manager as the app builds it (PlayerManagerFactory's configuration), on the ijk
 * stand-in: URLs are resolved by a provider and name files on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {
    /**
     * Each test's files go in a folder JUnit creates before the test and deletes after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept in arrival order; tests compare indexes in it, so order matters.
     */
    private final List<PlayerStatusEnum> statuses = new ArrayList<>();
    private final List<PlayerStatusEnum> adStatuses = new ArrayList<>();
    private final List<PlayerError> errors = new ArrayList<>();
    private final List<Long> progress = new ArrayList<>();
    /**
     * Set once `onNoSeriesCanPlay` fires and never cleared within a test.
     */
    private boolean noSeriesCanPlay;

    private final DefaultPlayerManagerCallback callback = new DefaultPlayerManagerCallback() {
        @Override
        public void onPlayerStatusChanged(PlayerStatus playerStatus) {
            statuses.add(playerStatus.status);
        }

        @Override
        public void onADPlayerStatusChanged(PlayerStatus playerStatus) {
            adStatuses.add(playerStatus.status);
        }

        @Override
        public void onPlayerError(PlayerError error) {
            errors.add(error);
        }

        @Override
        public void onPlayerProgressChanged(long currentPosition, long duration) {
            progress.add(currentPosition);
        }

        @Override
        public void onNoSeriesCanPlay(boolean isByUserClick) {
            noSeriesCanPlay = true;
        }
    };

    /** Answers each series' params (a path) with the file URL of that path. */
    private final IUrlProvider urlProvider = new IUrlProvider() {
        @Override
        public ProviderType getProviderType() {
            return ProviderType.PROVIDER_TYPE_VIDEO_URL;
        }

        @Override
        public void provide(IUrlProviderParams params, Object tag, IProvider.Callback<IUrlContent> callback) {
            // A null path makes the provider fail; the parse-failure test expects this to surface
            // as error code -9001.
            if (params.getParams() == null) {
                callback.onFailure(new Exception(), tag);
                return;
            }
            List<IVideoUrl> urls = new ArrayList<>();
            urls.add(new VideoUrlModel.Builder().setId("1").setVideoUrl("file://" + params.getParams()).build());
            callback.onSuccess(new UrlContentModel.Builder().setUrlList(urls).build(), tag);
        }
    };

    private PlayerConfiguration configuration(boolean autoPlayNext) {
        // Auto-play is always on and only `autoPlayNext` varies between tests. The dimension is
        // full screen, and this provider is the only URL provider.
        return new PlayerConfiguration.Builder(context)
                .setAutoPlay(true)
                .setAutoPlayNext(autoPlayNext)
                .setPlayerDimension(new PlayerDimensionModel.Builder(context).setFullScreen(true).build())
                .addUrlProvider(urlProvider)
                .build();
    }

    /** An MP4 header (ftyp, then moov with its mvhd) for a video of the given length. */
    private String mp4(String name, int durationMs) throws Exception {
        File file = folder.newFile(name);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // `ftyp` box of 16 bytes: a 4-byte size, "ftyp", the major brand "isom", and a zero
            // minor version.
            out.writeInt(16);
            out.writeBytes("ftypisom");
            out.writeInt(0);
            // The `moov` size of 36 is its own 8-byte header plus the 28-byte `mvhd` box it
            // contains.
            out.writeInt(36);
            out.writeBytes("moov");
            // The `mvhd` box is 28 bytes: an 8-byte header, version and flags 4, creation and
            // modification times 4 each, timescale 4, and duration 4.
            out.writeInt(28);
            out.writeBytes("mvhd");
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            // A timescale of 1000 units a second makes the duration field count milliseconds, so
            // `mp4(..., 3000)` is expected to read back as `getDuration()` 3000.
            out.writeInt(1000);
            out.writeInt(durationMs);
        }
        return file.getPath();
    }

    private static IPlay play(String name, Object path) {
        // `PARSE_URL_VIDEO` is the type that sends the series through the URL provider.
        return play(name, path, VideoTypeModel.PARSE_URL_VIDEO);
    }

    private static IPlay play(String name, Object path, VideoTypeModel type) {
        // The series id and name are both the given name. URL parsing is supported, and its params
        // are the path, tagged with the same provider type that `urlProvider` reports.
        IVideoSeries series = new VideoSeriesModel.Builder()
                .setId(name)
                .setVideoSeriesName(name)
                .setVideoType(type)
                .setUrlParser(new UrlParserModel.Builder().setSupport(true)
                        .setUrlProviderParams(new UrlProviderParamsModel.Builder()
                                .setType(ProviderType.PROVIDER_TYPE_VIDEO_URL).setParams(path).build())
                        .build())
                .build();
        // Copied into an `ArrayList` so the list passed on is modifiable, unlike the singleton
        // list.
        List<IVideoSeries> seriesList = new ArrayList<>(Collections.singletonList(series));
        // Play index 0 selects the only series in the list.
        return new PlayModel.Builder().setPlayIndex(0).setVideoModel(new VideoModel.Builder().setVid(name).build())
                .setVideoSeriesModel(seriesList).build();
    }

    /** Runs the main looper until the condition holds; the decoder opens its source on a thread. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // At most 300 rounds of idling plus a 10 ms sleep, about three seconds of wall time,
        // before giving up.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks again after the loop, so a condition that never held fails here instead of
        // passing silently.
        assertTrue(condition.call());
    }

    private static void playFor(long ms) {
        // Moves the main looper's clock forward by the given time and runs the messages that fall
        // due; no wall time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsAUrlFromPreparedToCompletion() throws Exception {
        IPlayerManager manager = new VideoPlayerManager();
        manager.init(configuration(false));
        manager.registerPlayerManagerCallback(callback);
        manager.setPlayerRootView(new FrameLayout(context));

        manager.playVideo(play("lesson", mp4("lesson.mp4", 3000)));
        await(() -> statuses.contains(PlayerStatusEnum.PLAYER_STATE_PLAYING));
        // `PREPARED` must appear before `PLAYING` in the recorded statuses.
        assertTrue(statuses.indexOf(PlayerStatusEnum.PLAYER_STATE_PREPARED) < statuses.indexOf(PlayerStatusEnum.PLAYER_STATE_PLAYING));
        assertEquals(3000, manager.getDuration());
        // The play URL is the one the provider built from the file's path.
        assertEquals("file://" + folder.getRoot() + "/lesson.mp4", manager.getPlayUrl().getUrl());

        // Playback runs 1000 ms, then pauses, then seeks to 2000 of 3000. After resuming and
        // waiting for progress, a further 1000 ms is expected to reach completion. `autoPlayNext`
        // is off and there is only one series, so `onNoSeriesCanPlay` must also have fired.
        playFor(1000);
        manager.pause();
        assertTrue(manager.isPaused());
        manager.seekTo(2000);
        manager.resume();
        await(() -> !progress.isEmpty());
        playFor(1000);
        assertTrue(statuses.contains(PlayerStatusEnum.PLAYER_STATE_PLAYBACK_COMPLETED));
        assertTrue(noSeriesCanPlay);
    }

    @Test
    public void reportsTheErrorsOfAMissingFileAndOfAFailedParse() throws Exception {
        IPlayerManager manager = new VideoPlayerManager();
        manager.init(configuration(false));
        manager.registerPlayerManagerCallback(callback);
        manager.setPlayerRootView(new FrameLayout(context));

        // The provider resolves the path, but no file exists there; the test expects the player
        // error code 1, and the no-series flag set because the single series cannot play.
        manager.playVideo(play("missing", folder.getRoot() + "/missing.mp4"));
        await(() -> !errors.isEmpty());
        assertEquals(1, errors.get(0).errorCode);
        assertTrue(noSeriesCanPlay);

        // A null path makes the provider fail before any file is opened, giving the second error,
        // -9001.
        manager.playVideo(play("unparsed", null));
        await(() -> errors.size() == 2);
        assertEquals(-9001, errors.get(1).errorCode);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesASeriesTypeThatNoEngineShows() throws Exception {
        IPlayerManager manager = new VideoPlayerManager();
        manager.init(configuration(false));
        manager.setPlayerRootView(new FrameLayout(context));
        // `WEB` is expected to raise `IllegalArgumentException`, either from `playVideo` itself or
        // while the looper runs the queued work.
        manager.playVideo(play("page", "page.html", VideoTypeModel.WEB));
        playFor(100);
    }

    @Test
    public void playsTheFrontAdThenTheVideo() throws Exception {
        // The ad file lasts 1000 ms and the main video 3000 ms.
        final String adPath = mp4("ad.mp4", 1000);
        ADDataProvider adProvider = new ADDataProvider() {
            @Override
            public ProviderType getProviderType() {
                return ProviderType.PROVIDER_TYPE_AD_POSITION;
            }

            @Override
            public void provide(IADPosition position, Object tag, IProvider.Callback<IADPosition> callback) {
                // Answers with the position id it was asked for, as a start-position ad list
                // holding one video ad that points at the ad file.
                callback.onSuccess(new ADPositionModel.Builder().setADId(position.getADPositionId()).setSupport(true)
                        .setAdPositionType(ADPositionType.AD_POSITION_TYPE_START)
                        .setADList(Collections.singletonList(new ADModel.Builder().setADId("ad1")
                                .setADType(ADTypeModel.AD_TYPE_VIDEO).setADUrl("file://" + adPath).setADDuration(1000).build()))
                        .build(), tag);
            }
        };
        PlayerManager manager = new PlayerManager();
        manager.init(configuration(false));
        manager.initADPlayer(configuration(true));
        // The front ad id "front" is the position id the provider above echoes back.
        manager.initAD(new PlayerADConfiguration.Builder(context).setFrontADId("front").setADDataProvider(adProvider).build());
        manager.registerPlayerManagerCallback(callback);

        manager.playVideo(play("lesson", mp4("lesson.mp4", 3000)));
        // The ad is expected to be playing while the main video waits.
        await(() -> adStatuses.contains(PlayerStatusEnum.PLAYER_STATE_PLAYING));
        assertTrue(manager.isPlayingAD());
        assertEquals("ad1", manager.getADPlayerManager().getPlayingAD().getADId());

        // 1000 ms of looper time matches the ad's length; the main series "lesson" is then
        // expected to play, with its own 3000 ms duration.
        playFor(1000);
        await(() -> statuses.contains(PlayerStatusEnum.PLAYER_STATE_PLAYING));
        assertEquals("lesson", manager.getPlayingSeriesModel().getSeriesName());
        assertEquals(3000, manager.getDuration());
    }

    @Test
    public void cellWindowShowsLoadingUntilPlaying() throws Exception {
        IPlayerManager manager = new VideoPlayerManager();
        manager.init(configuration(false));
        manager.setPlayerRootView(new FrameLayout(context));
        VideoCellWindowPlayerRootView cellWindow = new VideoCellWindowPlayerRootView(context);
        manager.getPlayerUIManager().addUI(cellWindow);

        manager.playVideo(play("lesson", mp4("lesson.mp4", 3000)));
        View loading = cellWindow.findViewById(solradex.player.ui.view.R.id.player_buffer_loading);
        assertEquals(cellWindow, manager.getPlayerUIManager().getCurrentUI());
        // The buffering indicator is shown from `playVideo` on, before the player has reached
        // playing.
        assertEquals(View.VISIBLE, loading.getVisibility());
        await(() -> manager.isPlaying());
        // Once playing, the indicator is set to `INVISIBLE`, not `GONE`.
        assertEquals(View.INVISIBLE, loading.getVisibility());
    }

    @Test
    public void playsTheSeriesAfterADisabledOne() throws Exception {
        IPlayerManager manager = new VideoPlayerManager();
        manager.init(configuration(true));
        manager.registerPlayerManagerCallback(callback);
        manager.setPlayerRootView(new FrameLayout(context));
        List<IVideoSeries> series = new ArrayList<>();
        for (String name : new String[]{"first", "second", "third"}) {
            // Each of the three series has its own 3000 ms file; only the series object is taken
            // from the helper's play model.
            series.add(play(name, mp4(name + ".mp4", 3000)).getVideoSeries().get(0));
        }
        ((VideoSeriesModel) series.get(1)).setEnabled(false);

        manager.playVideo(new PlayModel.Builder().setPlayIndex(0).setVideoModel(new VideoModel.Builder().setVid("course").build())
                .setVideoSeriesModel(series).build());
        await(() -> statuses.contains(PlayerStatusEnum.PLAYER_STATE_PLAYING));
        // Starting from the first series, the next playable one is expected to be the third,
        // because the second has been disabled.
        manager.playNextSeries();
        await(() -> "third".equals(manager.getPlayingSeriesModel().getSeriesName()));
    }
}
