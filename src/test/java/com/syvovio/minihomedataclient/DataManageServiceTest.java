/*
 * Checks that the service pushes launcher tiles over a bound AIDL interface. Robolectric is told
 * to answer a bind to the service's action and package with a local DataService stub. The stub
 * records the first tile's title and intent action when setData is called.
 */
package com.syvovio.minihomedataclient;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.syvovio.data.service.aidl.DataService;
import com.syvovio.data.service.aidl.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataManageServiceTest {

    /** Tiles handed to onDataInited reach the launcher's UnifiedDataService with their intents. */
    @Test
    public void pushesTilesToTheLauncher() {
        final List<Object> received = new ArrayList<Object>();
        // The bind intent must match the one the service builds, both action and package, or
        // Robolectric will not hand back the stub.
        Intent bind = new Intent(DataManageService.BIND_SERVICE_ACTION_NAME).setPackage(DataManageService.BIND_SERVICE_PACKAGE_NAME);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(DataManageService.BIND_SERVICE_PACKAGE_NAME, "UnifiedDataService"),
                new DataService.Stub() {
                    // Records only the first entry of each list, title then action, so their order
                    // is checked too.
                    public void setData(String packageName, List<Info> infoList, List<Intent> intentList) {
                        received.add(infoList.get(0).getTitle());
                        received.add(intentList.get(0).getAction());
                    }
                });
        DataManageService service = Robolectric.buildService(DataManageService.class).create().get();
        Info tile = new Info("title", "description", "http://image", "app");
        tile.setIntent(new Intent("com.lorvirel.edu.lexue.frontend.action.MAIN"));
        ArrayList<Info> tiles = new ArrayList<Info>();
        tiles.add(tile);

        service.onDataInited(tiles);
        // The bind and the push complete on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();

        // Two entries mean setData ran exactly once, with the one tile.
        assertEquals(2, received.size());
        assertEquals("title", received.get(0));
        assertEquals("com.lorvirel.edu.lexue.frontend.action.MAIN", received.get(1));
    }
}
