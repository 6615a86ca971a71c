package com.ralsadex.edu.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralsadex.edu.live.ui.CourseActivity;
import com.ralsadex.edu.live.ui.MainActivity;
import com.ralsadex.edu.live.ui.MyCourseActivity;
import com.ralsadex.edu.live.ui.fragment.MyCourseListFragment;
import com.ralsadex.edu.live.util.Global;
import com.ralsadex.player.onlineeduplayer.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.StartHarness;

/** The live module's screens with their data from the live-edu API, as in library mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w960dp-h540dp-land-xhdpi")
public class LiveJobsTest {

    @Before
    public void setUp() throws Exception {
        LiveTestServer.start(ApplicationProvider.getApplicationContext());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent.setClass(ApplicationProvider.getApplicationContext(), cls)).setup().get();
        StartHarness.settle();
        return activity;
    }

    @Test
    public void registersDeviceThenListsTopics() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        assertTrue(Global.getUserId().startsWith("u-"));
        assertEquals("t1", Global.getToken());
        RecyclerView topics = main.findViewById(R.id.main_grid);
        assertEquals(2, topics.getAdapter().getItemCount());
        assertTrue(LiveTestServer.calls.get(0).startsWith(LiveTestServer.API + "register"));
        assertTrue(LiveTestServer.calls.get(1).contains("getTopics"));
    }

    @Test
    public void storedUserLogsInAgain() throws Exception {
        Global.setUserId("u-known");
        open(MainActivity.class, new Intent());
        assertTrue(LiveTestServer.calls.get(0), LiveTestServer.calls.get(0).contains("login {"));
        assertEquals("t2", Global.getToken());
    }

    @Test
    public void topicShowsItsCourseTabsInIndexOrder() throws Exception {
        CourseActivity course = open(CourseActivity.class, new Intent().putExtra(MainActivity.KEY_TOP_ID, 7));
        assertTrue(LiveTestServer.calls.toString(), LiveTestServer.calls.toString().contains("topic_id=7"));
        TextView first = course.findViewById(R.id.tab_view_text);
        assertEquals("Intro", first.getText().toString());
    }

    @Test
    public void okOnTheHomeOpensMyCourses() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        assertTrue(main.findViewById(R.id.main_my_frame_layout).getWidth() > 0);
        StartHarness.press(main, "DPAD_CENTER");
        assertTrue(StartHarness.follow(main) instanceof MyCourseActivity);
    }

    @Test
    public void courseIntroVideoPlaysToItsEnd() throws Exception {
        CourseActivity course = open(CourseActivity.class, new Intent().putExtra(MainActivity.KEY_TOP_ID, 7));
        StartHarness.press(course, "DPAD_RIGHT");
        StartHarness.press(course, "DPAD_CENTER");
        PlayerActivity player = (PlayerActivity) StartHarness.follow(course);
        player.onWindowFocusChanged(true); // as the window system does
        StartHarness.settle();
        assertEquals(4000, player.mTclVideoView.getDuration());
        assertTrue(player.mTclVideoView.isPlaying() && player.mTclVideoView.getCurrentPosition() > 0);
        StartHarness.waitFor(3);
        assertTrue(player.isFinishing());
    }

    @Test
    public void enteringALiveWithoutRightsIsRefused() throws Exception {
        CourseActivity course = open(CourseActivity.class, new Intent().putExtra(MainActivity.KEY_TOP_ID, 7));
        for (String key : new String[] {"DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER"}) {
            StartHarness.press(course, key);
        }
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals(course.getString(R.string.not_buy_course), title.getText().toString());
    }

    @Test
    public void myCoursesListsEveryCourse() throws Exception {
        MyCourseActivity my = open(MyCourseActivity.class, new Intent());
        Object shown = my.getFragmentManager().findFragmentById(R.id.my_course_detail_layout);
        assertTrue(String.valueOf(shown), shown instanceof MyCourseListFragment);
        RecyclerView list = my.findViewById(R.id.my_course_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
