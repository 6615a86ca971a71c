/*
 * Drives the player menu the way a remote would. A menu key press opens the menu fragment, and the
 * test finds an item by its visible text and clicks it. It then checks that both the settings and
 * the video view took the choice. The qualifiers give the activity a landscape, TV-sized screen.
 */
package com.lorvirel.edu.tvplayer.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirel.edu.tvplayer.EduPlayerActivity;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.ijk.media.IjkVideoView;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;
import com.lorvirel.edu.tvplayer.utils.VideoPathUtil;

import huan.tv.menuview.PictureScale;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.fragment.app.DialogFragment;

import start.StartHarness;

import static com.lorvirel.edu.tvplayer.EduPlayerActivityTest.lesson;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w960dp-h720dp-land")
public class VideoMenuDialogTest {

    /**
     * Depth-first search of a view tree for the first TextView whose text equals the given string;
     * returns null when none matches. contentEquals compares the CharSequence itself, so styled
     * text matches too.
     */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the menu with the menu key and clicks the item that shows text. */
    private static void choose(EduPlayerActivity activity, String text) throws Exception {
        // Both the down and the up events are sent, as a real key press delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        // One second lets the fragment be added and its dialog shown before it is searched.
        StartHarness.waitFor(1);
        // The menu is a DialogFragment under this tag; its dialog's decor view holds the items.
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edu_tvplayer_menu");
        ((View) findText(menu.getDialog().getWindow().getDecorView(), text).getParent().getParent()).performClick();
        // Another second lets the choice take effect before the caller asserts.
        StartHarness.waitFor(1);
    }

    /** The menu key opens the player menu; an episode chosen there plays, a picture scale chosen there is applied. */
    @Test
    public void menuChangesEpisodeAndPictureScale() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EPPreferencesUtil.getInstance(app);
        PlayerSettings settings = PlayerSettings.getInstance(app)
                .setMediaList(new ArrayList<>(Arrays.asList(lesson("1", 30), lesson("2", 30), lesson("3", 30)))).setPlayIndex(0);
        VideoPathUtil.getInstance().setVideoPathProvider(null);
        EduPlayerActivity activity = Robolectric.buildActivity(EduPlayerActivity.class).setup().get();
        StartHarness.waitFor(1);

        choose(activity, "第3集");
        // The third episode item is index 2 in the play list, and its media id is "3".
        assertEquals(2, settings.getPlayIndex());
        EduIVideoView video = activity.findViewById(com.lorvirel.edu.tvplayer.R.id.video_view);
        assertEquals("3", video.getCurrentPlaMedia().id);

        choose(activity, "16:9");
        assertEquals(PictureScale.SIXTEEN_NINE, settings.getSelectPictureScale());
        // The chosen scale is stored in the settings, and the video view, read as an IjkVideoView,
        // reports the same ratio.
        assertEquals(PictureScale.SIXTEEN_NINE.getRatio(), ((IjkVideoView) video).getAspectRatio());
    }
}
