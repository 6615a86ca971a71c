package com.ralsadex.edu.live;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live-edu API for the tests, on this machine: answers from the request's form fields; the
 * authorization check always refuses; a .mp4 is the header of a 4 s video. lexue.server points
 * the app at it (once per JVM, as ServiceimConstant reads it once).
 */
public class LiveTestServer {
    public static final String API = "/tclLiveEdu/index.php/Webapi/LiveEduApi/";
    /** Paths and forms received, in order. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    /**
     * Starts the server once and gives the test a fresh module: no shared Aapplication, event bus
     * or stored user (the sandbox keeps statics between tests).
     */
    public static synchronized void start(android.content.Context context) throws Exception {
        Aapplication.setContext(context);
        set(Aapplication.class, "mApplcation", null);
        set(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        set(com.ralsadex.edu.live.util.Global.class, "preferences", context.getSharedPreferences("shred", 0));
        calls.clear();
        if (System.getProperty("lexue.server") != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", LiveTestServer::handle);
        server.start();
        System.setProperty("lexue.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void set(Class<?> c, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    static String course(int id, int permission) {
        return "{\"course_id\":" + id + ",\"course_name\":\"Course " + id + "\",\"course_section\":2,\"course_teacher\":\"T\","
                + "\"course_start_date\":\"2030-01-01\",\"course_end_date\":\"2030-02-01\",\"user_permission\":" + permission + ","
                + "\"lesson\":[{\"lesson_id\":" + (id * 10 + 1) + ",\"lesson_name\":\"Lesson 1\",\"lesson_live_state\":5}]}";
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        calls.add(path + " " + form);
        if (path.endsWith(".mp4")) {
            send(ex, java.nio.ByteBuffer.allocate(52).putInt(16).put("ftypisom".getBytes()).putInt(0).putInt(36).put("moov".getBytes())
                    .putInt(28).put("mvhd".getBytes()).putLong(0).putInt(0).putInt(1000).putInt(4000).array());
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        String user = form.getOrDefault("user_id", "");
        String data;
        switch (name) {
            case "register":
                data = "{\"user_id\":\"u-" + form.get("original_id") + "\",\"token\":\"t1\",\"expired_time\":\"2030-01-01\",\"player_name\":\"netease/android\"}";
                break;
            case "login":
            case "updateToken":
                data = "{\"user_id\":\"" + user + "\",\"token\":\"t2\",\"expired_time\":\"2030-01-01\"}";
                break;
            case "getTopics":
                data = "{\"list\":[{\"topic_id\":1},{\"topic_id\":2}]}";
                break;
            case "getCourseByTopic":
                int topic = Integer.parseInt(form.get("topic_id"));
                data = "{\"list\":[{\"chltp_id\":" + topic + ",\"chltp_name\":\"Live\",\"chltp_layout\":1,\"chltp_index\":1,\"chltp_content\":["
                        + course(topic * 100, 1) + "]},{\"chltp_id\":" + (topic + 1) + ",\"chltp_name\":\"Intro\",\"chltp_layout\":0,\"chltp_index\":0,\"chltp_content\":"
                        + "[{\"vod_name\":\"v1\",\"vod_url\":\"" + System.getProperty("lexue.server") + "media/v1.mp4\"}]}]}";
                break;
            case "getUserCourse":
                data = "{\"list\":[" + course(100, 1) + "," + course(200, 0) + "]}";
                break;
            case "getLiveCourse":
                data = course(Integer.parseInt(form.get("course_id")), 0);
                break;
            case "createUrl":
                data = "{}";
                break;
            case "setPlayerHeatbeat":
                data = "{\"status\":false}";
                break;
            case "checkUserAuthorization":
                reply(ex, "{\"code\":403}");
                return;
            default:
                reply(ex, "{\"code\":1001}");
                return;
        }
        reply(ex, "{\"code\":1000,\"data\":" + data + "}");
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(ex, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
