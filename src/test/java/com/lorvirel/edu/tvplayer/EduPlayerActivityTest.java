/*
 * Plays lessons in the full-screen player from temporary HLS playlists, stepping time with
 * waitFor. One test runs from a course detail page through two lessons and their QR dialogs until
 * the player closes. Other tests set up PlayerSettings directly to cover the quality choice and
 * locked lessons, a failing source, and the seek bar's position. The lesson helper builds each
 * test's media, seekNearTheEnd pushes playback to its last seconds with RIGHT presses, and
 * latestHistory reads back the first history entry.
 */
package com.lorvirel.edu.tvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.modelRepository.PlayHistoryRepository;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.DetailWaterfallActivity;

import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;
import com.lorvirel.edu.tvplayer.dialog.SubjectQRCodeDialog;
import com.lorvirel.edu.tvplayer.small_window.SmallWindowPlayView;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;
import com.lorvirel.edu.tvplayer.utils.VideoPathUtil;
import com.lorvirel.edu.tvplayer.widget.EduIVideoView;
import com.lorvirel.edu.tvplayer.widget.EduMediaController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.StartHarness;

import static com.lorvirel.edu.tvplayer.widget.VideoMenuDialogTest.findText;

@RunWith(StartHarness.Runner.class)
public class EduPlayerActivityTest {

    /** A lesson of the given seconds, as an HLS playlist the stand-in decoder reads. */
    public static MediaBean lesson(String id, int seconds) throws Exception {
        // The playlist has one segment whose EXTINF gives the lesson length, so seconds sets the
        // duration the player reports; the file is removed when the JVM exits.
        File playlist = File.createTempFile("lesson", ".m3u8");
        playlist.deleteOnExit();
        Files.write(playlist.toPath(), ("#EXTM3U\n#EXTINF:" + seconds + ".0,\nseg.ts\n#EXT-X-ENDLIST\n").getBytes());
        MediaBean bean = new MediaBean();
        bean.id = id;
        bean.name = "第" + id + "课";
        // isBuy is "0" here, while the locked-lesson test sets "-1" on a lesson made by this
        // helper.
        bean.isBuy = "0";
        bean.productIsBuy = true;
        bean.isPlayAd = false;
        // The play URL is the temporary playlist's absolute path, so the lesson is read from that
        // file.
        bean.playUrl = playlist.getAbsolutePath();
        return bean;
    }

