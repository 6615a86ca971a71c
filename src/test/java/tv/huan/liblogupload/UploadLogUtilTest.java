/*
 * Drives the log upload of UploadLogUtil under Robolectric and checks three outcomes against a
 * recording server. With a 200 answer, the log file is posted as multipart with the upload params
 * and then deleted. With a 500 answer, the upload ends in onFail and the file is kept. With an
 * unreachable server, it ends in onFail and the file is removed. Each test goes through
 * startUpload and then waits on the done flags that the callback sets.
 */
package tv.huan.liblogupload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvirel.common.newtwork.RecordingServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadLogUtilTest {
    @Rule
    public final RecordingServer server = new RecordingServer();

    /**
     * done[0] is set on success and done[1] on failure. JUnit makes a new instance for each test,
     * so both flags start false every time.
     */
    private final boolean[] done = new boolean[2];

    /** Starts the upload as the program does, with a callback that records the outcome. */
    private void startUpload() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "user-1");
        // setUploadParams is called on the object that init returns, so init runs first.
        UploadLogUtil.INSTANCE.init(RuntimeEnvironment.getApplication()).setUploadParams(params);
        UploadLogUtil.INSTANCE.setUploadLogCallback(new UploadLogUtil.UploadLogCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFail() {
                done[1] = true;
            }
        });
        // Started last, once the params and the callback are in place.
        UploadLogUtil.INSTANCE.startUpload();
    }

    /** The log files that logcat wrote and the upload left behind. */
    private static String[] logFiles() {
        // Only names ending in .txt count, so an empty array means no log file was left.
        return RuntimeEnvironment.getApplication().getFilesDir().list((dir, name) -> name.endsWith(".txt"));
    }

    @Test
    public void logFileIsPostedWithTheParamsAndThenDeleted() throws Exception {
        server.answer("/api/v1/applog/upload/exifUploadlog", 200, "{}");
        startUpload();

        RecordingServer.Call call = server.take("/api/v1/applog/upload/exifUploadlog");
        assertNotNull(call);
        // The file goes in a multipart part named logname.
        assertTrue(call.body, call.body.contains("name=\"logname\"; filename=\""));
        // the device's log, written by logcat: what the app logged in this run
        assertTrue(call.body, call.body.contains("D/UploadLogUtil: startUpload    isInit ::: true"));
        assertTrue(call.body, call.body.contains("name=\"userid\"") && call.body.contains("user-1"));
        RecordingServer.await(() -> done[0] || done[1]);
        assertTrue(done[0]);
        // After a successful answer, no .txt file is left.
        assertArrayEquals(new String[0], logFiles());
    }

    @Test
    public void serverErrorEndsInFailureAndKeepsTheFile() throws Exception {
        server.answer("/api/v1/applog/upload/exifUploadlog", 500, "{}");
        startUpload();

        assertNotNull(server.take("/api/v1/applog/upload/exifUploadlog"));
        RecordingServer.await(() -> done[0] || done[1]);
        assertTrue(done[1]);
        assertFalse(done[0]);
        // After a 500, exactly one log file remains.
        assertEquals(1, logFiles().length);
    }

    @Test
    public void unreachableServerEndsInFailureAndDropsTheFile() throws Exception {
        // Points the upload at a loopback address where the test expects no answer. No answer is
        // registered on the recording server.
        System.setProperty("lexue.server", "http://127.0.0.1:9");
        startUpload();
        RecordingServer.await(() -> done[0] || done[1]);
        assertTrue(done[1]);
        // Unlike the 500 case, a failed connection leaves no .txt file.
        assertArrayEquals(new String[0], logFiles());
    }
}
