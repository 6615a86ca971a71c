package tv.huan.port_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lorvirel.common.newtwork.RecordingServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import tv.huan.port_library.entity.params.Staytime;

@RunWith(RobolectricTestRunner.class)
public class ReportTaskTest {
    @Rule
    public final RecordingServer server = new RecordingServer();

    @Test
    public void stayTimePostsItsEntityAndClearsTheStoreOnSuccess() throws Exception {
        server.answer("/v1/monitors/lexue/tabstay", 200, "{\"result\":\"succ\"}");
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences store = app.getSharedPreferences(TabReportTask.class.getSimpleName(), 0);
        store.edit().putString("old", "{}").commit();
        ReportManager.getInstance().setParameter("user-1", "model-x", "dnum-9", "ch-2");
        TabReportTask task = TabReportTask.getInstance(app);
        task.setUploadUrl(server.url() + "/");
        Staytime stay = new Staytime();
        stay.set_acti("HomeActivity");
        stay.set_tab("math");
        stay.set_d(42);
        task.upload(stay);

        RecordingServer.Call call = server.take("/v1/monitors/lexue/tabstay");
        assertNotNull(call);
        assertEquals("POST", call.method);
        assertTrue(call.body, call.body.contains("&duration=42&activityname=HomeActivity&tab=math"));
        assertTrue(call.body, call.body.contains("dnum=dnum-9"));
        // The IP location lookup went to the same server, not to its public host.
        assertNotNull(server.take("/ipservice/jsonService.do"));
        RecordingServer.await(() -> !store.contains("old"));
        assertTrue(store.getAll().isEmpty());
    }

    @Test
    public void failedReportKeepsTheStoredRecords() throws Exception {
        server.answer("/v1/monitors/lexue/activity", 200, "{\"result\":\"fail\"}");
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences store = app.getSharedPreferences(ActivityReportTask.class.getSimpleName(), 0);
        store.edit().putString("old", "{}").commit();
        ActivityReportTask task = ActivityReportTask.getInstance(app);
        task.setUploadUrl(server.url() + "/");
        task.upload(new Staytime());

        assertNotNull(server.take("/v1/monitors/lexue/activity"));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.contains("old"));
    }
}
