package com.ju.component.rights.gamesdk;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.lib.server.StandInServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The TV around the SDK in tests: the stand-in servers, the account app, a clean SDK. */
public class JuTestRig {
    public static Context setUp() throws Exception {
        StandInServer.start(0);
        StandInServer.answers.clear();
        StandInServer.requests.clear();
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo accountApp = new PackageInfo();
        accountApp.packageName = "com.zalmevik.hitv.hicloud.account";
        shadowOf(context.getPackageManager()).installPackage(accountApp);
        GameSdk.getInstance().release();
        SdkUtils.enabled = false;
        SdkUtils.appContext = context;
        return context;
    }

    /** Runs the main looper, its clock along with real time, until the condition holds (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    public static boolean requested(String path) {
        return StandInServer.requests.stream().anyMatch(r -> r.startsWith(path));
    }
}
