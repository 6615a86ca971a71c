package tv.huan.liblogupload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorvirel.common.newtwork.RecordingServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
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

    private final boolean[] done = new boolean[2];

    /** Starts the upload task with a callback that records the outcome. */
    private File startUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File log = new File(app.getFilesDir(), "report_log_1.txt");
        Files.write(log.toPath(), "12-16 08:00:00.000 I/EduApp: started\n".getBytes());
        Map<String, String> params = new HashMap<>();
        params.put("userid", "user-1");
        UploadLogUtil.INSTANCE.init(app).setUploadParams(params);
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
        // The host has no logcat binary: hand the task the file that "logcat -f" would have written.
        Field logPath = UploadLogUtil.class.getDeclaredField("logPath");
        logPath.setAccessible(true);
        logPath.set(null, log.getPath());
        new UploadLogUtil.UploadTask().execute();
        return log;
    }

    @Test
    public void logFileIsPostedWithTheParamsAndThenDeleted() throws Exception {
        server.answer("/api/v1/applog/upload/exifUploadlog", 200, "{}");
        File log = startUpload();

        RecordingServer.Call call = server.take("/api/v1/applog/upload/exifUploadlog");
        assertNotNull(call);
        assertTrue(call.body, call.body.contains("name=\"logname\"; filename=\"report_log_1.txt\""));
        assertTrue(call.body, call.body.contains("I/EduApp: started"));
        assertTrue(call.body, call.body.contains("name=\"userid\"") && call.body.contains("user-1"));
        RecordingServer.await(() -> done[0] || done[1]);
        assertTrue(done[0]);
        assertFalse(log.exists());
    }

    @Test
    public void unreachableServerEndsInFailureAndDropsTheFile() throws Exception {
        System.setProperty("lexue.server", "http://127.0.0.1:9");
        File log = startUpload();
        RecordingServer.await(() -> done[0] || done[1]);
        assertTrue(done[1]);
        assertFalse(log.exists());
    }
}
