package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StartHarness.Runner.class)
public class StartHarnessTest {

    private static final String REMINDER = "com.ju.component.rights.gamesdk.activity.ReminderActivity";

    @Test
    public void opensAnActivityOfTheManifestWithItsExtrasAndPrintsItsViews() throws Exception {
        Activity activity = StartHarness.open(REMINDER, "reminder=time to rest");
        assertEquals(REMINDER, activity.getClass().getName());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StartHarness.print(activity, new PrintStream(out));
        assertTrue(out.toString(), out.toString().contains("\"time to rest\""));
    }
}
