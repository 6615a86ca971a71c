/*
 * Exercises the embeddable small-window player inside a bare FragmentActivity. setUp gives it a
 * one-lesson list whose path provider hands back the lesson's own URL, then waits two seconds so
 * that playback is under way. The tests switch the view to full screen and leave it again with
 * onBackPressed, comparing the layout before and after. They also play a mid-roll ad through the
 * video view and check that the same lesson resumes from where it was.
 */
package com.lorvirel.edu.tvplayer.small_window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.lorvirel.edu.tvplayer.CenterAdHelper;
import com.lorvirel.edu.tvplayer.EduPlayerActivityTest;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;
import com.lorvirel.edu.tvplayer.utils.VideoPathUtil;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;
import com.lorvirel.edu.tvplayer.widget.EduIVideoView;
import com.lorvirel.edu.tvplayer.widget.EduIMediaController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartHarness;
import tv.huan.ad.bean.Ad;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmallWindowPlayViewTest {
    private SmallWindowPlayView playView;
    private MediaBean lesson;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EPPreferencesUtil.getInstance(app);
        lesson = EduPlayerActivityTest.lesson("9", 30);
        // Marks the lesson for ads, since the mid-roll test plays one over it.
        lesson.isPlayAd = true;
        // The provider answers at once with one source whose filepath is the lesson's play URL,
        // which is the URL the ad test expects to return to.
        VideoPathUtil.getInstance().setVideoPathProvider((id, back) -> {
            VideoSourceBean source = new VideoSourceBean();
            source.filepath = lesson.playUrl;
            back.todo(Collections.singletonList(source));
        });
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        playView = new SmallWindowPlayView(activity, null);
        activity.setContentView(playView);
        playView.setActivity(activity);
        List<MediaBean> list = new ArrayList<>();
        list.add(lesson);
        // Index 0 starts the only lesson; the wait after it lets playback begin before each test
        // runs.
        playView.setVideoList(list, 0);
        StartHarness.waitFor(2);
    }

    @Test
    public void startsInTheSmallWindowAndGoesFullScreen() {
        assertTrue(playView.isPlaying());
        EduIMediaController controller = playView.findViewById(R.id.edu_tvplayer_controller);
        // In the small window the controller does not yet report full-video mode.
        assertFalse(controller.getIsFullVideo());

        playView.requestViewFocus();
        playView.setFullVideo();
        assertTrue(playView.isFullScreen());
        assertTrue(controller.getIsFullVideo());
        assertTrue(playView.isPlaying());

        // Back is consumed (returns true) while in full screen and returns the view to the small
        // window.
        assertTrue(playView.onBackPressed());
        assertFalse(playView.isFullScreen());
    }

    @Test
    public void leavingFullScreenGivesTheSmallWindowBackItsLayout() {
        // The sizes are read before going full screen so the restored layout can be compared value
        // for value.
        int width = playView.getLayoutParams().width;
        int height = playView.getLayoutParams().height;
        playView.setFullVideo();
        assertTrue(playView.onBackPressed());
        assertEquals(width, playView.getLayoutParams().width);
        assertEquals(height, playView.getLayoutParams().height);
    }

    @Test
    public void aMidRollAdPlaysAndTheLessonResumes() throws Exception {
        EduIVideoView videoView = playView.findViewById(R.id.video_view);
        MediaBean ad = EduPlayerActivityTest.lesson("ad", 2);
        // The helper keeps where the lesson was when the ad began (set by its ad request).
        java.lang.reflect.Field progress = CenterAdHelper.class.getDeclaredField("mCenterProgress");
        progress.setAccessible(true);
        // setInt(null, ...) writes a static field. 3000 ms is the position the lesson must come
        // back to after the ad.
        progress.setInt(null, 3000);
        // After one second the ad is playing; by four seconds it has ended and the lesson is back.
        videoView.playCenterAd(new Ad(), ad.playUrl);
        StartHarness.waitFor(1);
        assertTrue(videoView.isPlayingAd());

        StartHarness.waitFor(3);
        assertFalse(videoView.isPlayingAd());
        assertEquals(lesson.playUrl, videoView.getCurrentPlayUrl());
        assertTrue(videoView.isPlaying());
        // A position at or past 3000 ms shows the lesson resumed from the stored point rather than
        // from the start.
        assertTrue(videoView.getCurrentPosition() >= 3000);
        // The ad did not advance the play list, so the lesson is still index 0.
        assertEquals(0, PlayerSettings.getInstance(RuntimeEnvironment.getApplication()).getPlayIndex());
        // Releases the shared helper so its state does not carry into other tests.
        CenterAdHelper.INSTANCE.release();
    }
}
