/*
 * Shows a client driving the TV middleware under Robolectric. `bind` sets up the state the service
 * looks for: a running top task and an installed ATV package. It then registers the binder of one
 * `TVService` under the service name and returns `TVManager`. `run` walks through the picture,
 * sound, system and source managers, and asserts that each value it sets reads back. It ends with
 * an ATV auto scan whose listener callbacks are collected. The main looper is drained before the
 * test checks that the last event is the completion.
 */
package com.syvovio.tvos;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;


import com.syvovio.tvos.atv.IATVPlayer;
import com.syvovio.tvos.common.ISourceManager;
import com.syvovio.tvos.common.PictureManager;
import com.syvovio.tvos.common.SoundManager;
import com.syvovio.tvos.common.SystemManager;
import com.syvovio.tvos.common.TVManager;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumResource;
import com.syvovio.tvos.service.ITVService;
import com.syvovio.tvos.service.TVService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Example of the TV middleware: the TV firmware registers TVService as the system service
 * "TVService"; a client takes TVManager and makes its calls through the managers.
 * mvn -B -o test -Dtest=TvosExample
 */
@RunWith(RobolectricTestRunner.class)
public class TvosExample {
    /**
     * Created on the first call to `bind` and kept for later calls, so repeated binds register the
     * binder of the same service object again rather than a new one.
     */
    private static TVService sService;

    /**
     * What the firmware does at boot: the TV app is installed and TVService is registered; the
     * client is the task on top.
     */
    public static TVManager bind(Context context) {
        // The shadowed `ActivityManager` is given exactly one running task, whose top activity is
        // this class, so any lookup of the foreground task finds the client.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(context, TvosExample.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        // An otherwise empty package entry; only its name is set, which is enough to make the
        // package appear installed to the shadowed package manager.
        PackageInfo atvApp = new PackageInfo();
        atvApp.packageName = "com.syvovio.tvos.atv";
        shadowOf(context.getPackageManager()).installPackage(atvApp);
        // The service is built only once; later binds skip construction and only repeat the
        // registration below.
        if (sService == null) {
            sService = new TVService(context);
        }
        // After this, a `ServiceManager` lookup of `TVService.SERVICE_NAME` yields this binder,
        // typed as `ITVService`.
        ShadowServiceManager.addBinderService(TVService.SERVICE_NAME, ITVService.class, sService.getBinder());
        return TVManager.getInstance(context);
    }

    @Test
    public void run() throws Exception {
        // The application context serves both the shadows set up in `bind` and the service
        // constructed there.
        TVManager tv = bind(RuntimeEnvironment.getApplication());

        PictureManager picture = tv.getPictureManager();
        // The mode is switched to the user mode before brightness is set; the assert checks only
        // that brightness 70 reads back.
        picture.setPictureMode(ChOsType.ENUMPictureMode.CH_PICTURE_MODE_USER);
        picture.setBrightness(70);
        System.out.println("picture: " + picture.getPictureMode() + ", brightness " + picture.getBrightness());
        assertEquals(70, picture.getBrightness());

        SoundManager sound = tv.getSoundManager();
        sound.setVolume(30);
        sound.setEQ1500Hz(12);
        System.out.println("sound: volume " + sound.getVolume() + ", EQ 1500 Hz " + sound.getEQ1500Hz());
        assertEquals(30, sound.getVolume());

        SystemManager system = tv.getSystemManager();
        system.setHelpOnOff(true);
        System.out.println("system: TV OS " + system.getTVOSVersion().major + "." + system.getTVOSVersion().minor
                + ", help " + system.isHelpOn());
        assertTrue(system.isHelpOn());

        tv.getResourceManager().requestResource(EnumResource.CH_RESOURCE_ATV, "example");
        ISourceManager source = tv.getSourceManager();
        source.selectInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI);
        System.out.println("sources: " + source.getInputSourceList() + ", current "
                + source.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE));
        assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI,
                source.getCurInputSource(ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE));

        // Declared final so the anonymous listener below can append to it; entries keep the order
        // in which the callbacks fire.
        final List<String> events = new ArrayList<String>();
        // The source is switched to ATV before the player is taken and the scan is started.
        source.selectInputSource(EnumInputSource.E_INPUT_SOURCE_ATV);
        IATVPlayer player = tv.getATVPlayer();
        player.startScan(ChOsType.EnumATVScanMode.ATV_SCAN_AUTOSCAN, 0, new IATVPlayer.IATVScanListener() {
            public void onScanFreq(int freqPercent, int chanNum) {
                events.add("scan " + freqPercent + "%");
            }

            public void onScanChannel(int newChanNum, int freqPercent, int sigStrength) {
                events.add("channel " + newChanNum);
            }

            public void onScanCompleted() {
                events.add("scan completed");
            }

            public void onScanStopped() {
                events.add("scan stopped");
            }

            public void onScanError(ChOsType.EnumScanErrType errCode) {
                events.add("scan error");
            }
        });
        // Runs the work queued on the main looper; the test relies on this to deliver the scan
        // callbacks before it inspects the list.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("player: " + events + ", channels " + tv.getATVChannelManager().getValidChannelCount());
        // Only the last event is checked: any frequency or channel events may come first, but the
        // scan must end in completion rather than a stop or an error.
        assertEquals("scan completed", events.get(events.size() - 1));
    }
}
