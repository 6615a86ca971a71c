/*
 * Runs the live-education module's screens through StartHarness calls, which take a class name
 * with an extras string and a list of key names, and follow to the screen started next. Each test
 * first resets static singletons through fresh, since statics persist between tests. The screen
 * tests cover device registration and login, course tabs, the intro video player and its end,
 * refused entry and enrolment. The last four check the lesson sorter, the JSON list parser, the
 * UTF-8 reading of a GET reply, and poster loading.
 */
package com.ralsadex.edu.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralsadex.edu.live.bean.LessonBean;
import com.ralsadex.edu.live.course.LessonComparator;
import com.ralsadex.edu.live.ui.CourseActivity;
import com.ralsadex.edu.live.ui.MainActivity;
import com.ralsadex.edu.live.ui.MyCourseActivity;
import com.ralsadex.edu.live.util.Global;
import com.ralsadex.player.onlineeduplayer.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import start.StartHarness;

/** The live module's screens with their data from the stand-in's live-edu API, as in library mode. */
@RunWith(StartHarness.Runner.class)
@Config(application = Application.class, qualifiers = "w960dp-h540dp-land-xhdpi")
public class LiveJobsTest {

    @Before
    public void setUp() throws Exception {
        fresh(ApplicationProvider.getApplicationContext());
    }

