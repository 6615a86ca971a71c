package tv.huan.port_library;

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
import org.robolectric.annotation.Config;

import com.lorvirel.edu.lexue.frontend.utils.PortUtil;

import standin.server.StandInServer;
import tv.huan.port_library.entity.params.Staytime;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own reads the server setting before a test sets it
public class ReportTaskTest {
    @Rule
    public final RecordingServer server = new RecordingServer();

    @Test
    public void appTabStayReachesTheServerOfTheSettingAndClearsTheStore() throws Exception {
        System.setProperty("lexue.server", StandInServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        // The store is named by the task's simple class name, the same name the task itself must
        // use for the test to see its records.
        SharedPreferences store = app.getSharedPreferences(TabReportTask.class.getSimpleName(), 0);
        // commit writes synchronously, so the "old" record is stored before the report starts.
        store.edit().putString("old", "{}").commit();
        // The dnum given here, dnum-9, is expected as a field of the report.
        ReportManager.getInstance().setParameter("user-1", "model-x", "dnum-9", "ch-2");
        PortUtil.portTab(app, "HomeActivity", "math", 42); // as the home page reports a tab's stay

        // Once "old" is gone, the stored records have been sent and cleared. The empty-store check
        // then shows that the new stay was not left behind either.
        RecordingServer.await(() -> !store.contains("old"));
        assertTrue(store.getAll().isEmpty());
        // Each RECEIVED entry starts with the path followed by a space. If no tabstay report
        // arrived, orElse gives "", so the assertion fails with that report as its message instead
        // of throwing.
        String report = StandInServer.RECEIVED.stream().filter(r -> r.startsWith("/v1/monitors/lexue/tabstay "))
                .findFirst().orElse("");
        // The 42, "HomeActivity" and "math" passed to portTab arrive as the duration, activityname
        // and tab fields.
        assertTrue(report, report.contains("duration=42") && report.contains("activityname=HomeActivity")
                && report.contains("tab=math") && report.contains("dnum=dnum-9"));
        // The IP location lookup went to the same server, not to its public host.
        assertTrue(StandInServer.RECEIVED.stream().anyMatch(r -> r.startsWith("/ipservice/jsonService.do ")));
    }

    @Test
    public void failedReportKeepsTheStoredRecords() throws Exception {
        // The HTTP status is 200, but the body's result is "fail"; the stored records must still
        // stay.
        server.answer("/v1/monitors/lexue/activity", 200, "{\"result\":\"fail\"}");
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences store = app.getSharedPreferences(ActivityReportTask.class.getSimpleName(), 0);
        store.edit().putString("old", "{}").commit();
        ActivityReportTask task = ActivityReportTask.getInstance(app);
        // The base URL ends in a slash, and the request arrives at /v1/monitors/lexue/activity
        // under it.
        task.setUploadUrl(server.url() + "/");
        task.upload(new Staytime());

        assertNotNull(server.take("/v1/monitors/lexue/activity"));
        // The pause and the idle let the task finish handling the answer, including anything it
        // posts to the main looper, so the store is not checked too early.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.contains("old"));
    }

    @Test
    public void storedStayIsReportedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A stored stay uses the keys _acti and _d.
        app.getSharedPreferences(ActivityReportTask.class.getSimpleName(), 0).edit()
                .putString("old", "{\"_acti\":\"HomeActivity\",\"_d\":42}").commit();
        ActivityReportTask task = new ActivityReportTask(app);
        task.setUploadUrl(server.url() + "/");
        // upLoadAll sends what is stored, and the idle runs any work it posted to the main looper
        // before the request is taken.
        task.upLoadAll();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The stored _acti value is sent as the form field activityname.
        assertTrue(server.take("/v1/monitors/lexue/activity").body.contains("activityname=HomeActivity"));
    }

    @Test
    public void storedSearchIsReportedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SearchReportTask.class.getSimpleName(), 0).edit()
                .putString("old", "{\"cname\":\"math\"}").commit();
        SearchReportTask task = new SearchReportTask(app);
        task.setUploadUrl(server.url() + "/");
        task.upLoadAll();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The stored cname is sent under the same name.
        assertTrue(server.take("/v1/monitors/lexue/searchasset").body.contains("cname=math"));
    }
}