    /** Seeks the full-screen player to a few seconds before the lesson's end with the right key. */
    private static void seekNearTheEnd(EduPlayerActivity player, EduIVideoView video) {
        // Each pass sends a full key press, down then up. The loop ends only when 3000 ms or less
        // remain, so it relies on each press moving the position forward.
        while (video.getDuration() - video.getCurrentPosition() > 3000) {
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
    }

    /** The lesson on top of the user's play history, as the app reads it from the server. */
    private static String latestHistory() throws InterruptedException {
        List<PlayHistoryModel> history = new ArrayList<>();
        // The callback adds nothing on failure, so a failed request reads as an empty history and
        // the method returns null.
        new PlayHistoryRepository().getPlayHistory(new RepositoryCallback<List<PlayHistoryModel>>() {
            @Override
            public void onFail(ApiException e) {
            }

            @Override
            public void onSuccess(List<PlayHistoryModel> data) {
                history.addAll(data);
            }
        });
        // waitFor(1) gives the request time to deliver its result before the list is read.
        StartHarness.waitFor(1);
        return history.isEmpty() ? null : history.get(0).getMusicvideoid();
    }

    @Test
    public void aLessonOpenedFromTheCourseDetailPlaysFullScreenToItsEndAndReportsProgress() throws Exception {
        Activity detail = StartHarness.open(DetailWaterfallActivity.class.getName(), "pid=2007,keyId=51,classId=1804");
        // The course list's first lesson is chosen.
        assertTrue(((View) findText(detail.getWindow().getDecorView(), "第1集: 字母 A 到 E").getParent()).requestFocus());
        StartHarness.press(detail, "DPAD_CENTER");
        // The intent the detail page asked to start must target the player; the player is then
        // built from that same intent, so it receives the detail page's extras.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(EduPlayerActivity.class.getName(), started.getComponent().getClassName());

        EduPlayerActivity player = Robolectric.buildActivity(EduPlayerActivity.class, started).setup().get();
        StartHarness.waitFor(2);
        EduIVideoView video = player.findViewById(R.id.video_view);
        assertTrue(video.isPlaying());
        assertEquals("300701", video.getCurrentPlaMedia().id);
        // 600000 ms, ten minutes, is the length of the lesson the detail page handed over.
        assertEquals(600000, video.getDuration());
        // Starting playback must already have reached the server's play history.
        assertEquals("300701", latestHistory());

        seekNearTheEnd(player, video);
        // Four seconds cover the three or fewer seconds left, so the lesson ends and its QR dialog
        // shows.
        StartHarness.waitFor(4);
        // At the lesson's end its subject's QR code shows; closing it goes on to the next lesson.
        Dialog qrCode = ShadowDialog.getLatestDialog();
        assertTrue(qrCode instanceof SubjectQRCodeDialog && qrCode.isShowing());
        // Back on the QR dialog closes it, which moves playback to the next lesson.
        qrCode.onBackPressed();
        StartHarness.waitFor(2);
        assertEquals("the next lesson follows", "300702", video.getCurrentPlaMedia().id);
        assertEquals("its start reaches the server's play history", "300702", latestHistory());
        seekNearTheEnd(player, video);
        StartHarness.waitFor(4);
        // The second lesson is the last in the list, so closing its QR dialog finishes the player
        // instead of moving on.
        ShadowDialog.getLatestDialog().onBackPressed();
        StartHarness.waitFor(2);
        assertTrue("the player closes after the last lesson", player.isFinishing());

    }

    @Test
    @Config(application = Application.class)
    public void theNextLessonFollowsAtTheSavedQualityAndALockedOneClosesThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The preferences helper is obtained with the application before the player starts.
        EPPreferencesUtil.getInstance(app);
        MediaBean locked = lesson("3", 2);
        // The third lesson is marked locked with isBuy "-1".
        locked.isBuy = "-1";
        PlayerSettings settings = PlayerSettings.getInstance(app)
                .setMediaList(new ArrayList<>(Arrays.asList(lesson("1", 2), lesson("2", 2), locked))).setPlayIndex(0);
        // A saved quality of 5 lies beyond the two sources the provider returns, so the player is
        // expected to fall back to index 1 and store it.
        settings.setQuality(5);
        // Each lesson comes in two qualities; a saved quality beyond them takes the last one.
        VideoPathUtil.getInstance().setVideoPathProvider((id, back) -> {
            VideoSourceBean low = new VideoSourceBean();
            low.filepath = "/no/such/lesson.m3u8";
            VideoSourceBean high = new VideoSourceBean();
            // Lesson ids start at 1, so id "1" takes the playUrl at index 0; the low source points
            // at a missing file and the high one at the real playlist.
            high.filepath = settings.getMediaList().get(Integer.parseInt(id) - 1).playUrl;
            back.todo(Arrays.asList(low, high));
        });

        EduPlayerActivity activity = Robolectric.buildActivity(EduPlayerActivity.class).setup().get();
        StartHarness.waitFor(1);
        assertEquals(1, settings.getQuality());
        assertTrue(((SmallWindowPlayView) activity.findViewById(R.id.edu_tvplayer_play_view)).isPlaying());

        // Lesson 1 lasts two seconds, so after three seconds in all, index 1 is playing and the
        // player is still open.
        StartHarness.waitFor(2);
        assertEquals(1, settings.getPlayIndex());
        assertTrue(!activity.isFinishing());

        // Three more seconds end lesson 2; the next lesson is locked, so the player finishes and
        // returns playIndex 2 as its result.
        StartHarness.waitFor(3);
        assertTrue("a locked lesson closes the player", activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("playIndex", -1));
    }

    @Test
    @Config(application = Application.class)
    public void aLessonThatFailsIsRetriedThenTheNextOnePlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EPPreferencesUtil.getInstance(app);
        MediaBean broken = lesson("1", 30);
        // The first lesson points at a missing file, so its playback fails.
        broken.playUrl = "/no/such/lesson.mp4";
        PlayerSettings settings = PlayerSettings.getInstance(app)
                .setMediaList(new ArrayList<>(Arrays.asList(broken, lesson("2", 30)))).setPlayIndex(0);
        // Clears any path provider set earlier, such as the two-quality one.
        VideoPathUtil.getInstance().setVideoPathProvider(null);

        EduPlayerActivity activity = Robolectric.buildActivity(EduPlayerActivity.class).setup().get();
        // Three seconds cover the failed attempt and the move to lesson 2, which must then be at
        // index 1 and playing.
        StartHarness.waitFor(3);
        EduIVideoView video = activity.findViewById(R.id.video_view);
        assertEquals(1, settings.getPlayIndex());
        assertEquals("2", video.getCurrentPlaMedia().id);
        assertTrue(video.isPlaying());
    }

    @Test
    @Config(application = Application.class)
    public void aSeekWhileTheControllerShowsMovesItsBarToThatPoint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EPPreferencesUtil.getInstance(app);
        PlayerSettings.getInstance(app).setMediaList(new ArrayList<>(Arrays.asList(lesson("1", 600)))).setPlayIndex(0);
        VideoPathUtil.getInstance().setVideoPathProvider(null);

        EduPlayerActivity activity = Robolectric.buildActivity(EduPlayerActivity.class).setup().get();
        StartHarness.waitFor(1);
        EduIVideoView video = activity.findViewById(R.id.video_view);
        ((EduMediaController) activity.findViewById(R.id.edu_tvplayer_controller)).show();
        video.seekTo(300000);
        // 300000 of 600000 ms is half the lesson; a progress of 500 is that half on a bar of 1000
        // steps.
        assertEquals(500, ((SeekBar) activity.findViewById(R.id.edu_tvplayer_seekbar_process)).getProgress());
    }
}
