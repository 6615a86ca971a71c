/*
 * Checks the analytics managers by reading what they log under the "Analyze" tag when debug is on;
 * `ShadowLog` captures that log. Each test first inits the `AnalyzeManager` singleton with a debug
 * configuration. It then fires click, exposure, page, player, tab or monitor events and matches
 * the logged messages, each a prefix and an event name followed by JSON. Timed reports need real
 * time to pass, so the tests sleep. The FPS test also pauses `Choreographer` so frames come only
 * when the looper clock is advanced.
 */
package solradex.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import solradex.analysis.bean.VideoType;
import solradex.analysis.monitor.MonitorService;
import solradex.analysis.monitor.MonitorServiceManager;
import solradex.analysis.utils.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeManagerTest {

    /**
     * Returns only the message text of each "Analyze" log entry, in the order logged, without
     * level or tag.
     */
    private static List<String> events() {
        return ShadowLog.getLogsForTag("Analyze").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void clickEventReachesTheLogInDebug() {
        AnalyzeManager.getInstance().init(new AnalyzeConfiguration.Builder(RuntimeEnvironment.getApplication())
                .setDebug(true).build());
        // The empty page name is still logged, appearing as an empty JSON string.
        CommonClickAnalyzeManager.getInstance().onClickEvent("vip", "VIP", "home", "");
        assertTrue(events().contains(
                "#=====>>>common_click:{\"id\":\"vip\",\"name\":\"VIP\",\"page_id\":\"home\",\"page_name\":\"\"}"));
    }

    @Test
    public void exposureIsReportedOnlyWhenItLastsTheTimeout() throws Exception {
        AnalyzeManager.getInstance().init(new AnalyzeConfiguration.Builder(RuntimeEnvironment.getApplication())
                .setDebug(true).build());
        CommonExposureAnalyzeManager exposure = CommonExposureAnalyzeManager.getInstance();
        // This exposure is stopped immediately, before its timeout, and so must not be reported;
        // the second one is left open.
        exposure.onStartExposureEvent("logout", "dialog", "mine", "Mine");
        exposure.onStopExposureEvent();
        exposure.onStartExposureEvent("ad", "banner", "detail", "Detail");
        // Waits 3.5 seconds of wall time so the open exposure outlasts its timeout; exactly one
        // exposure, the "ad" one, is then expected.
        Thread.sleep(3500);
        List<String> exposures = events().stream().filter(msg -> msg.contains("common_exposure")).collect(Collectors.toList());
        assertEquals(1, exposures.size());
        assertTrue(exposures.get(0).contains("\"id\":\"ad\""));
    }

    @Test
    public void pageTabAndPlayerEventsReachTheLogAndIncompleteOnesAreDropped() throws Exception {
        AnalyzeManager.getInstance().init(new AnalyzeConfiguration.Builder(RuntimeEnvironment.getApplication())
                .setDebug(true).build());
        PageAnalyzeManager.getInstance().onPageStartEvent("home", "Home", "launcher");
        // A page start with an empty name counts as incomplete; the test expects nothing to be
        // logged for "detail".
        PageAnalyzeManager.getInstance().onPageStartEvent("detail", "", "home");
        PlayerAnalyzeManager.getInstance().onPlayerPrepareEvent("v1", "Lesson", VideoType.VIDEO_TYPE_DEMAND);
        TabExposureAnalyzeManager tabs = TabExposureAnalyzeManager.getInstance();
        tabs.onTabStartExposureEvent("math", "Math", 100);
        tabs.onTabStartExposureEvent("english", "English", 100); // a tab left early is not reported
        // Wall time lets the "english" exposure, left open, pass the 100 it was given, so it alone
        // is logged.
        Thread.sleep(400);
        List<String> events = events();
        assertTrue(events.contains("#=====>>>page_entry:{\"page_id\":\"home\",\"page_name\":\"Home\",\"page_source\":\"launcher\"}"));
        assertTrue(events.stream().noneMatch(msg -> msg.contains("\"page_id\":\"detail\"")));
        assertTrue(events.contains("#=====>>>video_prepare:{\"video_id\":\"v1\",\"video_name\":\"Lesson\",\"video_classification\":\"1\"}"));
        assertEquals(List.of("#=====>>>tab_exposure:{\"tab_id\":\"english\",\"tab_name\":\"English\"}"),
                events.stream().filter(msg -> msg.contains("tab_exposure")).collect(Collectors.toList()));
    }

    @Test
    public void memoryMonitorServiceStartsFromTheManifestAndReportsOnStop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyzeManager.getInstance().init(new AnalyzeConfiguration.Builder(app).setDebug(true).build());
        // With this flag combination, the test expects a service start intent to be issued, rather
        // than the FPS monitoring the last test starts with (true, false).
        AnalyzeManager.getInstance().startMonitor(false, true);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        // Resolving the intent through the package manager shows that it matches the
        // `MonitorService` declared in the manifest.
        ResolveInfo resolved = app.getPackageManager().resolveService(started, 0);
        assertEquals(MonitorService.class.getName(), resolved.serviceInfo.name);

        // Robolectric does not run started services, so the service is built from the same intent
        // and given one start command (flags 0, start id 1).
        ServiceController<MonitorService> service = Robolectric.buildService(MonitorService.class, started).create().startCommand(0, 1);
        // Half a second of wall time before destroy; the memory report is then expected to contain
        // total RAM exactly as `DeviceUtils.getTotalRamMB` gives it.
        Thread.sleep(500);
        service.destroy();
        String expected = "\"total_mem\":\"" + DeviceUtils.getTotalRamMB() + "\"";
        assertTrue(events().stream().anyMatch(msg -> msg.contains("memory") && msg.contains(expected)));
    }

    /** A short FPS session after a longer one reports its own figures, not the highest and lowest of the one before. */
    @Test
    public void aSecondFpsSessionReportsOnlyItsOwnFigures() throws Exception {
        AnalyzeManager.getInstance().init(new AnalyzeConfiguration.Builder(RuntimeEnvironment.getApplication())
                .setDebug(true).build());
        ShadowChoreographer.setPaused(true); // a frame each time the clock moves
        // A 16 ms frame delay means each advance of the looper clock produces frames for the FPS
        // monitor to count.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Frame times run on the looper's clock; on a device they share System.nanoTime's.
        ShadowSystemClock.advanceBy(Duration.ofNanos(System.nanoTime()));
        AnalyzeManager.getInstance().startMonitor(true, false);
        // Twenty-five rounds of 100 ms on both the looper clock and the wall clock give the first
        // session 2.5 seconds of frames.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // The second session starts and stops with no frames in between, so its report must be all
        // zeros rather than carry the first session's highest and lowest values.
        MonitorServiceManager.getInstance().stopMonitor();
        AnalyzeManager.getInstance().startMonitor(true, false);
        MonitorServiceManager.getInstance().stopMonitor();
        List<String> reports = events().stream().filter(msg -> msg.contains("fps_monitoring")).collect(Collectors.toList());
        assertEquals(2, reports.size());
        // Passes the report as the assert message, so a failure shows what was logged.
        assertTrue(reports.get(0), !reports.get(0).contains("\"high_fps\":\"0\""));
        assertEquals("#=====>>>fps_monitoring:{\"high_fps\":\"0\",\"lowFPS\":\"0\",\"average_fps\":\"0\"}", reports.get(1));
    }
}
