/*
 * Tests that the pay-permission check sets the SDK's shared SdkUtils.enabled flag only on a
 * success answer. With no answer registered, the check is refused with code 1001 and the flag
 * stays false. Once the server answers the permission path with XML result code 0, the callback
 * reports granted and the flag turns true.
 */
package com.ju.component.rights.gamesdk.payment;

import com.ju.api.base.ICallback;
import com.ju.component.rights.gamesdk.JuTestRig;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.lib.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older pay server's XML permission check (modes other than 100) opens the same gate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentApiTest {
    /**
     * Callback outcomes in call order: index 0 belongs to the first check and index 1 to the
     * second.
     */
    private final List<String> results = new ArrayList<>();
    private final ICallback callback = new ICallback() {
        @Override
        public void onSuccess(Object o) {
            results.add("granted");
        }

        @Override
        public void onFailure(int code, String error) {
            results.add("refused " + code);
        }
    };

    @Before
    public void setUp() throws Exception {
        JuTestRig.setUp();
    }

    @Test
    public void refusalKeepsTheGateShutAndAPaidAnswerOpensIt() {
        // Both results are read without waiting, so the callback must run before
        // checkPayPermission returns.
        PaymentApi.getInstance().checkPayPermission(callback);
        assertEquals("refused 1001", results.get(0));
        assertFalse(SdkUtils.enabled);

        StandInServer.answers.put("/pay/pay_permission_check", "<response><resultCode>0</resultCode></response>");
        PaymentApi.getInstance().checkPayPermission(callback);
        assertEquals("granted", results.get(1));
        assertTrue(SdkUtils.enabled);
    }
}
