/*
 * Checks two network paths of the ad SDK under Robolectric against a local recording server. The
 * first is an ad request that must send its user agent header and hand the JSON answer to its
 * callback. The second is an exposure that pings each of a content's pvm URLs and reports the one
 * that fails. Answers are registered on the server before the code under test runs, and then each
 * request the server received is taken by its path and checked.
 */
package tv.huan.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvirel.common.newtwork.RecordingServer;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.huan.ad.bean.Ad;
import tv.huan.ad.bean.Constants;
import tv.huan.ad.bean.Content;
import tv.huan.ad.net.RequestCallBack;
import tv.huan.ad.net.RequestManagerImp;
import tv.huan.ad.net.executorservice.RequestErrorCode;
import tv.huan.ad.sdk.HuanAD;

@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {
    @Rule
    public final RecordingServer server = new RecordingServer();

    @Test
    public void adAnswerIsHandedBackAndParses() throws Exception {
        // The answer holds one video content under "ad", so the parse below can follow ad, then
        // content[0], down to type and src.
        server.answer("/ad/slot-7", 200,
                "{\"ad\":{\"pid\":\"slot-7\",\"content\":[{\"type\":\"video\",\"src\":\"http://cdn/a.mp4\"}]}}");
        // A one-element array lets the anonymous callback store the result, since Java lets it
        // capture only effectively final locals.
        final String[] answer = new String[1];
        new RequestManagerImp().loadAd("slot-7", server.url() + "/ad/slot-7", "test-ua", new RequestCallBack() {
            @Override
            public void requestSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void requestFail(Exception e) {
                // A failure also ends the wait below, and its text then makes the JSON parse fail
                // instead of leaving the test hanging.
                answer[0] = "fail " + e;
            }
        });
        // The user agent passed to loadAd must arrive unchanged in the Constants.UA header.
        RecordingServer.Call call = server.take("/ad/slot-7");
        assertEquals("test-ua", call.headers.getFirst(Constants.UA));
        // Polls until either callback has written the answer.
        RecordingServer.await(() -> answer[0] != null);
        // Parsed as the player does it (EduIjkVideoView.checkAd).
        Ad ad = JSON.toJavaObject(JSON.parseObject(answer[0]).getJSONObject("ad"), Ad.class);
        assertEquals("slot-7", ad.getPid());
        assertEquals(Constants.VIDEOTYPE, ad.getContent().get(0).getType());
        assertEquals("http://cdn/a.mp4", ad.getContent().get(0).getSrc());
    }

    @Test
    public void exposurePingsItsUrlsAndReportsThoseThatFail() throws Exception {
        server.answer("/pv/a.gif", 200, "");
        Application app = RuntimeEnvironment.getApplication();
        Content content = new Content();
        // A loopback URL that the test expects to fail, so the error report below must name it.
        String dead = "http://127.0.0.1:9/pv/x.gif";
        content.setPvm(Arrays.asList(server.url() + "/pv/a.gif", dead));
        HuanAD.getInstance().exposureSpecificAd(app, content, "slot-7", 0);

        RecordingServer.Call ping = server.take("/pv/a.gif");
        assertNotNull(ping);
        // The ping's user agent ends with "adid/" followed by the slot id given to
        // exposureSpecificAd.
        assertTrue(ping.headers.getFirst(Constants.UA).endsWith("adid/slot-7"));
        // The failed ping is expected to be reported as a request to this path on the same
        // recording server.
        RecordingServer.Call report = server.take("/adapi/v1/error/report");
        assertNotNull(report);
        JsonObject error = JsonParser.parseString(report.body).getAsJsonObject();
        // The report body is JSON holding PVTPM_ERROR as its code, the dead URL under PVTPM and
        // the slot id under I.
        assertEquals(RequestErrorCode.PVTPM_ERROR, error.get(RequestErrorCode.CODE).getAsString());
        assertEquals(dead, error.get(RequestErrorCode.PVTPM).getAsString());
        assertEquals("slot-7", error.get(RequestErrorCode.I).getAsString());
    }
}
