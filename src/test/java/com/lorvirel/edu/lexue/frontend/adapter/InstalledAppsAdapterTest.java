/*
 * Builds three stored app records and installs only two of their packages in the shadow package
 * manager. It then sets the adapter on a three-column GridView and makes the grid the content of a
 * started activity. After the harness settles, the adapter count and the laid-out children must
 * both be two, so the stale record is gone by the time the row is shown.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.widget.GridView;

import com.lorvirel.edu.lexue.frontend.bean.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import start.StartHarness;

/** The stored apps' grid: an app uninstalled since it was stored drops out while its row of three is laid out. */
@RunWith(StartHarness.Runner.class)
public class InstalledAppsAdapterTest {

    @Test
    public void uninstalledAppDropsOutOfARowOfThree() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<AppInfo> apps = new ArrayList<>();
        for (String name : new String[]{"one", "gone", "two"}) {
            AppInfo info = new AppInfo();
            info.title = name;
            info.apkpkgname = "com.example." + name;
            apps.add(info);
            PackageInfo installed = new PackageInfo();
            installed.packageName = info.apkpkgname;
            // Every package except "com.example.gone" is installed, which leaves exactly one
            // record whose app the package manager does not know.
            if (!name.equals("gone")) shadowOf(app.getPackageManager()).installPackage(installed);
        }
        GridView grid = new GridView(app);
        grid.setNumColumns(3);
        grid.setAdapter(new InstalledAppsAdapter(app, apps));
        // The grid needs a window before it is measured and laid out, so it becomes the content of
        // a freshly set-up activity.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(grid);
        StartHarness.settle();
        // Three records minus the one uninstalled gives 2 for the adapter count and 2 for the
        // grid's children.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, grid.getChildCount());
    }
}
