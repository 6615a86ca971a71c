/*
 * Drives the in-video question dialog through the real player activity. A stub question list is
 * fed through the VideoTagerUtils listener, and the activity shows the dialog once playback
 * reaches the question's second. The test then reads the URL loaded into the dialog's WebView and
 * answers through its JS bridge. The shared singletons (PlayerSettings, VideoPathUtil,
 * VideoTagerUtils) carry the setup into the activity, so they are set before it is built. tearDown
 * clears the listeners because the singletons outlive each test.
 */
package com.lorvirel.edu.tvplayer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorvirel.edu.tvplayer.EduPlayerActivity;
import com.lorvirel.edu.tvplayer.EduPlayerActivityTest;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.bean.VideoTagerBean;
import com.lorvirel.edu.tvplayer.bean.WebParamsBean;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;
import com.lorvirel.edu.tvplayer.utils.VideoPathUtil;
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils;
import com.lorvirel.edu.tvplayer.widget.EduIVideoView;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.StartHarness;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoTagerDialogTest {

    @Test
    public void aQuestionShowsAtItsTimeAndItsPageAnswersIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Called first so the preferences singleton exists for this application before the player
        // asks for it.
        EPPreferencesUtil.getInstance(app);
        MediaBean lesson = EduPlayerActivityTest.lesson("5", 20);
        lesson.pid = "2001";
        PlayerSettings.getInstance(app).setMediaList(new ArrayList<>(Collections.singletonList(lesson))).setPlayIndex(0);
        VideoPathUtil.getInstance().setVideoPathProvider(null);
        VideoTagerBean question = new VideoTagerBean();
        question.setQesId("q1");
        // Shown at second 3 with the pause flag "1"; the assertions below expect the video to stop
        // while the dialog is up.
        question.setShowTimeSecond("3");
        question.setPauseVideo("1");
        question.setQuesURL("http://127.0.0.1:9/h5/question?qesId=q1");
        // Answers synchronously with the single question, whatever media id is asked about.
        VideoTagerUtils.getInstance().setListener((mediaId, back) -> back.onSuccess(new ArrayList<>(Collections.singletonList(question))));

        EduPlayerActivity activity = Robolectric.buildActivity(EduPlayerActivity.class).setup().get();
        EduIVideoView video = activity.findViewById(R.id.video_view);
        // After one second the question's time has not come, so nothing is showing yet.
        StartHarness.waitFor(1);
        assertFalse(VideoTagerUtils.getInstance().isShowing);

        // Two more seconds reach second 3, when the dialog is expected up and the video paused.
        StartHarness.waitFor(2);
        VideoTagerDialog dialog = (VideoTagerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse("the question pauses the lesson", video.isPlaying());
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(R.id.video_tager_webview_layout)).getChildAt(0);
        // The loaded URL is the question URL with the playing lesson's videoId (5) and pid (2001)
        // appended. More parameters follow after those two, so only the prefix is checked.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:9/h5/question?qesId=q1&videoId=5&pid=2001&"));

        // The question page answers through its JS bridge.
        ((VideoTagerDialog.IJavascriptInterface) shadowOf(page).getJavascriptInterface("webview_interaction")).close();
        // A second passes for the dismissal and the resume to run before checking.
        StartHarness.waitFor(1);
        assertFalse(dialog.isShowing());
        assertFalse(VideoTagerUtils.getInstance().isShowing);
        assertTrue("the lesson resumes", video.isPlaying());
    }

    @Test
    public void aQuestionOnHttpsLoadsItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EPPreferencesUtil.getInstance(app);
        PlayerSettings.getInstance(app).setMediaList(new ArrayList<>(Collections.singletonList(EduPlayerActivityTest.lesson("6", 20)))).setPlayIndex(0);
        VideoPathUtil.getInstance().setVideoPathProvider(null);
        VideoTagerBean question = new VideoTagerBean();
        question.setQesId("q2");
        // Same flow over https with the question at second 2, so the three-second wait below
        // passes it.
        question.setShowTimeSecond("2");
        question.setPauseVideo("1");
        question.setQuesURL("https://127.0.0.1:9/h5/question?qesId=q2");
        VideoTagerUtils.getInstance().setListener((mediaId, back) -> back.onSuccess(new ArrayList<>(Collections.singletonList(question))));

        Robolectric.buildActivity(EduPlayerActivity.class).setup();
        StartHarness.waitFor(3);
        VideoTagerDialog dialog = (VideoTagerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(R.id.video_tager_webview_layout)).getChildAt(0);
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The URL is read first, then the dialog is dismissed before asserting, so a failing
        // assertion does not leave it showing.
        VideoTagerUtils.getInstance().dismissDialog();
        StartHarness.waitFor(1);
        assertTrue("the page loads", loaded != null && loaded.startsWith("https://127.0.0.1:9/h5/question?qesId=q2&videoId=6&"));
    }

    @Test
    public void theLoadedPageGetsTheUserIdAsItsUserId() {
        // The first two fields, "u1" and "t1", are the values the assertion expects in the script
        // injected into the page.
        VideoTagerUtils.getInstance().setParamsListener(() -> new WebParamsBean("u1", "t1", "m", "e", "1", "p", "d", "OTT", "c", "x", "s", "y", "0", "0"));
        VideoTagerDialog dialog = new VideoTagerDialog.Builder(RuntimeEnvironment.getApplication()).setUrl("http://127.0.0.1:9/h5/question").create();
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(R.id.video_tager_webview_layout)).getChildAt(0);
        // Reporting 100 percent progress is what makes the dialog load its user script into the
        // page.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        // The first 47 characters are exactly the two calls with 'u1' and 't1' (11 + 12 + 4 + 1 +
        // 1 + 13 + 4 + 1). Anything after them is not checked.
        assertEquals("javascript:setJsUserId('u1');setUserToken('t1')", shadowOf(page).getLastLoadedUrl().substring(0, 47));
    }

    @After
    public void tearDown() {
        VideoTagerUtils.getInstance().setListener(null);
        VideoTagerUtils.getInstance().setParamsListener(null);
    }
}
