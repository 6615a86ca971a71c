// Stand-in for the vendor's account, pay, layout, vip, short-link and report servers, which can't be
// had: sign-on gives a guest (never logged in), the pay server refuses permission and every order
// stays unpaid, no account is real-name verified; the game time left today is a daily allowance less
// the play that the customer's reported logins and logouts add up to.
package com.ju.lib.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers by path. Started on this machine, it points "ju.server" (read by com.ju.lib's
 * HttpManager) at itself: java -cp ... com.ju.lib.server.StandInServer [port]
 */
public class StandInServer {
    /** Answers put in by path; they win over the stand-in's own. Only tests put any. */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Each request seen: path, "?", query, " ", body. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    private static final String NOT_LOGGED_IN = "{\"resultCode\":1,\"errorCode\":202,\"errorDesc\":\"not logged in\"}";
    private static final String UNPAID = "{\"resultCode\":0,\"orderStatus\":1,\"tradeStatusDesc\":\"unpaid\"}";
    private static final String NOT_RESET = "{\"resultCode\":1,\"orderStatus\":1,\"tradeStatusDesc\":\"unpaid\",\"errorCode\":\"1\",\"errordesc\":\"order not paid\"}";
    /** The layout server's scene settings and rich texts, by scene code. */
    private static final Map<String, String> SCENES = Map.of(
            "TV_GAME_PREVENT_COMMON", "{\"sceneCode\":\"TV_GAME_PREVENT_COMMON\",\"common\":{\"isGamePreventSwitch\":1,"
                    + "\"limitStartTime\":22,\"limitEndTime\":8,\"uploadLogInterval\":60,"
                    + "\"limitTips\":\"未成年人每日22:00-8:00不可使用游戏\"}}",
            "tvgame_common", "{\"sceneCode\":\"tvgame_common\",\"realNameAuth\":{\"realNameType\":\"1\"}}");
    private static final Map<String, String> TEXTS = Map.of("PREVENT_GAME_ADDITION",
            "<p>未成年人仅可在规定时段内进行游戏，每日游戏时长受到限制。</p>");

    /** The play time a customer has each day, in seconds. */
    private static final long DAILY_PLAY_SECONDS = 90 * 60;
    /** Per customer and day ("id/2026-01-31"): seconds played in closed sessions; per customer: the open session's start. */
    private static final Map<String, Long> played = new ConcurrentHashMap<>();
    private static final Map<String, Long> loggedInAt = new ConcurrentHashMap<>();