    /** A fresh module, as at the app's next start: no shared Aapplication, event bus or player volume (the sandbox keeps statics between tests). */
    public static void fresh(Context context) throws Exception {
        Aapplication.setContext(context);
        set(Aapplication.class, "mApplcation", null);
        set(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        set(Global.class, "preferences", context.getSharedPreferences("shred", 0));
        set(com.ralsadex.edu.live.util.AudioUtils.class, "mAudioUtils", null);
    }

    /**
     * Writes a static field by reflection. The null receiver means only static fields work here,
     * and a misspelt name throws NoSuchFieldException out of the test.
     */
    private static void set(Class<?> c, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Opens the screen and then presses each key in order, so later keys act on the focus that
     * earlier ones left.
     */
    private static Activity open(Class<?> cls, String extras, String... keys) throws Exception {
        Activity activity = StartHarness.open(cls.getName(), extras);
        for (String key : keys) StartHarness.press(activity, key);
        return activity;
    }

    @Test
    public void registersDeviceThenListsTopics() throws Exception {
        MainActivity main = (MainActivity) open(MainActivity.class, "");
        // The registered user id carries the "lv" prefix; on failure the message shows the actual
        // id.
        assertTrue(Global.getUserId(), Global.getUserId().startsWith("lv"));
        assertTrue(!Global.getToken().isEmpty());
        RecyclerView topics = main.findViewById(R.id.main_grid);
        // The home grid holds the two topics the server returns.
        assertEquals(2, topics.getAdapter().getItemCount());
    }

    @Test
    public void storedUserLogsInAgain() throws Exception {
        open(MainActivity.class, "");
        String user = Global.getUserId(), token = Global.getToken();
        // fresh drops the in-memory state but points Global back at the same "shred" preferences
        // file. The second open therefore logs in the stored user again.
        fresh(ApplicationProvider.getApplicationContext());
        open(MainActivity.class, "");
        assertEquals(user, Global.getUserId());
        // The same user with a different token shows a new login rather than reuse of the old
        // token.
        assertNotEquals(token, Global.getToken());
    }

    @Test
    public void topicShowsItsCourseTabs() throws Exception {
        // Extras are written as key=type:value; here topic 1 is passed as an int.
        Activity course = open(CourseActivity.class, "key_topic_id=int:1");
        assertEquals("课程介绍", ((TextView) course.findViewById(R.id.tab_view_text)).getText().toString());
        assertEquals("直播课堂", ((TextView) course.findViewById(R.id.frag_detail_title)).getText().toString());
    }

    @Test
    public void okOnTheHomeOpensMyCourses() throws Exception {
        Activity main = open(MainActivity.class, "", "DPAD_CENTER");
        // A width above zero shows the my-courses frame was laid out, so the centre press had a
        // target.
        assertTrue(main.findViewById(R.id.main_my_frame_layout).getWidth() > 0);
        assertTrue(StartHarness.follow(main) instanceof MyCourseActivity);
    }

    @Test
    public void courseIntroVideoPlaysToItsEnd() throws Exception {
        // Right and then OK on the course open its intro video; follow returns the player screen
        // started from it.
        PlayerActivity player = (PlayerActivity) StartHarness.follow(open(CourseActivity.class, "key_topic_id=int:1", "DPAD_RIGHT", "DPAD_CENTER"));
        // The intro is 90000 ms long, so idling the looper for 90 seconds plays it to the end.
        assertEquals(90000, player.mTclVideoView.getDuration());
        assertTrue(player.mTclVideoView.isPlaying() && player.mTclVideoView.getCurrentPosition() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertTrue(player.isFinishing());
        assertTrue(StartHarness.follow(player) instanceof CourseActivity); // the course beneath is the screen again
    }

    @Test
    public void enteringALiveWithoutRightsIsRefused() throws Exception {
        // Topic 2 with two presses right reaches a live lesson the user has no right to. The
        // refusal comes up as a dialog rather than a new screen.
        Activity course = open(CourseActivity.class, "key_topic_id=int:2", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals(course.getString(R.string.not_buy_course), title.getText().toString());
    }

    /** OK on the open course's 报名 enrols in it: my courses then shows it. */
    @Test
    public void anEnrolledOpenCourseIsInMyCourses() throws Exception {
        // Three presses down and one right reach the open course's enrol item before OK.
        open(CourseActivity.class, "key_topic_id=int:1", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER");
        Activity my = open(MyCourseActivity.class, "");
        assertEquals("家长公开课", ((TextView) my.findViewById(R.id.my_course_detail_title)).getText().toString());
    }

    /** Recorded lessons list the later one first, whichever order the server sends them in. */
    @Test
    public void laterRecordedLessonListsFirst() throws Exception {
        // Both lessons are recorded ones that differ only in start time. The older one goes first
        // in the input, so the sort has to swap them.
        LessonBean older = new LessonBean(), newer = new LessonBean();
        older.setTask_type("点播");
        older.setLesson_start_time("2026-01-05 10:00:00");
        newer.setTask_type("点播");
        newer.setLesson_start_time("2026-01-12 10:00:00");
        java.util.List<LessonBean> lessons = new java.util.ArrayList<>(java.util.Arrays.asList(older, newer));
        java.util.Collections.sort(lessons, new LessonComparator());
        assertEquals(newer, lessons.get(0));
    }

    /** A list parsed through the helper holds the beans of the class it is given. */
    @Test
    public void parsedListHoldsItsBeans() {
        // The class is passed in so the parser can build LessonBean items.
        java.util.List<LessonBean> lessons = com.ralsadex.edu.live.util.JsonParser.getInstance()
                .parseJsonList("[{\"lesson_name\":\"一\"}]", LessonBean.class);
        assertEquals("一", lessons.get(0).getLesson_name());
    }

    /** The data-collection GET returns the server's UTF-8 reply as its text, Chinese included. */
    @Test
    public void collectionGetReadsTheReplyAsUtf8() {
        // The server base comes from a system property and must end with a slash, since the path
        // is appended directly.
        String page = com.ralsadex.userdatacollection.utils.HttpUtils.httpURLConnectionGet(System.getProperty("lexue.server") + "h5/courseInfo.html?course_id=101");
        assertTrue(page, page.contains("三年级数学直播班"));
    }

    /** A poster whose file name has a space and a query string loads that picture, not the error image. */
    @Test
    public void posterWithASpaceAndAQueryLoads() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        android.widget.ImageView poster = new android.widget.ImageView(context);
        // The placeholder and the error image are both the transparent colour, so a BitmapDrawable
        // can only be the loaded picture.
        com.ralsadex.edu.live.img.ImgLoader.getInstance(context).loadImage(System.getProperty("lexue.server") + "img/live topic.png?v=1",
                poster, R.color.tcl_live_transparent, R.color.tcl_live_transparent, 64, 36);
        // Up to 100 rounds of 100 ms, about ten seconds. The sleep gives the loader's background
        // work real time, and idling runs whatever it posts to the main looper.
        for (int i = 0; i < 100 && !(poster.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // On failure the message shows which drawable the view ended up with.
        assertTrue(String.valueOf(poster.getDrawable()), poster.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }
}
