package solradex.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeManagerTest {

    private static List<String> events() {
        return ShadowLog.getLogsForTag("Analyze").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void clickEventReachesTheLogInDebug() {
        AnalyzeManager.getInstance().init(new AnalyzeConfiguration.Builder(RuntimeEnvironment.getApplication())
                .setDebug(true).build());
        CommonClickAnalyzeManager.getInstance().onClickEvent("vip", "VIP", "home", "");
        assertTrue(events().contains(
                "#=====>>>common_click:{\"id\":\"vip\",\"name\":\"VIP\",\"page_id\":\"home\",\"page_name\":\"\"}"));
    }

    @Test
    public void exposureIsReportedOnlyWhenItLastsTheTimeout() throws Exception {
        AnalyzeManager.getInstance().init(new AnalyzeConfiguration.Builder(RuntimeEnvironment.getApplication())
                .setDebug(true).build());
        CommonExposureAnalyzeManager exposure = CommonExposureAnalyzeManager.getInstance();
        exposure.onStartExposureEvent("logout", "dialog", "mine", "Mine");
        exposure.onStopExposureEvent();
        exposure.onStartExposureEvent("ad", "banner", "detail", "Detail");
        Thread.sleep(3500);
        List<String> exposures = events().stream().filter(msg -> msg.contains("common_exposure")).collect(Collectors.toList());
        assertEquals(1, exposures.size());
        assertTrue(exposures.get(0).contains("\"id\":\"ad\""));
    }
}
