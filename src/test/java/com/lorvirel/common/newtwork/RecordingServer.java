/*
 * Runs a small HTTP server on a free loopback port for tests, records the method, path, headers
 * and UTF-8 body of every request, and answers each one with a status and body chosen by path
 * prefix. before() starts the server and puts its base URL in the system property lexue.server,
 * and after() clears that property and stops the server. answer() registers the replies. take()
 * removes and returns a recorded call, and await() polls a condition, and both run Robolectric's
 * main looper between checks. The calls list is filled on a server thread and read on the test
 * thread, so both sides lock on the list itself.
 */
package com.lorvirel.common.newtwork;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Test rule: a local HTTP server that records each call and answers by path prefix; while it runs
 * the setting lexue.server points the app's hosts at it.
 */
public class RecordingServer extends ExternalResource {
    /**
     * One recorded request; the handler fills every field before it adds the call to the list.
     */
    public static class Call {
        public String method;
        public String path;
        public Headers headers;
        public String body;
    }

    /**
     * Stays null until before() runs, so url() and after() need before() to have run first.
     */
    private HttpServer server;
    /**
     * Holds calls in arrival order; each add and each scan in this class happens inside
     * synchronized (calls).
     */
    private final List<Call> calls = new ArrayList<>();
    /**
     * Maps a path prefix to {Integer status, String body}. The map is concurrent because answer()
     * on the test thread may run while the handler iterates it.
     */
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();

    @Override
    protected void before() throws IOException {
        // Port 0 makes the system pick a free port, and backlog 0 means the default queue length.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at "/" catches every path, so calls with no registered answer are
        // recorded too.
        server.createContext("/", exchange -> {
            Call call = new Call();
            call.method = exchange.getRequestMethod();
            call.path = exchange.getRequestURI().getPath();
            call.headers = exchange.getRequestHeaders();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                call.body = out.toString(StandardCharsets.UTF_8);
            }
            // The call is stored before a reply is chosen, so a call that gets the 404 reply can
            // still be taken.
            synchronized (calls) {
                calls.add(call);
            }
            // This is the reply when no prefix matches: 404 with no body.
            Object[] answer = new Object[]{404, ""};
            // When several prefixes match, the one visited last wins. The map's iteration order
            // does not follow insertion order or prefix length.
            for (Map.Entry<String, Object[]> entry : answers.entrySet()) {
                if (call.path.startsWith(entry.getKey())) {
                    answer = entry.getValue();
                }
            }
            byte[] bytes = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            // The length is in bytes, not characters: a body of "{}" gives 2. An empty body passes
            // -1, which HttpServer treats as "no response body".
            exchange.sendResponseHeaders((Integer) answer[0], bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // This runs after start(), so url() reports the bound port.
        System.setProperty("lexue.server", url());
    }

    /**
     * Registering the same prefix again replaces the old reply. Returning this lets calls be
     * chained.
     */
    public RecordingServer answer(String pathPrefix, int status, String body) {
        answers.put(pathPrefix, new Object[]{status, body});
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The first call whose path starts with the prefix, waiting up to 10 s while running the main
     * looper's due work; null if none came.
     */
    public Call take(String pathPrefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the main looper's due tasks first, which may be the ones that send the awaited
            // request.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                for (Call call : calls) {
                    if (call.path.startsWith(pathPrefix)) {
                        // Removing inside the loop is fine because the method returns at once. A
                        // later take with the same prefix then gets the next matching call.
                        calls.remove(call);
                        return call;
                    }
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper's due work until the condition holds, for up to 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Makes at most 400 rounds of 25 ms, roughly 10 s, and returns at once if the condition
        // already holds. It returns silently on timeout, so the caller must check the condition
        // itself.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Override
    protected void after() {
        // Clears the property so later tests no longer point at a stopped server; stop(0) does not
        // wait for exchanges still open.
        System.clearProperty("lexue.server");
        server.stop(0);
    }
}
