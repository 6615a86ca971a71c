/*
 * Tests SdkUtils' pay-link helpers on a valid order rebuilt before each test: pay mode 101, an MD5
 * key, trade number T1, goods and the price 6.00. buildPayParams must return null for a price with
 * three decimals, an overlong trade number, auto-renew without its plan, or a missing MD5 key.
 * signParams and RightsApi.buildQueryString must build the sorted query text and its signature.
 */
package com.ju.component.rights.gamesdk.util;

import com.ju.component.rights.gamesdk.JuTestRig;
import com.ju.component.rights.gamesdk.entity.PayParamsInfo;
import com.ju.component.rights.gamesdk.payment.RightsApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The pay link's parameters: what is refused, what is sent, how it is signed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkUtilsTest {
    private PayParamsInfo item;

    @Before
    public void setUp() throws Exception {
        JuTestRig.setUp();
        SdkUtils.paymentMd5Key = "key";
        SdkUtils.payMode = 101;
        item = new PayParamsInfo();
        item.appName = "Game";
        item.tradeNum = "T1";
        item.goodsName = "gold";
        item.goodsPrice = "6.00";
    }

    @Test
    public void payParamsRefuseBadOrdersAndCarryTheOrderAndDevice() {
        Map<String, String> params = SdkUtils.buildPayParams(item);
        assertEquals("6.00", params.get("totalFee"));
        assertEquals("T1", params.get("orderId"));
        // For this order and pay mode 101 the type is 3, and deviceMsg carries the device model.
        assertEquals("3", params.get("type"));
        assertEquals(SdkUtils.getDeviceModel(), params.get("deviceMsg"));

        item.goodsPrice = "6.001";
        assertNull(SdkUtils.buildPayParams(item));
        item.goodsPrice = "6";
        // A trade number of 34 characters is refused, while T1 passes.
        item.tradeNum = "T123456789012345678901234567890123";
        assertNull(SdkUtils.buildPayParams(item));
        item.tradeNum = "T1";
        // Flow type 3 is auto-renew, and this order sets no plan, so it is refused.
        item.flowType = 3;
        assertNull("auto-renew needs its plan", SdkUtils.buildPayParams(item));
        item.flowType = 1;
        SdkUtils.paymentMd5Key = null;
        // Restoring a valid order but clearing the key shows that the missing key alone causes the
        // refusal.
        assertNull(SdkUtils.buildPayParams(item));
    }

    @Test
    public void anMd5KeySignsTheSortedParametersAndIsNotSent() {
        HashMap<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("md5key", "K");
        SdkUtils.signParams(params);
        assertFalse(params.containsKey("md5key"));
        // Keys are sorted and joined as k=v with &, then the key is appended with no separator:
        // a=1&b=2 followed by K.
        assertEquals(SdkUtils.md5("a=1&b=2K"), params.get("sign"));
    }

    @Test
    public void anEmptyFirstValueLeavesNoSeparatorInFront() {
        HashMap<String, String> params = new HashMap<>();
        // apiVersion sorts first, and its empty value is dropped, so the string must begin at b=2
        // with no leading &.
        params.put("apiVersion", "");
        params.put("b", "2");
        assertEquals("b=2", RightsApi.buildQueryString(params));
        params.put("md5key", "K");
        SdkUtils.signParams(params);
        // The signature follows the same rule: it is built over b=2K, without the empty pair or
        // md5key.
        assertEquals(SdkUtils.md5("b=2K"), params.get("sign"));
    }
}