    private static final Map<String, String> shortLinks = new ConcurrentHashMap<>();
    private static String base;

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts once, on a free port if 0; gives its address. */
    public static synchronized String start(int port) throws IOException {
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("ju.server", base);
        return base;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        requests.add(path + "?" + (query == null ? "" : query) + " " + body);
        String params = (query == null ? "" : query) + "&" + body;
        String answer = answers.containsKey(path) ? answers.get(path) : answer(path, params);
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String answer(String path, String params) {
        switch (path) {
            case "/mobilepay/sdk/checkPermission":
                return "{\"resultCode\":1,\"resultMsg\":\"no pay permission for this package\"}";
            case "/pay/pay_permission_check":
                return "<response><resultCode>1</resultCode><resultMsg>no pay permission for this package</resultMsg></response>";
            case "/query/sdk/getPollPolicy":
                return "{\"resultCode\":\"0\",\"interval\":3,\"maxTimes\":50,\"delay\":1}";
            case "/query/sdk/queryPayStatus":
            case "/query/sdk/queryEntrustPaid":
                return UNPAID;
            case "/payorder/query/queryPayStatus":
            case "/payorder/query/queryEntrustPaid":
                return "{\"response\":" + UNPAID + "}";
            case "/query/sdk/setPayStatus":
                return NOT_RESET;
            case "/payorder/query/setPayStatus":
                return "{\"response\":" + NOT_RESET + "}";
            case "/entrustpay/sdk/queryEntrustpayInfo":
                return "{\"resultCode\":0,\"userEntrusts\":[]}";
            case "/entrustpay/query_entrustpay_info":
                return "{\"response\":{\"resultCode\":0,\"userEntrusts\":{\"usrEntrust\":[]}}}";
            case "/qrConvert/genShortUrl":
                String id = Integer.toHexString(params.hashCode());
                shortLinks.put(id, params);
                return "{\"data\":\"" + base + "/s/" + id + "\"}";
            case "/vip/1.0/profile/real/info":
                return "{\"realList\":[]}";
            case "/api/v1.0/vipUserApi/userStatisticInfo":
                long rest = restOf(param(params, "customerId"), System.currentTimeMillis() / 1000);
                return "{\"resultCode\":0,\"data\":[{\"result\":0,\"extInfo\":{\"rest\":" + rest
                        + ",\"tips\":\"今日剩余游戏时长" + rest / 60 + "分钟\"}}]}";
            case "/vip/1.0/profile/game/behavior/loginout":
                return loginout(field(params, "customerId"), field(params, "bt"), field(params, "ot"));
            case "/api/v1.1.0/layoutApi/secondParams":
                return scenes(param(params, "sceneCode"), SCENES, "pageParams", "");
            case "/api/v1.1.0/layoutApi/getRichText":
                return scenes(param(params, "sceneCode"), TEXTS, "richContents", param(params, "sceneCode"));
            case "/account/token/anonymous":
                String serial = param(params, "devSerial");
                return "{\"resultCode\":0,\"token\":\"guest-" + serial + "\",\"customerId\":" + (serial.hashCode() & 0x7fffffff)
                        + ",\"subscriberId\":0,\"tokenExpiredTime\":259200}";
            case "/account/token/refresh":
            case "/account/customer/info":
                return NOT_LOGGED_IN;
            case "/account/serviceList":
                return "{\"response\":{\"resultCode\":220001}}";
            case "/datareport/report":
            case "/datareport/constant":
                return "{}";
            default:
                return path.startsWith("/s/") ? shortLinks.get(path.substring(3)) : null;
        }
    }

    /**
     * Records a login (bt 1) or logout (bt 0) of a customer at ot (epoch seconds); a logout adds
     * the session since the login to that day's play time.
     */
    private static synchronized String loginout(String customer, String bt, String ot) {
        long at;
        try {
            at = Long.parseLong(ot);
        } catch (NumberFormatException e) {
            return "{\"code\":\"1\",\"status\":\"no time\",\"count\":0}";
        }
        if ("1".equals(bt)) {
            loggedInAt.put(customer, at);
        } else if (loggedInAt.containsKey(customer)) {
            long start = loggedInAt.remove(customer);
            played.merge(customer + "/" + day(start), Math.max(0, at - start), Long::sum);
        }
        return "{\"code\":\"0\",\"status\":\"recorded\",\"count\":" + requests.size() + "}";
    }

    /** What is left of today's allowance at now (epoch seconds): less the closed sessions and the open one. */
    private static synchronized long restOf(String customer, long now) {
        long used = played.getOrDefault(customer + "/" + day(now), 0L);
        Long start = loggedInAt.get(customer);
        if (start != null && day(start).equals(day(now))) used += Math.max(0, now - start);
        return Math.max(0, DAILY_PLAY_SECONDS - used);
    }

    private static String day(long epochSeconds) {
        return java.time.Instant.ofEpochSecond(epochSeconds).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** A field of a JSON body, as text ("customerId":"7" or "bt":1). */
    private static String field(String body, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(body);
        return m.find() ? m.group(1).trim() : "";
    }

    /**
     * The entries for each scene code asked for; a rich text is wrapped as
     * {"sceneCode":..,"content":..}.
     */
    private static String scenes(String codes, Map<String, String> table, String listName, String textCode) {
        StringBuilder list = new StringBuilder();
        for (String code : codes.split(",")) {
            String entry = table.get(code.trim());
            if (entry == null) continue;
            if (!textCode.isEmpty()) entry = "{\"sceneCode\":\"" + code.trim() + "\",\"content\":\"" + entry.replace("\"", "\\\"") + "\"}";
            list.append(list.length() == 0 ? "" : ",").append(entry);
        }
        return "{\"resultCode\":0,\"" + listName + "\":[" + list + "]}";
    }

    private static String param(String params, String name) {
        for (String pair : params.split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
