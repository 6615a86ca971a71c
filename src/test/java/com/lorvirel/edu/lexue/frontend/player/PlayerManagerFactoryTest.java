/*
 * Builds the home video player manager from PlayerManagerFactory and registers a callback that
 * only records errors. It then plays a one-lesson series whose lesson has an empty play URL and an
 * id the server has no address for. After the harness settles, exactly one PlayerError must have
 * been reported.
 */
package com.lorvirel.edu.lexue.frontend.player;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.PlayerTypeDataAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import solradex.player.manager.DefaultPlayerManagerCallback;
import solradex.player.manager.IPlayerManager;
import solradex.player.player.PlayerError;
import start.StartHarness;

/** The home's player with its URL provider, against the stand-in server. */
@RunWith(StartHarness.Runner.class)
public class PlayerManagerFactoryTest {

    @Test
    public void aLessonWithNoAddressEndsInTheErrorPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IPlayerManager manager = PlayerManagerFactory.generateHomeVideoPlayerManager(context);
        final List<PlayerError> errors = new ArrayList<>();
        manager.registerPlayerManagerCallback(new DefaultPlayerManagerCallback() {
            @Override
            public void onPlayerError(PlayerError error) {
                errors.add(error);
            }
        });
        // A plain FrameLayout serves as the root view the manager is given before any video is
        // passed in.
        manager.setPlayerRootView(new FrameLayout(context));
        MediaModel lesson = new MediaModel();
        lesson.setId(999999); // a lesson that the server has no address for
        // With the play URL empty, the lesson carries no address of its own.
        lesson.setPlayURL("");
        manager.playVideo(PlayerTypeDataAdapter.generatePlayVideo(Collections.singletonList(lesson)));
        manager.playSeries(0); // as the home's cell does, the home player not playing on its own
        StartHarness.settle();
        // The count must be exactly one, so a second report for the same lesson fails the test as
        // surely as none does.
        assertEquals(1, errors.size());
    }
}
