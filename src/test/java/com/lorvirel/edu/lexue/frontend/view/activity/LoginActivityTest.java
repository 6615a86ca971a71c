/*
 * Opens LoginActivity and checks that the third-party button is visible. It presses OK and expects
 * a toast asking for the QR code, no dialog showing, no signed-up user, and the screen still open.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.user.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(StartHarness.Runner.class)
public class LoginActivityTest {

    /** OK on the third-party button: the stand-in signs nobody in, so the screen asks for the QR code and stays. */
    @Test
    public void thirdPartySignInIsRefused() throws Exception {
        Activity login = StartHarness.open(LoginActivity.class.getName(), "");
        TextView third = login.findViewById(R.id.third_login_btn);
        assertEquals(View.VISIBLE, third.getVisibility());
        // OK goes to the focused view, so the test relies on the third-party button holding focus
        // when the screen opens.
        StartHarness.press(login, "DPAD_CENTER");
        assertEquals("请使用微信扫描二维码进行账号登录及绑定！", ShadowToast.getTextOfLatestToast());
        // getLatestDialog returns null when no dialog was created, which would throw here. A
        // dialog must therefore have been created and then no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserService.getInstance().isSignedUp());
        assertFalse(login.isFinishing());
    }
}
