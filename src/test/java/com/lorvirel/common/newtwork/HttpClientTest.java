/*
 * Robolectric tests of HttpClient against a RecordingServer rule. They check how a call picks its
 * base URL, how answers become ApiException codes and how CommonSubscriber delivers results to a
 * listener. setUp gives HttpClient two base URLs: the default one, which the server does not
 * serve, and the one keyed new, which points at the server. Any request that reaches the server
 * therefore proves the header routed it. Business code 9 must fail the call and also reach the
 * shared business-exception listener. An HTTP 500 and a missing network each fail with their own
 * code, and a lifecycle-bound listener stops getting results once its screen is destroyed.
 */
package com.lorvirel.common.newtwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.activity.ComponentActivity;

import com.lorvirel.common.newtwork.observer.CommonSubscriber;

import com.lorvirel.common.newtwork.Api.ApiTypeAdapterFactory;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import retrofit2.http.GET;
import retrofit2.http.Headers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own Application listens for code 9 first
public class HttpClientTest {
    /**
     * The header:new value names the base URL key, and v1/course is resolved against that base.
     */
    interface Service {
        @Headers("header:new")
        @GET("v1/course")
        Observable<BaseEntity<String>> course();
    }

    @Rule
    public final RecordingServer server = new RecordingServer();
    private Service service;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> baseUrls = new HashMap<>();
        // Only the "new" base points at the server, so a call reaches it only through the header.
        baseUrls.put(HttpClient.HTTP_BASE_URL_HEADER, "http://127.0.0.1:9/");
        baseUrls.put("new", server.url() + "/");
        HttpClient.init(app, baseUrls);
        // Every test calls through this one service, built after init so that it uses the
        // configured client.
        service = HttpClient.getClient().create(Service.class);
    }

    @Test
    public void headerPicksBaseUrlOfTheClient() throws Exception {
        server.answer("/v1/course", 200, "{\"code\":0,\"message\":\"ok\",\"data\":\"math\"}");
        BaseEntity<String> entity = service.course().blockingFirst();
        assertEquals("math", entity.getData());
        RecordingServer.Call call = server.take("/v1/course");
        // The routing header is consumed by the client and must not be forwarded to the server.
        assertNull(call.headers.getFirst("header"));
    }

    @Test
    public void businessCode9AsksForLoginAgain() {
        server.answer("/v1/course", 200, "{\"code\":9,\"message\":\"login again\"}");
        final String[] loginMessage = new String[1];
        INetBusinessException listener = msg -> loginMessage[0] = msg;
        // The factory holds this listener statically, so the finally block has to remove it, or
        // later tests would still receive code-9 messages.
        ApiTypeAdapterFactory.setCommonBusinessException(listener);
        try {
            service.course().blockingFirst();
            // Reached only if code 9 did not fail the call.
            fail("code 9 must fail the call");
        } catch (ApiException e) {
            assertEquals("9", e.getErrCode());
        } finally {
            // The listener is told through the main looper, so that queue is run before the
            // message is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ApiTypeAdapterFactory.removeCommonBusinessException(listener);
        }
        assertEquals("login again", loginMessage[0]);
    }

    @Test
    public void httpErrorAndOfflineFailWithTheirCodes() {
        server.answer("/v1/course", 500, "oops");
        // A 500 answer fails with its HTTP status as the code.
        assertApiError("500");
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the call fails with net_not_connected, even though the server
        // would still answer.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        assertApiError("net_not_connected");
    }

    @Test
    public void listenerGetsResultsAsApiOutcomesUntilItsScreenIsDestroyed() throws Exception {
        server.answer("/v1/course", 200, "{\"code\":0,\"message\":\"ok\",\"data\":\"math\"}");
        List<String> results = new ArrayList<>();
        BaseApiListener<BaseEntity<String>> listener = new BaseApiListener<BaseEntity<String>>() {
            @Override
            public void onApiSuccess(BaseEntity<String> result) {
                results.add(result.getData());
            }

            @Override
            public void onApiFailed(ApiException e) {
                results.add(e.getErrCode());
            }
        };
        service.course().subscribe(new CommonSubscriber<>(listener));
        // Waits for the asynchronous call to deliver its single result.
        RecordingServer.await(() -> results.size() == 1);
        // An IOException raised outside the server exchange maps to network_err_other, as the
        // following assert shows.
        Observable.<BaseEntity<String>>error(new java.io.IOException("reset")).subscribe(new CommonSubscriber<>(listener));
        assertEquals(Arrays.asList("math", "network_err_other"), results);

        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        PublishSubject<BaseEntity<String>> later = PublishSubject.create();
        // This subscriber is bound to the activity's lifecycle, so destroying the activity must
        // stop later items from reaching the listener.
        later.subscribe(new CommonSubscriber<>(screen.get().getLifecycle(), listener));
        screen.destroy();
        later.onNext(new BaseEntity<>());
        // Still two results: the item emitted after destroy was dropped.
        assertEquals(2, results.size());
    }

    /**
     * Expects the call to fail with an ApiException whose code is exactly the given one.
     */
    private void assertApiError(String code) {
        try {
            service.course().blockingFirst();
            fail("expected " + code);
        } catch (ApiException e) {
            assertEquals(code, e.getErrCode());
        }
    }
}
