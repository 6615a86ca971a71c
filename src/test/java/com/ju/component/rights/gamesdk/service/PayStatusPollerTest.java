/*
 * Tests PayStatusPoller, which asks the pay server for an order's status and tells a listener what
 * it found. setUp selects pay mode 100 and stores a poll interval of 1 and a limit of 2 in
 * SdkPrefs. It then builds the poller and targets trade T1. A waiting status is told as scanned
 * until the limit and then max. A closed order is told once as an error after six requests, and an
 * HTML error page is told as an error with a fixed message.
 */
package com.ju.component.rights.gamesdk.service;

import com.ju.component.rights.gamesdk.JuTestRig;
import com.ju.component.rights.gamesdk.api.ISdkPayStatusListener;
import com.ju.component.rights.gamesdk.util.SdkPrefs;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.lib.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.ju.component.rights.gamesdk.JuTestRig.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayStatusPollerTest {
    /**
     * A thread-safe list, since the listener may be called off the test thread while waitFor reads
     * it.
     */
    private final List<String> told = new CopyOnWriteArrayList<>();
    private final ISdkPayStatusListener listener = new ISdkPayStatusListener() {
        public void onPaySuccess(String tradeNo) { told.add("paid"); }
        public void onPayQRScan(String tradeNo) { told.add("scanned"); }
        public void onPayError(String tradeNo, String error) { told.add("error " + error); }
        public void onPayMaxPollTimes(String tradeNo) { told.add("max"); }
    };
    private PayStatusPoller poller;

    @Before
    public void setUp() throws Exception {
        JuTestRig.setUp();
        SdkUtils.payMode = 100;
        SdkPrefs.saveInt("interval", 1);
        SdkPrefs.saveInt("maxTimes", 2);
        poller = new PayStatusPoller(SdkUtils.appContext);
        poller.setPollTarget(1, "T1", "S1", listener);
    }

    @Test
    public void waitingRepliesEndAfterTheMostPollsTheServerAllows() throws Exception {
        StandInServer.answers.put("/query/sdk/queryPayStatus", "{\"resultCode\":0,\"orderStatus\":4}");
        poller.startPolling();
        waitFor("poll limit", () -> told.contains("max"));
        // Order status 4 is told as scanned on each poll. With maxTimes 2, the test expects three
        // scanned reports and then a single max.
        assertEquals(List.of("scanned", "scanned", "scanned", "max"), told);
    }

    @Test
    public void theSixthErrorEndsThePolling() throws Exception {
        // Order status 3 counts as an error, and its tradeStatusDesc becomes the error text.
        StandInServer.answers.put("/query/sdk/queryPayStatus", "{\"resultCode\":0,\"orderStatus\":3,\"tradeStatusDesc\":\"closed\"}");
        poller.startPolling();
        waitFor("error told", () -> !told.isEmpty());
        assertEquals(List.of("error closed"), told);
        // The first five error replies are not told. The sixth request ends polling with a single
        // error.
        assertEquals(6, StandInServer.requests.stream().filter(r -> r.startsWith("/query/sdk/queryPayStatus")).count());
    }

    @Test
    public void anErrorPageForAnAnswerIsAnErrorToo() throws Exception {
        // A body that is not JSON must still end the polling, with the fixed server-error message
        // as its text.
        StandInServer.answers.put("/query/sdk/queryPayStatus", "<html>502 Bad Gateway</html>");
        poller.startPolling();
        waitFor("error told", () -> !told.isEmpty());
        assertEquals(List.of("error 服务器开小差了，请稍后重试！"), told);
    }
}
