/*
 * Checks behaviour that spans the whole application, started through the harness. The first test
 * parses an error answer with Gson and the API type adapter factory, expects ApiException, idles
 * the main looper, then checks the cleared token, the dialog texts and where its button leads. The
 * second opens the older home activity and checks the upgrade module's list of activities that may
 * show upgrades.
 */
package com.lorvirel.edu.lexue.frontend.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.lorvirel.common.newtwork.Api.ApiTypeAdapterFactory;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.StartHarness;

@RunWith(StartHarness.Runner.class)
public class EduAppTest {

    /** An answer with code 9 (the sign-in expired) signs the user out and offers to sign in again. */
    @Test
    public void anExpiredLoginSignsOutAndOffersToSignInAgain() throws Exception {
        StartHarness.open("", "");
        UserService.getInstance().setUserToken("t1");
        try {
            // The reaction to code 9 happens inside fromJson through the registered factory, so
            // fail is only reached if parsing returns without throwing.
            new GsonBuilder().registerTypeAdapterFactory(new ApiTypeAdapterFactory()).create()
                    .fromJson("{\"code\":9,\"message\":\"登录已失效\"}", BaseEntity.class);
            fail("code 9 is an error");
        } catch (ApiException expected) {
            assertEquals("9", expected.getErrCode());
        }
        // The token and dialog are checked only after this idle, so the sign-out and the dialog
        // are expected to run from the main looper rather than inside fromJson.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(android.text.TextUtils.isEmpty(UserService.getInstance().getUserToken()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("重新登录", ((TextView) dialog.findViewById(R.id.dialog_btn)).getText().toString());
        // performClick returns true only when the button has a click listener, so this also proves
        // the button is wired.
        assertTrue(dialog.findViewById(R.id.dialog_btn).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        String started = "";
        // Drains every intent the application recorded and names each by its component class, or
        // by its action when it has no component. The check below then holds whichever order the
        // home and sign-in starts came in.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started += i.getComponent() != null ? i.getComponent().getClassName() + " " : i.getAction() + " ";
        }
        assertTrue(started, started.contains(HomePageActivity.class.getName()) && started.contains(NavHelper.ACTION_LOGIN));
    }

    /** With INIT_BUGLY the Application starts Bugly's upgrade module, so the older home's upgrade check has it. */
    @Test
    public void theOlderHomeOpensWithTheUpgradeModuleStarted() throws Exception {
        android.app.Activity home = StartHarness.open(com.lorvirel.edu.lexue.frontend.view.activity.HomeActivity.class.getName(), "");
        // HomePageActivity must be in Beta.canShowUpgradeActs, and the home that was opened must
        // not be finishing.
        assertTrue(com.tencent.bugly.beta.Beta.canShowUpgradeActs.contains(HomePageActivity.class));
        assertTrue(!home.isFinishing());
    }
}
