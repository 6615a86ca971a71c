package com.lorvirel.edu.tvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;
import com.lorvirel.edu.tvplayer.small_window.SmallWindowPlayView;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;
import com.lorvirel.edu.tvplayer.utils.VideoPathUtil;
import com.lorvirel.edu.tvplayer.utils.VideoUpLoadUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartHarness;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EduPlayerActivityTest {

    /** A lesson of the given seconds, as an HLS playlist the stand-in decoder reads. */
    public static MediaBean lesson(String id, int seconds) throws Exception {
        File playlist = File.createTempFile("lesson", ".m3u8");
        playlist.deleteOnExit();
        Files.write(playlist.toPath(), ("#EXTM3U\n#EXTINF:" + seconds + ".0,\nseg.ts\n#EXT-X-ENDLIST\n").getBytes());
        MediaBean bean = new MediaBean();
        bean.id = id;
        bean.name = "第" + id + "课";
        bean.isBuy = "0";
        bean.productIsBuy = true;
        bean.isPlayAd = false;
        bean.playUrl = playlist.getAbsolutePath();
        return bean;
    }

    @Test
    public void playsTheLessonFullScreenToItsEndAndReportsProgress() throws Exception {
        List<MediaBean> list = new ArrayList<>();
        list.add(lesson("7", 4));
        Application app = RuntimeEnvironment.getApplication();
        EPPreferencesUtil.getInstance(app);
        PlayerSettings.getInstance(app).setMediaList(list).setPlayIndex(0);
        VideoPathUtil.getInstance().setVideoPathProvider(null);
        List<String> reported = new ArrayList<>();
        VideoUpLoadUtil.getInstance().mOnNeedUploadVideo = (id, name, position, duration, episode, play) -> reported.add(id + "@" + episode);

        EduPlayerActivity activity = Robolectric.buildActivity(EduPlayerActivity.class).setup().get();
        StartHarness.waitFor(2);
        assertEquals("7@1", reported.get(0));
        assertTrue(!activity.isFinishing());

        StartHarness.waitFor(5);
        assertTrue("the player closes after the last lesson", activity.isFinishing());
    }

    @Test
    public void theNextLessonFollowsAtTheSavedQualityAndALockedOneClosesThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EPPreferencesUtil.getInstance(app);
        MediaBean locked = lesson("3", 2);
        locked.isBuy = "-1";
        PlayerSettings settings = PlayerSettings.getInstance(app)
                .setMediaList(new ArrayList<>(Arrays.asList(lesson("1", 2), lesson("2", 2), locked))).setPlayIndex(0);
        settings.setQuality(5);
        // Each lesson comes in two qualities; a saved quality beyond them takes the last one.
        VideoPathUtil.getInstance().setVideoPathProvider((id, back) -> {
            VideoSourceBean low = new VideoSourceBean();
            low.filepath = "/no/such/lesson.m3u8";
            VideoSourceBean high = new VideoSourceBean();
            high.filepath = settings.getMediaList().get(Integer.parseInt(id) - 1).playUrl;
            back.todo(Arrays.asList(low, high));
        });

        EduPlayerActivity activity = Robolectric.buildActivity(EduPlayerActivity.class).setup().get();
        StartHarness.waitFor(1);
        assertEquals(1, settings.getQuality());
        assertTrue(((SmallWindowPlayView) activity.findViewById(R.id.edu_tvplayer_play_view)).isPlaying());

        StartHarness.waitFor(2);
        assertEquals(1, settings.getPlayIndex());
        assertTrue(!activity.isFinishing());

        StartHarness.waitFor(3);
        assertTrue("a locked lesson closes the player", activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("playIndex", -1));
    }
}
