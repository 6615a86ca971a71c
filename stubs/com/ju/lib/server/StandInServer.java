// Stand-in for the vendor's account, pay, layout, vip, short-link and report servers, which can't be
// had: sign-on gives a guest (never logged in), the pay server refuses permission and every order
// stays unpaid, no account is real-name verified.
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
                return "{\"resultCode\":0,\"data\":[{\"result\":0,\"extInfo\":{\"rest\":5400,\"tips\":\"今日剩余游戏时长1.5小时\"}}]}";
            case "/vip/1.0/profile/game/behavior/loginout":
                return "{\"code\":\"0\",\"status\":\"recorded\",\"count\":" + requests.size() + "}";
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
