// Stand-in for the app's backend (the interface, api, login, moss and monitor hosts of BuildConfig and UrlConfig, and the log, location and ad-report hosts of tv.huan), which no registry serves: a small server on the JDK's HttpServer that answers the app's calls from data.json.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Start it with {@link #start(int)} and point the app at the URL it returns with the system property
 * lexue.server. Sign-in, payment, ad and push answers are plain stand-ins: a device signs in as a
 * guest, a login QR code is never scanned, every order stays unpaid, there are no ads.
 */
public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The report, ad, log-upload and IP-location calls received, oldest first, for a test or a run to read. */
    public static final List<String> RECEIVED = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final long MINUTE = 60_000;
    private static final long HOUR = 60 * MINUTE;
    private static final String DETAIL = "lexue://router.example:8080/com.lorvirel.edu.lexue.frontend.action.DETAILS";

    private final JsonObject data;
    private final String base;
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    private final Map<String, JsonObject> media = new HashMap<>();
    /** Per user (token, else device mac): play history (latest first), favourites, orders. */
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    private final Map<String, List<String>> favourites = new HashMap<>();
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** Per user: wrong-answer records, the data file's for a user first seen, until deleted. */
    private final Map<String, List<JsonObject>> wrongAnswers = new HashMap<>();
    private final Map<String, List<String>> marks = new HashMap<>();
    private final AtomicInteger orderCount = new AtomicInteger();
    /** Live side app: its courses by id, lesson times counted from the server's start; devices that registered (user id to token); courses each enrolled in. */
    private final Map<Integer, JsonObject> liveCourses = new LinkedHashMap<>();
    private final long startedAt = System.currentTimeMillis();
    private final Map<String, String> liveUsers = new HashMap<>();
    private final Map<String, List<Integer>> enrolled = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();

    private interface Handler {
        Object answer(Request r) throws IOException;
    }

    private static final class Route {
        final Pattern path;
        final Handler handler;

        Route(String path, Handler handler) {
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    private static final class Request {
        final HttpExchange exchange;
        final Matcher path;
        final JsonObject body;
        final Map<String, String> form;

        Request(HttpExchange exchange, Matcher path, JsonObject body, Map<String, String> form) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
            this.form = form;
        }

        String seg(int i) {
            return path.group(i);
        }

        JsonObject param() {
            return obj(body, "param");
        }

        String user() {
            String token = str(obj(body, "user"), "userToken");
            return token.isEmpty() ? "mac:" + str(obj(body, "device"), "mac") : token;
        }

        /** The paging of the request's param block: start and rows, rows 20 when absent. */
        int[] page() {
            JsonObject p = param();
            int rows = p.has("rows") ? p.get("rows").getAsInt() : 0;
            return new int[]{p.has("start") ? p.get("start").getAsInt() : 0, rows > 0 ? rows : 20};
        }

        String query(String key) {
            return parseForm(exchange.getRequestURI().getRawQuery()).getOrDefault(key, "");
        }
    }

    private StandInServer(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            courses.put(str(c, "id"), c);
            for (JsonElement m : c.getAsJsonArray("media")) {
                media.put(str(m.getAsJsonObject(), "id"), m.getAsJsonObject());
                m.getAsJsonObject().addProperty("course", str(c, "id"));
            }
        }
        for (JsonElement e : data.getAsJsonObject("live").getAsJsonArray("courses")) {
            liveCourses.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        addRoutes();
    }

    /** Starts the server on 127.0.0.1 (port 0: a free port) and returns its base URL, ending in '/'. */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        StandInServer standIn = new StandInServer(loadData(), base);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return base;
    }

    public static void main(String[] args) throws IOException {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server at " + base + " (start the app with -Dlexue.server=" + base + ")");
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs/standin/server/data.json"));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] raw = ex.getRequestBody().readAllBytes();
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (m.matches()) {
                    reply(ex, 200, route.handler.answer(readRequest(ex, m, raw)));
                    return;
                }
            }
            reply(ex, 404, envelope(404, "no such call on the stand-in server: " + path, null));
        } catch (RuntimeException e) {
            reply(ex, 500, envelope(500, String.valueOf(e), null));
        }
    }

    private static Request readRequest(HttpExchange ex, Matcher m, byte[] raw) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        Map<String, String> form = new HashMap<>();
        if (type.startsWith("multipart/")) {
            form = parseMultipart(text, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form = parseForm(text);
        } else if (text.trim().startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        }
        return new Request(ex, m, body, form);
    }

    private void reply(HttpExchange ex, int status, Object answer) throws IOException {
        byte[] out;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            ex.getResponseHeaders().putIfAbsent("Content-Type", List.of("image/png"));
        } else if (answer instanceof String) {
            out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            out = GSON.toJson(answer).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void addRoutes() {
        String lx = "/api/lexue/";
        // content
        on("/api/lexue/device/config", r -> ok(data.get("config")));
        on(lx + "menu/", r -> ok(tabs()));
        on(lx + "arrange/layout/(\\d+)", r -> layout(r.seg(1), ""));
        on(lx + "arrange/layout/code/([^/]+)", r -> layout(r.seg(1), str(obj(r.param(), "params"), "packageId")));
        on(lx + "resource/code/([^/]+)", r -> resource(r.seg(1)));
        on(lx + "hotsearch/", r -> ok(hotSearch()));
        on("/eduN_searchLists.ws", this::search);
        on(lx + "tag/search/([^/]+)", r -> found(data.getAsJsonObject("filters").get(r.seg(1))));
        on(lx + "product/searchByTags", r -> ok(productList(withTags(str(r.param(), "tags")), r.page())));
        on(lx + "class/querySubClassLists/([^/]+)/([^/]+)", r -> ok(subClasses(r.seg(1))));
        on(lx + "product/queryProLists/([^/]+)/([^/]+)", r -> ok(productList(ofClass(r.seg(2), r.seg(1)), r.page())));
        on(lx + "product/getClassByPId/([^/]+)", r -> found(classProp(r.seg(1))));
        on(lx + "agreement/class/([^/]+)/([^/]+)", r -> ok(agreement(r.seg(1))));
        on(lx + "product/getProductByZone/([^/]+)", r -> ok(zone(r.seg(1))));
        on(lx + "popup/popMessage", r -> ok(data.get("messages")));
        on("/api/v1/loopcommunity/([^/]+)", r -> found(slide(r.seg(1))));
        on(lx + "period/detail", r -> ok(period(r.user())));
        on(lx + "dynamic/upgradeincrement", r -> ok(dynamicUpgrades(str(obj(r.param(), "params"), "pageCode"))));
        on("/dynamic/([^/]+)\\.zip", r -> {
            JsonObject d = dynamicPackage(r.seg(1));
            if (d == null) return found(null);
            r.exchange.getResponseHeaders().set("Content-Type", "application/zip");
            return dynamicZip(d);
        });
        on("/apkInfo_upgrade.ws", r -> data.get("upgrade"));
        // product, play
        on(lx + "product/queryProDetail/([^/]+)/([^/]+)", r -> found(detail(r.user(), r.seg(2))));
        on(lx + "product/select/([^/]+)/([^/]+)", r -> ok(right(r.seg(2))));
        on(lx + "product/queryProRecommend/([^/]+)", r -> ok(recommend(r.seg(1))));
        on(lx + "product/getMediaAddress/([^/]+)", r -> ok(mediaAddress(r.seg(1))));
        on(lx + "item/getItemByMedia/([^/]+)", r -> found(media.containsKey(r.seg(1))
                ? json("qrUrl", "{base}h5/subject?mediaId=" + r.seg(1)) : null));
        on(lx + "eduqa/list/([^/]+)", r -> ok(questions(r.seg(1))));
        on(lx + "product/countIncrementHits/([^/]+)", r -> {
            JsonObject c = courses.get(r.seg(1));
            if (c != null) c.addProperty("hits", c.get("hits").getAsInt() + 1);
            return c == null ? envelope(1, "no such product", null) : ok(null);
        });
        // history and favourites
        on(lx + "playhistory/add/([^/]+)/([^/]+)/([^/]+)", r -> addHistory(r, r.seg(2), r.seg(3)));
        on(lx + "playhistory/list", r -> ok(historyList(r.user())));
        on(lx + "playhistory/getHistory/([^/]+)", r -> ok(detailHistory(r.user(), r.seg(1))));
        on(lx + "playhistory/delete/([^/]+)", r -> ok(userHistory(r.user()).removeIf(h -> str(h, "pid").equals(r.seg(1)))));
        on(lx + "playhistory/deleteAll", r -> {
            userHistory(r.user()).clear();
            return ok(null);
        });
        on(lx + "enshrine/list", r -> ok(favouriteList(r.user())));
        on(lx + "enshrine/add/([^/]+)/([^/]+)", r -> {
            if (!courses.containsKey(r.seg(2))) return envelope(1, "no such product", null);
            List<String> f = userFavourites(r.user());
            f.remove(r.seg(2));
            f.add(0, r.seg(2));
            return ok(null);
        });
        on(lx + "enshrine/select/([^/]+)", r -> ok(userFavourites(r.user()).contains(r.seg(1))));
        on(lx + "enshrine/delete/([^/]+)", r -> ok(userFavourites(r.user()).remove(r.seg(1))));
        on(lx + "enshrine/deleteAll", r -> {
            userFavourites(r.user()).clear();
            return ok(null);
        });
        on(lx + "eduqa/userAnswerRecord", r -> ok(toArray(userWrongAnswers(r.user()))));
        on(lx + "eduqa/delAnswerRecord", r -> {
            // an empty contentId clears them all
            String id = str(r.param(), "contentId");
            List<JsonObject> list = userWrongAnswers(r.user());
            synchronized (this) {
                return list.removeIf(a -> id.isEmpty() || str(a, "id").equals(id)) ? ok(null) : envelope(1, "no answer record " + id, null);
            }
        });
        // orders, VIP: nothing is ever paid here
        on(lx + "neworder/getEntityPrice/([^/]+)", r -> ok(prices(r.seg(1))));
        on(lx + "neworder/add", this::addOrder);
        on(lx + "neworder/(unionPayByCode|getKeepCode)/([^/]+)", r -> ok(json("info", payCode(r.seg(2), r.seg(1)))));
        on(lx + "neworder/getProductOrderHtml/([^/]+)", r -> found(productOrder(r)));
        on(lx + "neworder/status/([^/]+)", r -> ok(json("orderStatus", "unpaid", "orderType", orderType(r.user(), r.seg(1)))));
        on(lx + "neworder/getOrderDetailHtml/loop", r -> ok(json("status", "unpaid", "type_ZH", "未支付")));
        on(lx + "neworder/cancelKeepMonthOrder/([^/]+)", r -> envelope(1, "no monthly order " + r.seg(1), null));
        on(lx + "neworder/(getOrderList|getProductOrdersMine|getMiniMember)", r -> ok(orderList(r.user(), r.seg(1))));
        on(lx + "neworder/getMiniVip", r -> ok(null));
        on(lx + "neworder/huawei/getSign", r -> envelope(1, "Huawei pay is not served here", null));
        // sign-in: a guest per device, a QR code that nobody scans
        on(lx + "user/loginByMacAndUserId", r -> ok(guest(str(obj(r.body, "device"), "mac"))));
        on("/user_loginByMacAndUserId.ws", r -> json("code", 200, "info", guest(r.form.get("mac"))));
        // the older screens' box login: the Huan account of this box's mac
        on("/user_(loginByMac|login).ws", r -> ws(json("huanId", "huan-" + Integer.toHexString(String.valueOf(r.form.get("mac")).hashCode()))));
        on(lx + "user/logout", r -> ok(null));
        on("/api/v1/wechat/(login|scan/)", r -> ok(loginQr(r)));
        on("/api/v1/wechat/userinfo", r -> ok(null));
        on("/api/v1/user/huawei/(loginByAuthCode|bindUserId|unBindUserId)", r -> envelope(1, "Huawei sign-in is not served here", null));
        on("/api/v1/user/huawei/getBindBySysUserId", r -> ok(new JsonArray()));
        // ads, reports, logs, location
        on(lx + "advertisement/getAdvertList/([^/]+)/([^/]+)", r -> ok(new JsonArray()));
        on(lx + "advertisement/getAdvertisement", r -> ok(""));
        on(lx + "(advertisement/insertAdvertCount/[^/]+|activity/burypoint)", recorded(r -> ok(null)));
        on("/v1/monitors/lexue/(\\w+)", recorded(r -> json("result", "succ")));
        on("/adapi/v1/error/report", recorded(r -> ok(null)));
        on("/api/v1/applog/upload/exifUploadlog", recorded(r -> r.form.containsKey("logname")
                ? ok(json("size", r.form.get("logname").length())) : envelope(1, "no log file", null)));
        on("/ipservice/jsonService.do", recorded(r -> {
            JsonObject at = data.getAsJsonObject("location").deepCopy();
            at.addProperty("ip", r.exchange.getRemoteAddress().getAddress().getHostAddress());
            return json("total", "1", "rs", array(at));
        }));
        on("/(newapi/prepare\\.php)?", recorded(this::dangBeiPay));
        addLiveRoutes();
        addWsRoutes();
        // pages and pictures the answers link to
        on("/img/([^/]+)\\.png", r -> png(r.seg(1)));
        on("/apk/([^/]+)\\.apk", r -> apk(r, str(data.getAsJsonObject("upgrade"), "versionName")));
        // the live app's intro videos and course promotions, of the lengths its data gives
        on("/media/live-vod-(\\d+)\\.mp4", r -> parseInt(r.seg(1), -1) < liveData().getAsJsonArray("vods").size()
                ? mp4(r, str(liveData().getAsJsonArray("vods").get(parseInt(r.seg(1), 0)).getAsJsonObject(), "seconds")) : found(null));
        on("/media/live-course-(\\d+)\\.mp4", r -> liveCourses.containsKey(parseInt(r.seg(1), 0)) ? mp4(r, str(liveData(), "promoSeconds")) : found(null));
        on("/media/([^/]+)\\.mp4", r -> media.containsKey(r.seg(1)) ? mp4(r, str(media.get(r.seg(1)), "duration")) : found(null));
        on("/h5/(.+)", r -> "<html><body><h1>" + r.seg(1) + "</h1><p>" + r.exchange.getRequestURI()
                + "</p><p>Page of the stand-in server; it takes no payment and no sign-in.</p></body></html>");
    }

    private void on(String path, Handler handler) {
        routes.add(new Route(path, handler));
    }

    /** Keeps each request of the handler in RECEIVED ("path form-or-body") and prints it. */
    private static Handler recorded(Handler handler) {
        return r -> {
            String line = r.exchange.getRequestURI().getPath() + " " + (r.form.isEmpty() ? r.body : r.form);
            RECEIVED.add(line);
            System.out.println("stand-in server received " + (line.length() > 300 ? line.substring(0, 300) + "..." : line));
            return handler.answer(r);
        };
    }

    // ---------------------------------------------------------------- content

    private JsonArray tabs() {
        JsonArray out = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("tabs")) {
            JsonObject tab = t.getAsJsonObject().deepCopy();
            tab.add("children", new JsonArray());
            out.add(tab);
        }
        return out;
    }

    /** A layout (a home tab by id, or a promotion by code) with plate details built from the courses. */
    private JsonObject layout(String key, String packageId) {
        JsonObject spec = data.getAsJsonObject("layouts").getAsJsonObject(key);
        if (spec == null) {
            return envelope(1, "no layout " + key, null);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", key.matches("\\d+") ? Integer.parseInt(key) : key.hashCode() & 0xffff);
        out.addProperty("layoutName", str(spec, "layoutName"));
        out.addProperty("image", str(spec, "image"));
        out.addProperty("layoutFlag", "0");
        JsonArray plates = new JsonArray();
        int row = 1; // the plates' rows follow each other down the layout's one grid
        for (JsonElement p : spec.getAsJsonArray("plates")) {
            JsonObject plate = p.getAsJsonObject();
            JsonArray details = plateDetails(plate, packageId, row);
            if (details.size() == 0) continue;
            JsonObject last = details.get(details.size() - 1).getAsJsonObject();
            row = last.get("row").getAsInt() + last.get("sizeY").getAsInt();
            JsonObject o = json("id", plate.get("id"), "plateName", str(plate, "plateName"), "showName", plate.get("showName"),
                    "type", 0, "horizontal", 0, "titleColor", "#FFFFFF", "icon", "");
            o.add("plateDetails", details);
            plates.add(o);
        }
        out.add("plates", plates);
        return ok(out);
    }

    /** The plate's cells: its link items, else the courses its filter picks, laid out row by row from the given row. */
    private JsonArray plateDetails(JsonObject plate, String packageId, int firstRow) {
        List<JsonObject> cells = new ArrayList<>();
        if (plate.has("items")) {
            for (JsonElement i : plate.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject cell = json("type", item.has("type") ? item.get("type") : new JsonPrimitive(1), "contentType", "3",
                        "posterTitle", str(item, "title"), "contentName", str(item, "title"), "poster", str(item, "poster"),
                        "newAction", str(item, "action"));
                // the item's own fields (content type and id, video, a block's params, which the app reads as JSON text)
                for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                    if (!List.of("type", "title", "poster", "action").contains(e.getKey())) {
                        cell.add(e.getKey(), e.getValue().isJsonObject() ? new JsonPrimitive(GSON.toJson(e.getValue())) : e.getValue());
                    }
                }
                cells.add(cell);
            }
        } else {
            List<JsonObject> picked = new ArrayList<>();
            JsonObject related = courses.get(packageId);
            for (JsonObject c : courses.values()) {
                boolean in = plate.has("classId") ? str(c, "classId").equals(str(plate, "classId"))
                        : plate.has("classIds") ? contains(plate.getAsJsonArray("classIds"), str(c, "classId"))
                        : plate.has("price") ? str(c, "price").equals(str(plate, "price"))
                        : plate.has("related") ? related != null && c != related && str(c, "classId").equals(str(related, "classId"))
                        : true;
                if (in) picked.add(c);
            }
            if (plate.has("top")) {
                picked.sort((a, b) -> b.get("hits").getAsInt() - a.get("hits").getAsInt());
                picked = picked.subList(0, Math.min(picked.size(), plate.get("top").getAsInt()));
            }
            for (JsonObject c : picked) {
                JsonObject cls = classOf(str(c, "classId"));
                cells.add(json("type", 1, "contentType", "0", "contentId", str(c, "id"), "contentName", str(c, "name"),
                        "posterTitle", str(c, "name"), "intro", str(c, "intro"), "poster", poster(c, "h"),
                        "contentParentId", str(c, "classId"), "contentParentKeyId", Integer.parseInt(str(cls, "keyId")),
                        "contentParentName", str(cls, "className"), "episodeCount", c.getAsJsonArray("media").size(),
                        "newAction", detailAction(c)));
            }
        }
        JsonArray out = new JsonArray();
        int sizeX = plate.getAsJsonArray("cell").get(0).getAsInt();
        int sizeY = plate.getAsJsonArray("cell").get(1).getAsInt();
        int perRow = Math.max(1, 24 / sizeX);
        for (int i = 0; i < cells.size(); i++) {
            JsonObject cell = cells.get(i);
            cell.addProperty("id", plate.get("id").getAsInt() * 100 + i);
            if (!cell.has("contentId")) cell.addProperty("contentId", cell.get("id").getAsString()); // a link item is its own content
            cell.addProperty("row", firstRow + (i / perRow) * sizeY);
            cell.addProperty("col", 1 + (i % perRow) * sizeX);
            cell.addProperty("sizeX", sizeX);
            cell.addProperty("sizeY", sizeY);
            cell.addProperty("showPosterTitle", 1);
            out.add(cell);
        }
        return out;
    }

    private JsonObject resource(String code) {
        JsonObject r = data.getAsJsonObject("resources").getAsJsonObject(code);
        if (r == null) {
            return envelope(1, "no resource " + code, null);
        }
        JsonObject out = r.deepCopy();
        out.addProperty("contentId", code);
        return ok(out);
    }

    private JsonArray hotSearch() {
        List<JsonObject> list = new ArrayList<>(courses.values());
        list.sort((a, b) -> b.get("hits").getAsInt() - a.get("hits").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject c : list.subList(0, Math.min(6, list.size()))) {
            out.add(json("contentId", str(c, "id"), "contentName", str(c, "name"), "title", str(c, "name"),
                    "contentParentId", str(c, "classId"), "contentParentKeyId", str(classOf(str(c, "classId")), "keyId"),
                    "poster", poster(c, "v")));
        }
        return out;
    }

    /** Courses ("product") or lessons ("media") whose name holds the words, paged by pageNo and pageSize. */
    private Object search(Request r) {
        String words = r.form.getOrDefault("searchName", "").trim().toLowerCase();
        boolean lessons = "media".equals(r.form.get("type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            JsonArray classList = array(json("id", str(c, "classId"), "keyId", str(classOf(str(c, "classId")), "keyId")));
            if (!lessons && matches(c, words)) {
                found.add(json("id", str(c, "id"), "name", str(c, "name"), "vertical", poster(c, "v"), "classList", classList));
            }
            for (JsonElement e : lessons ? c.getAsJsonArray("media") : new JsonArray()) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "name").toLowerCase().contains(words)) {
                    found.add(json("id", str(m, "id"), "name", str(m, "name"), "vertical", poster(c, "v"),
                            "proList", json("id", str(c, "id"), "classList", classList.get(0))));
                }
            }
        }
        return json("code", 200, "reason", "", "list", toArray(page(found, r)));
    }

    /** A course's name, or its name's initials (as the search keyboards type them), holds the words. */
    private static boolean matches(JsonObject c, String words) {
        return str(c, "name").toLowerCase().contains(words.toLowerCase()) || str(c, "initials").toLowerCase().contains(words.toLowerCase());
    }

    private List<JsonObject> withTags(String tags) {
        List<String> wanted = Arrays.asList(tags.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            boolean all = true;
            for (String t : wanted) {
                // the filter's root tag ("t0", all courses) holds every course
                String id = tagId(t);
                all &= id.isEmpty() || "t0".equals(id) || contains(c.getAsJsonArray("tags"), id);
            }
            if (all) out.add(c);
        }
        return out;
    }

    /** A tag as the filter screen sends it, by its name (or id): the id of the first filter tag of that name. */
    private String tagId(String tag) {
        JsonObject filters = data.getAsJsonObject("filters");
        for (String entry : filters.keySet()) {
            JsonObject filter = filters.getAsJsonObject(entry);
            JsonArray all = new JsonArray();
            all.add(filter.get("entryTag"));
            all.addAll(filter.getAsJsonArray("tags"));
            for (JsonElement group : filter.getAsJsonArray("filterList")) all.addAll(group.getAsJsonObject().getAsJsonArray("tags"));
            for (JsonElement e : all) {
                if (str(e.getAsJsonObject(), "tagName").equals(tag)) return str(e.getAsJsonObject(), "id");
            }
        }
        return tag;
    }

    private List<JsonObject> ofClass(String classId, String keyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            JsonObject cls = classOf(str(c, "classId"));
            if (str(c, "classId").equals(classId) || "0".equals(classId) && str(cls, "parentKeyId").equals(keyId)) out.add(c);
        }
        return out;
    }

    private JsonObject productList(List<JsonObject> list, int[] page) {
        JsonArray pro = new JsonArray();
        for (JsonObject c : list.subList(Math.min(page[0], list.size()), Math.min(page[0] + page[1], list.size()))) {
            pro.add(json("id", str(c, "id"), "name", str(c, "name"), "vertical", poster(c, "v"), "horizontal", poster(c, "h"),
                    "isVertical", true, "showCorner", "0", "cornerImage", ""));
        }
        return json("proList", pro, "total", String.valueOf(list.size()));
    }

    private JsonArray subClasses(String keyId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("classes")) {
            JsonObject cls = e.getAsJsonObject();
            if (str(cls, "parentKeyId").equals(keyId)) {
                out.add(json("classId", str(cls, "classId"), "className", str(cls, "className"), "keyId", str(cls, "keyId")));
            }
        }
        return out;
    }

    /** A class's type ("班型"): the name of the top class it sits under (小学 for 小学数学). */
    private JsonObject classProp(String keyId) {
        JsonObject cls = classByKey(keyId);
        while (classByKey(str(cls, "parentKeyId")).size() > 0) cls = classByKey(str(cls, "parentKeyId"));
        return cls.size() == 0 ? null : json("name", str(cls, "className"));
    }

    /** The user's study: no period chosen yet; days studied and the streak up to today, from the play history. */
    private JsonObject period(String user) {
        java.util.Set<java.time.LocalDate> days = new java.util.HashSet<>();
        for (JsonObject h : userHistory(user)) {
            if (h.has("at")) days.add(Instant.ofEpochMilli(h.get("at").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate());
        }
        int streak = 0;
        for (java.time.LocalDate d = java.time.LocalDate.now(); days.contains(d); d = d.minusDays(1)) streak++;
        JsonObject p = data.getAsJsonObject("period");
        return json("status", "0", "name", "", "isVip", "0", "classKeyId", "", "classId", "", "className", "", "tagFilterId", str(p, "tagFilterId"),
                "continuesDay", String.valueOf(streak), "accumulateDay", String.valueOf(days.size()), "motto", str(p, "motto"));
    }

    /** The Hippy packages of the page asked for, each with the MD5 and size of the zip served for it. */
    private JsonArray dynamicUpgrades(String pageCode) throws IOException {
        JsonArray out = new JsonArray();
        JsonObject d = dynamicPackage(pageCode);
        if (d == null) return out;
        byte[] zip = dynamicZip(d);
        StringBuilder md5 = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(zip)) md5.append(String.format("%02x", b & 0xff));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        out.add(json("id", 1, "pagecode", pageCode, "packagename", str(d, "packagename"), "title", str(d, "title"),
                "versionCode", d.get("versionCode"), "versionName", str(d, "versionName"), "onlinetime", startedAt,
                "size", zip.length, "fileMd5", md5.toString(), "downloadUrl", "{base}dynamic/" + pageCode + ".zip"));
        return out;
    }

    private JsonObject dynamicPackage(String pageCode) {
        for (JsonElement e : data.getAsJsonArray("dynamic")) {
            if (str(e.getAsJsonObject(), "pagecode").equals(pageCode)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The package's files zipped, each entry dated at 0 so that the bytes (and their MD5) stay the same. */
    private byte[] dynamicZip(JsonObject d) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, JsonElement> f : d.getAsJsonObject("files").entrySet()) {
                ZipEntry entry = new ZipEntry(f.getKey());
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(f.getValue().getAsString().replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }

    private JsonObject agreement(String classId) {
        JsonObject cls = classOf(classId);
        String name = cls.size() > 0 ? str(cls, "className") : "会员";
        return json("contentName", name + "服务协议", "url", "{base}h5/agreement/" + classId);
    }

    private JsonArray zone(String zoneId) {
        JsonArray out = new JsonArray();
        for (JsonElement z : data.getAsJsonArray("zones")) {
            if (!str(z.getAsJsonObject(), "id").equals(zoneId)) continue;
            for (JsonObject c : courses.values()) {
                if (contains(z.getAsJsonObject().getAsJsonArray("classIds"), str(c, "classId"))) {
                    out.add(json("id", str(c, "id"), "keyId", str(classOf(str(c, "classId")), "keyId"),
                            "name", str(c, "name"), "horizontalPoster", poster(c, "h")));
                }
            }
        }
        return out;
    }

    private JsonObject slide(String loopId) {
        for (JsonElement e : data.getAsJsonArray("slides")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(s, "id").equals(loopId)) continue;
            JsonArray assets = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("courses")) {
                JsonObject c = courses.get(id.getAsString());
                assets.add(json("contentId", str(c, "id"), "contentName", str(c, "name"), "posterTitle", str(c, "name"),
                        "posterSubTitle", str(c, "intro"), "poster", poster(c, "h"), "posterThumbnail", poster(c, "v"),
                        "loopDisplayType", s.get("loopDisplayType"), "height", 0, "newAction", detailAction(c)));
            }
            return json("id", s.get("id"), "communityName", str(s, "communityName"), "loopDisplayType", s.get("loopDisplayType"),
                    "detailList", assets);
        }
        return null;
    }

    // ---------------------------------------------------------------- product, play

    private JsonObject detail(String user, String pid) {
        JsonObject c = courses.get(pid);
        if (c == null) return null;
        JsonObject cls = classOf(str(c, "classId"));
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement e : c.getAsJsonArray("media")) {
            JsonObject m = e.getAsJsonObject();
            // no "duration": the app reads it as the second last played to; the history sets it, the MP4 carries the length
            list.add(json("id", str(m, "id"), "name", str(m, "name"), "index", index++,
                    "playURL", mediaUrl(str(m, "id")), "cdnAddress", mediaUrl(str(m, "id")), "iconType", 0, "liveFlag", "0"));
        }
        boolean free = Double.parseDouble(str(c, "price")) == 0;
        JsonObject out = json("id", Integer.parseInt(pid), "keyId", str(cls, "keyId"), "classKeyid", str(cls, "keyId"),
                "classId", str(c, "classId"), "className", str(cls, "className"), "name", str(c, "name"),
                "introduction", str(c, "intro"), "vertical", poster(c, "v"), "horizontal", poster(c, "h"),
                "status", "ON_LINE", "onLine", true, "mediaProperty", "movie", "saletype", free ? "free" : "pay",
                "paymode", free ? "free" : "single", "paymodeZH", free ? "免费" : "单买", "price", str(c, "price"),
                "oldPrice", str(c, "price"), "freeTotal", c.get("free").getAsInt(), "isDeal", false,
                "mediaCount", list.size(), "total", String.valueOf(list.size()), "playCount", c.get("hits").getAsLong(),
                "incrementHits", c.get("hits").getAsString(), "channelKeyId", str(cls, "keyId"), "channelId", str(c, "classId"),
                "channelName", str(cls, "className"), "isCollection", userFavourites(user).contains(pid));
        out.add("mediaList", list);
        out.add("infoList", array(json("label_text", str(cls, "className")), json("label_text", list.size() + "节课")));
        out.add("playHistory_map", detailHistory(user, pid));
        return out;
    }

    /** Play right of a product: never bought here, so never dealt. */
    private JsonObject right(String pid) {
        JsonObject c = courses.get(pid);
        return json("deal", false, "advertFlag", false, "keep", false, "keepMonth", false, "keepSeason", false,
                "keyid", pid, "name", c == null ? "" : str(c, "name"), "endTime", "", "orderNum", "");
    }

    private JsonObject recommend(String keyId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : courses.values()) {
            JsonObject cls = classOf(str(c, "classId"));
            if (str(cls, "keyId").equals(keyId) || str(cls, "parentKeyId").equals(keyId)) {
                list.add(json("id", str(c, "id"), "name", str(c, "name"), "horizontal", poster(c, "h"), "classKeyId", str(cls, "keyId"),
                        "cornerImage", "", "showCorner", "0", "cornerStyle", "0", "classList", json("idX", str(c, "classId"), "keyId", str(cls, "keyId"))));
            }
        }
        return json("recommendList", list);
    }

    private JsonArray mediaAddress(String mediaId) {
        return media.containsKey(mediaId) ? array(json("filetype", "mp4", "filepath", mediaUrl(mediaId),
                "mediaVideoId", mediaId, "definition", "高清", "mediaid", mediaId)) : new JsonArray();
    }

    private JsonArray questions(String mediaId) {
        JsonArray out = new JsonArray();
        JsonObject m = media.get(mediaId);
        int order = 1;
        for (JsonElement e : m != null && m.has("questions") ? m.getAsJsonArray("questions") : new JsonArray()) {
            JsonObject q = e.getAsJsonObject();
            out.add(json("videoId", mediaId, "qesId", str(q, "qesId"), "qesOrder", String.valueOf(order++),
                    "showTimeSecond", str(q, "showTimeSecond"), "pauseVideo", "1", "quesURL", "{base}h5/question?qesId=" + str(q, "qesId")));
        }
        return out;
    }

    // ---------------------------------------------------------------- history, favourites

    private synchronized List<JsonObject> userHistory(String user) {
        return history.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** Days signed in ("sign") and courses praised ("praise:" + huanId). */
    private synchronized List<String> marks(String key) {
        return marks.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private synchronized List<String> userFavourites(String user) {
        return favourites.computeIfAbsent(user, u -> new ArrayList<>());
    }

    private Object addHistory(Request r, String pid, String mediaId) {
        JsonObject m = media.get(mediaId);
        if (!courses.containsKey(pid) || m == null || !str(m, "course").equals(pid)) {
            return envelope(1, "no lesson " + mediaId + " in product " + pid, null);
        }
        JsonObject params = obj(r.param(), "params");
        List<JsonObject> list = userHistory(r.user());
        list.removeIf(h -> str(h, "pid").equals(pid));
        list.add(0, json("pid", pid, "mediaId", mediaId, "time", params.has("currentplaytime") ? params.get("currentplaytime").getAsInt() : 0,
                "at", System.currentTimeMillis()));
        JsonObject c = courses.get(pid);
        c.addProperty("hits", c.get("hits").getAsInt() + 1);
        return ok(null);
    }

    private JsonArray historyList(String user) {
        JsonArray out = new JsonArray();
        for (JsonObject h : userHistory(user)) {
            JsonObject c = courses.get(str(h, "pid"));
            JsonObject cls = classOf(str(c, "classId"));
            JsonArray lessons = c.getAsJsonArray("media");
            int at = 0;
            while (!str(lessons.get(at).getAsJsonObject(), "id").equals(str(h, "mediaId"))) at++;
            JsonObject next = at + 1 < lessons.size() ? lessons.get(at + 1).getAsJsonObject() : new JsonObject();
            out.add(json("id", str(c, "id"), "packageid", str(c, "id"), "packagename", str(c, "name"), "poster", poster(c, "h"),
                    "classid", str(c, "classId"), "classname", str(cls, "className"), "classkeyid", str(cls, "keyId"),
                    "parentkeyid", str(cls, "parentKeyId"), "musicvideoid", str(h, "mediaId"),
                    "musicvideoname", str(lessons.get(at).getAsJsonObject(), "name"), "nextmusicvideoid", str(next, "id"),
                    "nextmusicvideoname", str(next, "name"), "playcount", String.valueOf(at + 1), "delFlag", "0",
                    "action", detailAction(c) + "&mid=" + str(h, "mediaId")));
        }
        return out;
    }

    private JsonObject detailHistory(String user, String pid) {
        for (JsonObject h : userHistory(user)) {
            if (str(h, "pid").equals(pid)) return json("mediaId", str(h, "mediaId"), "currentplaytime", str(h, "time"));
        }
        return null;
    }

    private JsonArray favouriteList(String user) {
        JsonArray out = new JsonArray();
        for (String pid : userFavourites(user)) {
            JsonObject c = courses.get(pid);
            out.add(json("packageId", pid, "packageName", str(c, "name"), "packageUrl", poster(c, "v"),
                    "classId", str(c, "classId"), "subclassKeyid", str(classOf(str(c, "classId")), "keyId")));
        }
        return out;
    }

    // ---------------------------------------------------------------- orders (always unpaid)

    private JsonObject prices(String keyId) {
        JsonObject cls = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("classes")) {
            if (str(e.getAsJsonObject(), "keyId").equals(keyId)) cls = e.getAsJsonObject();
        }
        JsonObject out = json("keyId", keyId, "classId", str(cls, "classId"), "className", cls.size() > 0 ? str(cls, "className") : "会员",
                "bgImg", "{base}img/price-bg.png");
        out.add("list", data.get("prices"));
        return out;
    }

    private JsonObject addOrder(Request r) {
        JsonObject entry = obj(r.param(), "params");
        String entityId = str(entry, "entityId").isEmpty() ? str(entry, "pId") : str(entry, "entityId");
        JsonObject c = courses.get(entityId);
        // a course, else a class's membership (by its keyId)
        String name = c != null ? str(c, "name") : str(classByKey(entityId), "className") + "会员";
        String orderNum = "SO" + (100000 + orderCount.incrementAndGet());
        JsonObject order = json("orderNum", orderNum, "buyId", entityId, "buyName", name,
                "buyType", str(entry, "buyType"), "payType", str(entry, "payType"), "price", str(entry, "price"),
                "entityName", name, "status", "unpaid", "isVip", "0", "lbcount", 0,
                "channelType", "0".equals(str(entry, "isKeepMonth")) || "0".equals(str(entry, "isKeepSeason")) ? "自动续费" : "普通",
                "activityType", "无活动", "createTime", time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                "verticalPoster", c == null ? "" : poster(c, "v"));
        synchronized (this) {
            orders.computeIfAbsent(r.user(), u -> new ArrayList<>()).add(order);
        }
        return ok(order);
    }

    /**
     * The user's orders as each list reads them: every order with no due time (none is paid); the
     * bought courses, from paid course orders only; the memberships ordered, with no term (title empty: not a member).
     */
    private synchronized JsonArray orderList(String user, String list) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : orders.getOrDefault(user, new ArrayList<>())) {
            String type = str(o, "buyType"), id = str(o, "buyId");
            JsonObject c = courses.get(id), cls = c != null ? classOf(str(c, "classId")) : classByKey(id);
            if (list.equals("getOrderList")) {
                out.add(json("orderNum", str(o, "orderNum"), "createTime", str(o, "createTime"), "dueTime", "", "entityId", id,
                        "entityName", str(o, "entityName"), "entityPrice", str(o, "price"), "isClass", type.equals("class"),
                        "product", type.equals("product"), "zone", type.equals("zone"), "proClassId", str(cls, "classId"), "proKeyId", str(cls, "keyId")));
            } else if (list.equals("getProductOrdersMine") && c != null && str(o, "status").equals("paid") && !seen.contains(id)) {
                out.add(json("buyId", id, "buyName", str(c, "name"), "poster", poster(c, "v"),
                        "classList", json("classId", str(c, "classId"), "classKeyId", str(cls, "keyId"))));
            } else if (list.equals("getMiniMember") && type.equals("class") && !seen.contains(id)) {
                out.add(json("title", "", "entityName", str(o, "entityName"), "endTime", "", "classId", str(cls, "classId"), "entityId", id));
            }
            seen.add(id);
        }
        return out;
    }

    private JsonObject classByKey(String keyId) {
        for (JsonElement e : data.getAsJsonArray("classes")) {
            if (str(e.getAsJsonObject(), "keyId").equals(keyId)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private synchronized List<JsonObject> userWrongAnswers(String user) {
        return wrongAnswers.computeIfAbsent(user, u -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("wrongAnswers")) {
                JsonObject a = e.getAsJsonObject(), m = media.get(str(a, "media")), c = courses.get(str(m, "course"));
                JsonObject cls = classOf(str(c, "classId"));
                list.add(json("id", str(a, "id"), "stem", str(a, "stem"), "videoName", str(m, "name"), "pid", str(c, "id"),
                        "pkgName", str(c, "name"), "classId", str(c, "classId"), "keyId", str(cls, "keyId"), "delete", false));
            }
            return list;
        });
    }

    private String orderType(String user, String orderNum) {
        for (JsonObject o : orders.getOrDefault(user, new ArrayList<>())) {
            if (str(o, "orderNum").equals(orderNum)) return str(o, "buyType");
        }
        return "";
    }

    private JsonObject payCode(String orderNum, String kind) {
        return json("qrcode", "{base}h5/pay?orderNum=" + orderNum, "type", kind.equals("getKeepCode") ? "keepMonth" : "union");
    }

    private JsonObject productOrder(Request r) {
        JsonObject c = courses.get(r.seg(1));
        if (c == null) return null;
        String orderNum = str(addOrder(r).getAsJsonObject("data"), "orderNum");
        return json("price", str(c, "price"), "introduce", str(c, "intro"), "name", str(c, "name"), "orderNum", orderNum,
                "webUrl", "{base}h5/pay?orderNum=" + orderNum, "payUrl", "{base}h5/pay?orderNum=" + orderNum);
    }

    /** The DangBei pay SDK's server (pay.core.ApiUrls): a signed order gets its QR page, unpaid; the root takes timing reports. */
    private JsonObject dangBeiPay(Request r) {
        if (r.seg(1) == null) return json("code", 200, "msg", "ok");
        String order = r.form.getOrDefault("order", "");
        if (order.isEmpty() || r.form.getOrDefault("sign", "").isEmpty()) return json("code", 400, "msg", "no order or sign");
        return json("code", 200, "msg", "ok", "data", json("url", "{base}h5/pay?orderNum=" + order + "&fee=" + r.form.get("total_fee")));
    }

    // ---------------------------------------------------------------- sign-in

    private static JsonObject guest(String mac) {
        String id = "guest-" + Integer.toHexString(String.valueOf(mac).hashCode());
        return json("userId", id, "nickname", "游客", "userToken", "", "isSysUser", "0");
    }

    private JsonObject loginQr(Request r) {
        String uid = Integer.toHexString((str(obj(r.body, "device"), "mac") + System.nanoTime()).hashCode());
        return json("interval", "2", "imageId", uid, "qrcodeImage", "{base}img/login-qr-" + uid + ".png",
                "pollingAddress", "{base}api/v1/wechat/userinfo?uid=" + uid);
    }

    // ---------------------------------------------------------------- older screens' *.ws calls (http.server.HttpApi)

    /**
     * Form posts answered {"code":200,"reason":"","info":...} (201 and a reason when refused), the
     * user named by huanId. Orders stay unpaid, no shell (coin) balance, no card bound.
     */
    private void addWsRoutes() {
        on("/system_queryParamInfo.ws", r -> ws(json("rootId", str(data.getAsJsonObject("ws"), "rootId"))));
        on("/edu_queryClassInfo.ws", r -> {
            String classId = r.form.getOrDefault("classId", "");
            JsonObject parent = classId.equals(str(data.getAsJsonObject("ws"), "rootId")) ? json("keyId", classId) : classOf(classId);
            List<JsonObject> children = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("classes")) {
                if (parent.size() > 0 && str(e.getAsJsonObject(), "parentKeyId").equals(str(parent, "keyId"))) {
                    children.add(wsClass(e.getAsJsonObject(), children.isEmpty()));
                }
            }
            JsonObject out = ws(toArray(page(children, r)));
            out.add("data", parent.has("classId") ? wsClass(parent, false) : JsonNull.INSTANCE);
            return out;
        });
        on("/edu_queryImgResInfo.ws", r -> {
            JsonObject images = obj(data.getAsJsonObject("ws"), "images");
            String type = r.form.getOrDefault("type", "");
            // an unknown type gets an empty info, which the app reads as no picture
            return ws(images.has(type) ? merge(images.getAsJsonObject(type).deepCopy(), json("image", "{base}img/" + type + ".png")) : new JsonObject());
        });
        on("/edu_queryTemplateInfo.ws", r -> {
            // a class's template by keyId, a topic's by topicId
            List<JsonObject> list = r.form.containsKey("topicId") ? topicCourses(r.form.get("topicId")) : packagesOf(r.form.getOrDefault("keyId", ""));
            JsonArray blocks = new JsonArray();
            for (JsonObject c : list) {
                // the block opens the older course detail (ActionModel: an activity with its extras)
                blocks.add(json("gsSizeX", 1, "gsSizeY", 1, "icon", poster(c, "v"), "actionInfo", json("behavior", "activity", "packageName", "com.lorvirel.edu.lexue.frontend",
                        "className", "com.lorvirel.edu.lexue.frontend.activity.DetailActivity", "extra_map", array(json("key", "pid", "type", "string", "value", str(c, "id"))))));
            }
            return list.isEmpty() ? wsFail("no template for " + r.form) : ws(json("isExtend", true, "rows", 2, "orientation", "vertical",
                    "paddingLeft", 0, "paddingTop", 0, "paddingRight", 0, "paddingBottom", 0, "horizontalSpacing", 10, "verticalSpacing", 10,
                    "blockResourceInfoList", blocks));
        });
        on("/edu_queryProductPackage(ListInfo)?.ws", r -> {
            List<JsonObject> list = packagesOf(r.form.getOrDefault("keyId", ""));
            JsonArray packages = new JsonArray();
            for (JsonObject c : page(list, r)) packages.add(wsPackage(c));
            return ws(json("dataCount", list.size(), r.seg(1) == null ? "dataList" : "productPackageInfoList", packages));
        });
        on("/edu_queryPackageDetail.ws", r -> {
            String pid = r.form.getOrDefault("pid", "");
            if ("zone".equals(r.form.get("mediaProperty"))) return wsZone(pid) == null ? wsFail("no zone " + pid) : ws(wsZone(pid));
            if ("newtopic".equals(r.form.get("mediaProperty"))) return topicCourses(pid).isEmpty() ? wsFail("no topic " + pid) : ws(wsTopic(pid));
            JsonObject c = courses.get(pid);
            if (c == null) return wsFail("no package " + pid);
            JsonObject out = detail("huan:" + r.form.get("huanId"), pid);
            JsonObject cls = classOf(str(c, "classId"));
            out.add("mediaDetailInfoList", out.get("mediaList"));
            out.remove("infoList"); // the older detail shows no labels
            return ws(merge(out, json("pid", pid, "pname", str(c, "name"), "poster", poster(c, "v"), "keyId", str(cls, "parentKeyId"),
                    "subKeyId", str(cls, "keyId"), "isFree", Double.parseDouble(str(c, "price")) == 0, "condition", "ON_LINE", "hits", c.get("hits").getAsString())));
        });
        on("/edu_queryRelevancePackageInfo.ws", r -> {
            JsonObject c = courses.get(r.form.getOrDefault("pid", ""));
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject other : courses.values()) {
                if (c != null && other != c && str(other, "classId").equals(str(c, "classId"))) related.add(other);
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : page(related, r)) out.add(wsPackage(o));
            return ws(out);
        });
        on("/edu_checkHits.ws", r -> ws(String.valueOf(!praised(r).contains(r.form.get("pid")))));
        on("/edu_hits.ws", r -> {
            JsonObject c = courses.get(r.form.getOrDefault("pid", ""));
            if (c == null || praised(r).contains(str(c, "id"))) return wsFail("no praise for " + r.form.get("pid"));
            praised(r).add(str(c, "id"));
            c.addProperty("hits", c.get("hits").getAsInt() + 1);
            return ws(json("pid", str(c, "id"), "incrementHits", c.get("hits").getAsString()));
        });
        // favourites, history, daily sign-in
        on("/edu_(add|cancel|check)Collection.ws", r -> {
            String id = r.form.getOrDefault("collectionId", "");
            JsonObject item = wsFavourite(id);
            if (item == null) return wsFail("nothing to collect under " + id);
            List<String> f = userFavourites("huan:" + r.form.get("huanId"));
            if (!r.seg(1).equals("check")) f.remove(id);
            if (r.seg(1).equals("add")) f.add(0, id);
            item.addProperty("isEnshrine", String.valueOf(f.contains(id)));
            return ws(item);
        });
        on("/edu_queryCollectionList.ws", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : userFavourites("huan:" + r.form.get("huanId"))) list.add(wsFavourite(id));
            return ws(json("dataCount", list.size(), "dataList", toArray(page(list, r))));
        });
        on("/tk_(add|save)PlayHistory.ws", r -> {
            JsonObject m = media.get(r.form.getOrDefault("musicVideoId", ""));
            if (m == null || !str(m, "course").equals(r.form.get("pid"))) return wsFail("no lesson " + r.form.get("musicVideoId"));
            List<JsonObject> list = userHistory("huan:" + r.form.get("huanId"));
            list.removeIf(h -> str(h, "pid").equals(r.form.get("pid")));
            list.add(0, json("pid", r.form.get("pid"), "mediaId", str(m, "id"), "time", parseInt(r.form.get("playTime"), 0), "at", System.currentTimeMillis()));
            return ws(true);
        });
        on("/teach_queryPlayHistory.ws", r -> {
            // month 1: this month's plays; 2: the earlier ones, after the "count" of this month
            long monthStart = LocalDateTime.now().withDayOfMonth(1).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            boolean thisMonth = !"2".equals(r.form.get("month"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : userHistory("huan:" + r.form.get("huanId"))) {
                if (h.has("at") && h.get("at").getAsLong() >= monthStart == thisMonth) {
                    JsonObject c = courses.get(str(h, "pid"));
                    JsonObject cls = classOf(str(c, "classId"));
                    list.add(json("pid", str(c, "id"), "pname", str(c, "name"), "poster", poster(c, "v"), "keyId", str(cls, "parentKeyId"),
                            "subKeyId", str(cls, "keyId"), "className", str(cls, "className")));
                }
            }
            int size = parseInt(r.form.get("pageSize"), 50);
            return ws(json("dataCount", list.size(), "nextDataCount", Math.max(0, list.size() - size), "dataList", toArray(list.subList(0, Math.min(size, list.size())))));
        });
        on("/edu_deletePlayHistory.ws", r -> {
            userHistory("huan:" + r.form.get("huanId")).clear();
            return ws(json("result", true));
        });
        on("/tk_(checkSign|sign).ws", r -> {
            String key = "huan:" + r.form.get("huanId") + "/" + r.form.get("taskId") + "/" + LocalDateTime.now().toLocalDate();
            boolean before = !marks("sign").contains(key);
            if (r.seg(1).equals("sign") && before) marks("sign").add(key);
            return r.seg(1).equals("sign") ? ws(json("result", String.valueOf(before)))
                    : ws(json("taskId", r.form.get("taskId"), "huanId", r.form.get("huanId"), "signin", !before,
                    "reward", str(data.getAsJsonObject("ws"), "signReward"), "msg", before ? "" : "今日已签到"));
        });
        // orders: saved unpaid, QR codes that nobody pays, no shell balance
        on("/edu_saveOrder.ws", r -> ws(wsOrder(r)));
        on("/edu_checkOrder.ws", r -> {
            for (JsonObject o : orders.getOrDefault("huan:" + r.form.get("huanId"), new ArrayList<>())) {
                if (str(o, "buyId").equals(r.form.get("buyId"))) return ws(o);
            }
            return ws(new JsonObject());
        });
        on("/edu_queryOrder.ws", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders.getOrDefault("huan:" + r.form.get("huanId"), new ArrayList<>())) {
                if (str(o, "status").equals(r.form.get("status"))) list.add(o);
            }
            return ws(json("dataCount", list.size(), "dataList", toArray(page(list, r))));
        });
        on("/wxp_(initQRCode|unionPayByCode).ws", r -> ws(json("qrcode", "{base}h5/pay?orderNum=" + str(wsOrder(r), "orderNum"),
                "type", r.form.getOrDefault("payType", ""))));
        on("/wxp_(queryQROrder|queryUnionPayorder).ws", r -> ws(json("payStatus",
                orderType("huan:" + r.form.get("huanId"), r.form.getOrDefault("orderNum", "")).isEmpty() ? "0004" : "0002")));
        on("/edu_getShellCount.ws", r -> ws(json("result", 0)));
        on("/wxp_shellPay.ws", r -> wsFail("shell balance 0 is too low"));
        // shells: recharge tiers of 100 shells a yuan (a tenth more from 50), no card sold (every number unknown), the asker ranked alone at 0
        on("/edu_getRechargeCard.ws", r -> ws(rechargeTiers()));
        on("/su_getRechargeCard.ws", r -> ws(json("info", rechargeTiers())));
        on("/edu_shellRecharge.ws", r -> ws(json("code", "02", "lbcount", "0")));
        on("/tk_queryShellRanking.ws", r -> ws(json("myRank", "1", "myShellCount", 0,
                "shellRankingList", toArray(List.of(json("huanId", r.form.getOrDefault("huanId", ""), "shellCount", 0))))));
        // buying: how a zone or course is sold, its price list (the data file's prices for each class), the pay methods,
        // no card bound, no auto-renewal to cancel; a package's lessons by pid, or a question set's questions (the parent-control
        // set is package 9670), each question served at its cdnAddress
        on("/edu_queryOrderMode.ws", r -> {
            String id = r.form.getOrDefault("buyId", "");
            // a topic is sold by the class of its first course; a class (by its keyId) by itself
            JsonObject zone = wsZone(id), c = courses.containsKey(id) ? courses.get(id) : topicCourses(id).stream().findFirst().orElse(null);
            JsonObject cls = c != null ? classOf(str(c, "classId")) : classByKey(id);
            if (zone == null && cls.size() == 0) return wsFail("nothing sold under " + id);
            return ws(array(zone != null ? json("buyType", "zone", "keyId", id, "name", str(zone, "name"), "pinyin", "")
                    : json("buyType", "class", "keyId", str(cls, "keyId"), "name", c != null ? str(c, "name") : str(cls, "className"), "pinyin", "")));
        });
        on("/edu_queryPriceInfo.ws", r -> {
            String keyId = r.form.getOrDefault("keyId", "");
            JsonObject zone = wsZone(keyId);
            JsonArray classes = zone != null ? zone.getAsJsonArray("classInfoList") : new JsonArray();
            for (JsonElement e : data.getAsJsonArray("classes")) {
                if (zone == null && str(e.getAsJsonObject(), "keyId").equals(keyId)) classes.add(wsClass(e.getAsJsonObject(), true));
            }
            if (classes.size() == 0) return wsFail("no prices under " + keyId);
            JsonArray prices = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("prices")) {
                JsonObject p = e.getAsJsonObject();
                prices.add(json("payName", str(p, "introduce"), "payType", str(p, "type"), "payPrice", Double.parseDouble(str(p, "price")),
                        "payImg", str(p, "img"), "expirTime", str(p, "description"), "isDeal", false, "discount", 0));
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : classes) {
                JsonObject cls = e.getAsJsonObject();
                JsonObject item = json("className", str(cls, "name"), "keyId", str(cls, "keyId"), "mediaProperty", "movie", "isDeal", false,
                        "introduce", str(cls, "name"), "mediaCount", String.valueOf(packagesOf(str(cls, "keyId")).size()));
                item.add("priceList", prices);
                list.add(item);
            }
            JsonObject out = json("keyId", keyId, "name", zone != null ? str(zone, "name") : str(list.get(0).getAsJsonObject(), "className"),
                    "buyType", r.form.getOrDefault("buyType", ""), "isFree", false, "hassubclass", list.size() > 1, "zoneCount", "2");
            out.add("priceInfoList", list);
            return ws(out);
        });
        on("/edu_getPayInfo.ws", r -> ws(array(json("name", "微信支付", "type", "WXPAY"), json("name", "支付宝", "type", "ALIPAY"),
                json("name", "银联", "type", "UNIONPAY"), json("name", "乐贝支付", "type", "SHELLPAY"))));
        on("/edu_(getUserMessage|cancelUserMessage).ws", r -> ws(json("isSuccess", "false", "count", 0)));
        on("/wxp_cancelKeepMonthOrder.ws", r -> wsFail("no auto-renewal under " + r.form.get("buyId")));
        on("/edu_queryDetailByPackageId.ws", r -> {
            String pid = r.form.getOrDefault("pid", "");
            JsonObject c = courses.get(pid), set = obj(obj(data.getAsJsonObject("ws"), "questionSets"), pid);
            if (c == null && set.size() == 0) return wsFail("no package " + pid);
            JsonArray info = c != null ? detail("huan:" + r.form.get("huanId"), pid).getAsJsonArray("mediaList") : new JsonArray();
            for (int i = 0; c == null && i < set.getAsJsonArray("questions").size(); i++) {
                info.add(json("id", parseInt(pid, 0) * 100 + i, "index", i, "name", str(set, "name") + (i + 1), "cdnAddress", "{base}question/" + pid + "/" + i + ".json"));
            }
            JsonObject out = json("packageInfo", json("pid", pid, "pname", c != null ? str(c, "name") : str(set, "name"),
                    "poster", c != null ? poster(c, "h") : "{base}img/questions-" + pid + ".png"));
            out.add("info", info);
            return ws(out);
        });
        on("/question/([^/]+)/(\\d+)\\.json", r -> {
            JsonArray list = obj(obj(data.getAsJsonObject("ws"), "questionSets"), r.seg(1)).getAsJsonArray("questions");
            int i = Integer.parseInt(r.seg(2));
            return list != null && i < list.size() ? ws(list.get(i)) : wsFail("no question " + r.seg(1) + "/" + i);
        });
        // the oldest screens (utils.Param.Url, lists as {"count", "info"}): a Huan guest per mac, the same favourites, plays and orders
        on("/user_logInByMac.ws", r -> ws(json("info", json("huanid", "huan-" + Integer.toHexString(String.valueOf(r.form.get("mac")).hashCode()),
                "macs", r.form.get("mac"), "devicetype", r.form.get("deviceType"), "registertype", "mac", "shellCount", 0))));
        on("/su_(add|cancel)Collection.ws", r -> {
            String pid = r.form.getOrDefault("pid", "");
            if (!courses.containsKey(pid)) return wsFail("nothing to collect under " + pid);
            List<String> f = userFavourites("huan:" + r.form.get("huanId"));
            f.remove(pid);
            if (r.seg(1).equals("add")) f.add(0, pid);
            return ws(json("isSuccess", "true"));
        });
        on("/su_query(CollectionList|History|Order).ws", r -> {
            String user = "huan:" + r.form.get("huanId");
            List<JsonObject> list = new ArrayList<>();
            if (r.seg(1).equals("CollectionList")) {
                for (String id : userFavourites(user)) if (courses.containsKey(id)) list.add(suPackage(courses.get(id), true));
            } else if (r.seg(1).equals("History")) {
                for (JsonObject h : userHistory(user)) list.add(suPackage(courses.get(str(h, "pid")), false));
            } else {
                for (JsonObject o : orders.getOrDefault(user, new ArrayList<>())) {
                    // only paid orders are listed, and every order here stays unpaid
                    if (!str(o, "status").equals("unpaid") && courses.containsKey(str(o, "buyId"))) {
                        list.add(merge(suPackage(courses.get(str(o, "buyId")), false), json("payType", str(o, "payType"), "endTimeChar", "")));
                    }
                }
            }
            return ws(json("count", list.size(), "info", toArray(page(list, r))));
        });
        // shells: none held, no debt, the asker ranked alone at 0; tasks of the data file, the sign-in one done once a day
        on("/su_getShellCount.ws", r -> ws(0));
        on("/su_repaymentShell.ws", r -> ws("false"));
        on("/tk_queryShell.ws", r -> merge(ws(array(json("huanId", r.form.getOrDefault("huanId", ""), "shellCount", "0"))), json("myRank", "1", "myShellCount", "0")));
        on("/tk_queryTaskList.ws", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonObject("ws").getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                String key = "huan:" + r.form.get("huanId") + "/" + str(t, "id") + "/";
                long days = marks("sign").stream().filter(m -> m.startsWith(key)).count();
                boolean done = !str(t, "model").contains("签到") || marks("sign").contains(key + LocalDateTime.now().toLocalDate());
                out.add(merge(t, json("taskStatus", done ? "FINISH" : "NOFINISH", "signintotal", String.valueOf(days), "finishtimes", "1", "finishedtimes", done ? "1" : "0")));
            }
            return ws(out);
        });
        on("/tk_checkSignin.ws", r -> {
            boolean signed = marks("sign").contains("huan:" + r.form.get("huanId") + "/" + r.form.get("taskId") + "/" + LocalDateTime.now().toLocalDate());
            return json("taskId", r.form.get("taskId"), "huanId", r.form.get("huanId"), "signin", signed,
                    "reward", str(data.getAsJsonObject("ws"), "signReward"), "msg", signed ? "今日已签到" : "");
        });
        on("/tk_getImgPath.ws", r -> base + "img/shell-zone.png");
        // classes by their keyId (a parent's children), a class's courses with its sub-classes', a search in course names;
        // nothing is bought ("deal" -1)
        on("/su_queryClassInfoByParentId.ws", r -> {
            JsonObject zone = wsZone(r.form.getOrDefault("parentId", ""));
            if (zone != null) return ws(zoneBuyInfo(zone));
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("classes")) {
                JsonObject cls = e.getAsJsonObject();
                if (str(cls, "parentKeyId").equals(r.form.getOrDefault("parentId", ""))) {
                    out.add(json("id", str(cls, "keyId"), "classid", str(cls, "classId"), "keyid", str(cls, "keyId"), "classkeyid", str(cls, "keyId"),
                            "name", str(cls, "className"), "poster", "{base}img/class-" + str(cls, "keyId") + ".png", "hassubclass", String.valueOf(wsClass(cls, false).get("hassubclass"))));
                }
            }
            return ws(out);
        });
        on("/su_query(PackageInfoByClassId|InfoByKeyword).ws", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.seg(1).startsWith("Package") ? packagesOf(r.form.getOrDefault("classId", "")) : new ArrayList<>(courses.values())) {
                if (matches(c, r.form.getOrDefault("keyword", ""))) list.add(suPackage(c, false));
            }
            return ws(json("count", list.size(), "info", toArray(page(list, r))));
        });
        on("/su_checkOrder.ws", r -> ws(json("pid", r.form.get("pid"), "deal", "-1")));
        on("/su_queryDetailByPkgId.ws", r -> {
            JsonObject c = courses.get(r.form.getOrDefault("pid", ""));
            if (c == null) return wsFail("no package " + r.form.get("pid"));
            JsonArray list = new JsonArray();
            for (JsonElement m : c.getAsJsonArray("media")) {
                list.add(json("mid", str(m.getAsJsonObject(), "id"), "name", str(m.getAsJsonObject(), "name"), "playURL", mediaUrl(str(m.getAsJsonObject(), "id"))));
            }
            JsonObject out = json("enshrine", userFavourites("huan:" + r.form.get("huanId")).contains(str(c, "id")) ? "0" : "-1", "deal", "-1",
                    "packageInfo", merge(suPackage(c, false), json("hits", c.get("hits").getAsString(), "summary", str(c, "intro"))), "boundPackageInfo", new JsonArray());
            out.add("info", list);
            return ws(out);
        });
        on("/su_hits.ws", r -> {
            JsonObject c = courses.get(r.form.getOrDefault("pid", ""));
            if (c == null) return wsFail("no package " + r.form.get("pid"));
            c.addProperty("hits", c.get("hits").getAsInt() + 1);
            return ws(json("pid", str(c, "id"), "hits", c.get("hits").getAsString()));
        });
        // a zone: its classes and its prices (the data file's); a topic: its courses; an app package (skins): none here
        on("/su_queryDetailInfoByPackageIdAndType.ws", r -> {
            String pid = r.form.getOrDefault("pid", ""), kind = r.form.getOrDefault("mediaProperty", "");
            JsonObject zone = wsZone(pid), topic = obj(obj(data, "layouts"), pid);
            if (kind.equals("zone") && zone != null) {
                JsonArray classes = new JsonArray();
                for (JsonElement e : zone.getAsJsonArray("classInfoList")) {
                    JsonObject cls = e.getAsJsonObject();
                    classes.add(json("id", str(cls, "keyId"), "classid", str(cls, "classid"), "keyid", str(cls, "keyId"), "name", str(cls, "name"), "hassubclass", "false"));
                }
                JsonObject pkg = json("pid", pid, "pname", str(zone, "name"), "class_name", str(zone, "name"), "mediaProperty", "zone");
                for (JsonElement e : data.getAsJsonArray("prices")) pkg.addProperty(str(e.getAsJsonObject(), "type") + "_price", Double.parseDouble(str(e.getAsJsonObject(), "price")));
                return ws(merge(json("info", classes), json("packageInfo", pkg)));
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : kind.equals("topic") ? topicCourses(pid) : new ArrayList<JsonObject>()) list.add(suPackage(c, false));
            if (!kind.equals("app") && list.isEmpty()) return wsFail("no " + kind + " " + pid);
            return ws(merge(json("count", list.size(), "info", toArray(page(list, r))), json("packageInfo", json("pid", pid, "class_name", str(topic, "layoutName")))));
        });
        on("/tk_(saveSignin|signin).ws", r -> {
            String key = "huan:" + r.form.get("huanId") + "/" + r.form.get("taskId") + "/" + LocalDateTime.now().toLocalDate();
            return marks("sign").contains(key) || !marks("sign").add(key) ? "1" : "0";
        });
    }

    /** A zone's buy page: the zone, then each of its classes, with what it holds and the data file's prices. */
    private JsonObject zoneBuyInfo(JsonObject zone) {
        JsonArray prices = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("prices")) {
            JsonObject p = e.getAsJsonObject();
            prices.add(json("payName", str(p, "introduce"), "payType", str(p, "type"), "payPrice", Double.parseDouble(str(p, "price")),
                    "expirTime", time(System.currentTimeMillis() + p.get("days").getAsLong() * 24 * HOUR, "yyyy-MM-dd")));
        }
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : zone.getAsJsonArray("classInfoList")) {
            JsonObject cls = e.getAsJsonObject();
            List<JsonObject> held = packagesOf(str(cls, "keyId"));
            all.addAll(held);
            list.add(zoneBuyEntry(str(cls, "classid"), str(cls, "keyId"), str(cls, "name"), held, prices));
        }
        list.add(0, merge(zoneBuyEntry(str(zone, "keyId"), str(zone, "keyId"), str(zone, "name"), all, prices), json("introduce", str(zone, "summary"))));
        return json("count", list.size(), "info", toArray(list));
    }

    private static JsonObject zoneBuyEntry(String classId, String keyId, String name, List<JsonObject> held, JsonArray prices) {
        int lessons = 0;
        for (JsonObject c : held) lessons += c.getAsJsonArray("media").size();
        return json("pid", keyId, "pname", name, "class_id", classId, "class_key_id", keyId, "class_name", name, "is_free", "", "discount", 0,
                "includeInfo", json("includeCourseName", name, "productPackageCount", String.valueOf(held.size()), "mediaCount", String.valueOf(lessons)),
                "priceList", prices);
    }

    private static JsonArray rechargeTiers() {
        JsonArray tiers = new JsonArray();
        for (int price : new int[]{10, 30, 50, 100}) {
            tiers.add(json("pid", "shell" + price, "pname", price * 100 + "乐贝", "price", price, "giveShell", String.valueOf(price >= 50 ? price * 10 : 0)));
        }
        return tiers;
    }

    /** A course as the oldest screens read it: a favourite names its parent class by classId and its class by subClassKeyId. */
    private JsonObject suPackage(JsonObject c, boolean favourite) {
        JsonObject cls = classOf(str(c, "classId"));
        boolean free = Double.parseDouble(str(c, "price")) == 0;
        return json("pid", str(c, "id"), "pname", str(c, "name"), "poster", poster(c, "v"), "mediaProperty", "movie", "deal", "false",
                "saletype", free ? "isFree" : "", "price", Double.parseDouble(str(c, "price")), "discount", 0, "className", str(cls, "className"),
                "classId", favourite ? str(cls, "parentKeyId") : str(cls, "classId"), "subClassKeyId", str(cls, "keyId"),
                "parentKeyId", str(cls, "parentKeyId"), "classKeyId", str(cls, "keyId"));
    }

    private static JsonObject ws(Object info) {
        return json("code", 200, "reason", "", "info", info);
    }

    private static JsonObject wsFail(String reason) {
        return json("code", 201, "reason", reason, "info", null);
    }

    private static List<JsonObject> page(List<JsonObject> list, Request r) {
        int size = parseInt(r.form.get("pageSize"), 20);
        int from = Math.max(0, parseInt(r.form.get("pageNo"), 1) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }

    private JsonObject wsClass(JsonObject cls, boolean first) {
        boolean sub = false;
        for (JsonElement e : data.getAsJsonArray("classes")) sub |= str(e.getAsJsonObject(), "parentKeyId").equals(str(cls, "keyId"));
        return json("classid", str(cls, "classId"), "keyId", str(cls, "keyId"), "name", str(cls, "className"), "pinyin", "",
                "hassubclass", sub, "isDefault", first, "isExtend", !packagesOf(str(cls, "keyId")).isEmpty(), "isDeal", false);
    }

    /** The courses of a class by its keyId or class id, with those of its sub-classes. */
    private List<JsonObject> packagesOf(String keyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            JsonObject cls = classOf(str(c, "classId"));
            if (!keyId.isEmpty() && (str(cls, "keyId").equals(keyId) || str(c, "classId").equals(keyId) || str(cls, "parentKeyId").equals(keyId))) out.add(c);
        }
        return out;
    }

    /** A topic's courses: those of the classes its layout's plates name. */
    private List<JsonObject> topicCourses(String topicId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject topic = obj(obj(data, "layouts"), topicId);
        for (JsonElement p : topic.has("plates") ? topic.getAsJsonArray("plates") : new JsonArray()) {
            for (JsonElement id : p.getAsJsonObject().has("classIds") ? p.getAsJsonObject().getAsJsonArray("classIds") : new JsonArray()) {
                for (JsonObject c : courses.values()) if (str(c, "classId").equals(id.getAsString())) list.add(c);
            }
        }
        return list;
    }

    /** The older topic page: its layout's name and picture, its courses, and its buy and rules buttons where the data file puts them. */
    private JsonObject wsTopic(String topicId) {
        JsonObject topic = obj(obj(data, "layouts"), topicId);
        JsonArray packages = new JsonArray();
        for (JsonObject c : topicCourses(topicId)) packages.add(wsPackage(c));
        JsonObject out = merge(obj(obj(data.getAsJsonObject("ws"), "topics"), topicId).deepCopy(), json("pid", topicId, "pname", str(topic, "layoutName"),
                "mediaProperty", "newtopic", "background", str(topic, "image"), "buttonCount", 2,
                "button1", "{base}img/topic-" + topicId + "-buy.png", "button2", "{base}img/topic-" + topicId + "-rules.png"));
        out.add("newTopicInfoList", packages);
        return out;
    }

    private static JsonObject wsPackage(JsonObject c) {
        return json("pid", str(c, "id"), "pname", str(c, "name"), "poster", poster(c, "v"), "icon", "", "mediaProperty", "movie",
                "isVIP", false, "isDeal", false, "isFree", Double.parseDouble(str(c, "price")) == 0, "cornerTitile", "", "cornerColor", "");
    }

    private JsonObject wsZone(String zoneId) {
        for (JsonElement e : data.getAsJsonArray("zones")) {
            JsonObject z = e.getAsJsonObject();
            if (!str(z, "id").equals(zoneId)) continue;
            JsonArray classes = new JsonArray();
            for (JsonElement id : z.getAsJsonArray("classIds")) classes.add(wsClass(classOf(id.getAsString()), classes.size() == 0));
            return json("keyId", zoneId, "collectionId", zoneId, "name", str(z, "name"), "poster", "{base}img/zone-" + zoneId + ".png", "icon", "",
                    "summary", str(z, "name"), "mediaProperty", "zone", "isDeal", false, "isVIP", false, "isFree", false,
                    "hassubclass", classes.size() > 0, "classInfoList", classes, "condition", "ON_LINE", "freeTotal", "2");
        }
        return null;
    }

    /** A favourite by id: a zone or a course. */
    private JsonObject wsFavourite(String id) {
        JsonObject zone = wsZone(id);
        JsonObject c = courses.get(id);
        return zone != null ? json("collectionId", id, "pid", id, "name", str(zone, "name"), "poster", str(zone, "poster"), "mediaProperty", "zone")
                : c != null ? json("collectionId", id, "pid", id, "name", str(c, "name"), "poster", poster(c, "v"), "mediaProperty", "movie") : null;
    }

    private List<String> praised(Request r) {
        return marks("praise:" + r.form.get("huanId"));
    }

    private JsonObject wsOrder(Request r) {
        JsonObject c = courses.get(r.form.getOrDefault("buyId", ""));
        String name = r.form.getOrDefault("buyName", c == null ? "" : str(c, "name"));
        JsonObject order = json("orderNum", "SO" + (100000 + orderCount.incrementAndGet()), "buyId", r.form.get("buyId"), "buyName", name,
                "buyType", r.form.get("buyType"), "payType", r.form.get("payType"), "price", parseDouble(r.form.get("price")),
                "zoneId", r.form.get("zoneId"), "huanId", r.form.get("huanId"), "status", "unpaid", "lbcount", Math.round(parseDouble(r.form.get("price")) * 100));
        synchronized (this) {
            orders.computeIfAbsent("huan:" + r.form.get("huanId"), u -> new ArrayList<>()).add(order);
        }
        return order;
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- live side app (com.ralsadex.edu.live)

    private interface LiveCall {
        Object answer(Request r, String user);
    }

    /**
     * The live-edu API: signed form posts answered {"code":1000,"data":...}; 1001 a bad sign or
     * parameter, 1002 a user that never registered, 1003 no right. Nothing is ever bought: a free
     * course is 2 (sign up) until the user enrols, then 3 (audition); any other course is 0.
     */
    private void addLiveRoutes() {
        String api = "/tclLiveEdu/index.php/Webapi/LiveEduApi/";
        on(api + "register", signed(r -> {
            String device = r.form.getOrDefault("original_id", "") + "/" + r.form.getOrDefault("mac", "");
            return device.equals("/") ? live(1001, "no device id", null) : liveToken("lv" + Integer.toHexString(device.hashCode()));
        }));
        on(api + "(login|updateToken)", registered((r, user) -> liveToken(user)));
        on(api + "getTopics", signed(r -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : liveData().getAsJsonArray("topics")) {
                String id = str(t.getAsJsonObject(), "id");
                list.add(json("topic_id", Integer.parseInt(id), "topic_poster", "{base}img/live-topic-" + id + ".png"));
            }
            return live(1000, "", json("list", list));
        }));
        on(api + "getCourseByTopic", signed(r -> {
            for (JsonElement t : liveData().getAsJsonArray("topics")) {
                if (str(t.getAsJsonObject(), "id").equals(r.form.get("topic_id"))) {
                    return live(1000, "", json("list", liveTabs(t.getAsJsonObject(), r.form.getOrDefault("user_id", ""))));
                }
            }
            return live(1001, "no topic " + r.form.get("topic_id"), null);
        }));
        on(api + "getLiveCourse", signed(r -> {
            JsonObject c = liveCourses.get(parseInt(r.form.getOrDefault("course_id", ""), 0));
            return c == null ? live(1001, "no course " + r.form.get("course_id"), null) : live(1000, "", liveCourse(c, r.form.getOrDefault("user_id", "")));
        }));
        on(api + "getUserCourse", registered((r, user) -> {
            JsonArray mine = new JsonArray();
            JsonArray recommend = new JsonArray();
            for (JsonObject c : liveCourses.values()) {
                if (enrolledIn(user).contains(c.get("id").getAsInt())) mine.add(liveCourse(c, user));
                else if (bool(c, "recommend")) recommend.add(liveCard(c));
            }
            return live(1000, "", json("list", mine, "recommend", recommend, "ph_content", str(liveData(), "phone")));
        }));
        on(api + "enrollOpenCourse", registered((r, user) -> {
            JsonObject c = liveCourses.get(parseInt(r.form.getOrDefault("course_id", ""), 0));
            if (c == null || !bool(c, "free")) return live(1003, "only a free course takes enrolment", null);
            synchronized (this) {
                if (!enrolledIn(user).contains(c.get("id").getAsInt())) enrolledIn(user).add(c.get("id").getAsInt());
            }
            JsonObject course = liveCourse(c, user);
            return live(1000, "", json("lesson_id", course.get("lesson_id"), "lesson_name", str(course, "course_name"),
                    "lesson_live_state", course.get("lesson_live_state"), "lesson_start_time", str(course, "lesson_start_time"),
                    "lesson_end_time", str(course, "lesson_end_time"), "task_type", "直播", "user_permission", 3));
        }));
        on(api + "setPlayerHeatbeat", registered((r, user) -> liveCourses.containsKey(parseInt(r.form.getOrDefault("course_id", ""), 0))
                // no phone microphone is ever linked here, so the player never lowers its volume
                ? live(1000, "", json("status", false)) : live(1001, "no course " + r.form.get("course_id"), null)));
        on(api + "createUrl", signed(r -> {
            JsonObject vod = liveVod(r.form.getOrDefault("vod_name", ""));
            return vod == null ? live(1001, "no video " + r.form.get("vod_name"), null) : live(1000, "", json("vod_url", str(vod, "vod_url")));
        }));
        on("/wx-qr/getqrcode", signed(r -> live(1000, "", json("qr_code_url", "{base}h5/consult?user_id=" + r.form.get("user_id"),
                "qr_code_img", "{base}img/wx-qr-" + r.form.get("user_id") + ".png", "expire_time", System.currentTimeMillis() + HOUR))));
        // the play authorization server: always refuses
        on("/security/checkUserAuthorization", r -> json("code", 403, "msg", "no play authorization from the stand-in server"));
        on("/v1/apppost", r -> r.body.has("records") ? json("code", 0, "received", r.body.getAsJsonArray("records").size())
                : json("code", 1, "received", 0));
        on("/v1/appconfig", r -> liveData().get("collection"));
        on("/h5/courseInfo.html", r -> {
            JsonObject c = liveCourses.get(parseInt(r.query("course_id"), 0));
            return "<html><body>" + (c == null ? "<h1>no course " + r.query("course_id") + "</h1>" : "<h1>" + str(c, "name") + "</h1><p>"
                    + str(c, "teacher") + " · " + str(c, "term") + "</p><p>" + str(c, "detail") + "</p>")
                    + "<img id=\"qr\"><script>function setQrCode(u) { document.getElementById('qr').src = u; }</script></body></html>";
        });
    }

    private JsonObject liveData() {
        return data.getAsJsonObject("live");
    }

    private static JsonObject live(int code, String msg, Object data) {
        return json("code", code, "msg", msg, "data", data);
    }

    private Handler signed(Handler handler) {
        return r -> liveSign(r.form).equals(r.form.get("sign")) ? handler.answer(r) : live(1001, "bad sign", null);
    }

    private Handler registered(LiveCall call) {
        return signed(r -> {
            String user = r.form.getOrDefault("user_id", "");
            synchronized (this) {
                if (!liveUsers.containsKey(user)) return live(1002, "user " + user + " never registered", null);
            }
            return call.answer(r, user);
        });
    }

    /** MD5 (hex) of the non-empty pairs but sign, sorted by key, as k=v&...&key=secret. */
    private String liveSign(Map<String, String> form) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (!e.getValue().isEmpty() && !"sign".equals(e.getKey())) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(str(liveData(), "signKey"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized JsonObject liveToken(String user) {
        String token = Integer.toHexString((user + System.nanoTime()).hashCode());
        liveUsers.put(user, token);
        return live(1000, "", json("user_id", user, "token", token, "expired_time", time(System.currentTimeMillis() + 7 * 24 * HOUR, "yyyy-MM-dd HH:mm:ss"),
                "player_name", str(liveData(), "players")));
    }

    private synchronized List<Integer> enrolledIn(String user) {
        return enrolled.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** A topic's tabs: intro videos (layout 0), live course cards (1), paid video (2) and free (3) courses. */
    private JsonArray liveTabs(JsonObject topic, String user) {
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonElement e : topic.getAsJsonArray("tabs")) {
            JsonObject tab = e.getAsJsonObject();
            int layout = tab.get("layout").getAsInt();
            JsonArray content = new JsonArray();
            for (JsonElement item : tab.has("vods") ? tab.getAsJsonArray("vods") : tab.getAsJsonArray("courses")) {
                JsonObject c = layout == 0 ? null : liveCourses.get(item.getAsInt());
                content.add(layout == 0 ? liveVod(item.getAsString()) : layout == 1 ? liveCard(c) : liveCourse(c, user));
            }
            out.add(json("chltp_id", tab.get("id"), "chltp_name", str(tab, "name"), "chltp_brief", str(tab, "brief"), "chltp_index", index++,
                    "chltp_icon", "{base}img/live-tab-" + str(tab, "id") + ".png", "chltp_layout", layout, "chltp_content", content));
        }
        return out;
    }

    private JsonObject liveVod(String name) {
        JsonArray vods = liveData().getAsJsonArray("vods");
        for (int i = 0; i < vods.size(); i++) {
            JsonObject v = vods.get(i).getAsJsonObject();
            if (str(v, "name").equals(name)) {
                return json("vod_id", "v" + i, "vod_name", name, "vod_title", str(v, "title"), "vod_detail", str(v, "detail"),
                        "vod_recommend", bool(v, "recommend"), "vod_cover", "{base}img/live-vod-" + i + ".png", "vod_url", "{base}media/live-vod-" + i + ".mp4");
            }
        }
        return null;
    }

    private static JsonObject liveCard(JsonObject c) {
        return json("course_id", c.get("id"), "course_name", str(c, "name"), "course_detail", str(c, "detail"), "course_type", str(c, "type"),
                "course_free", bool(c, "free"), "course_recommend", bool(c, "recommend"),
                "course_cover", "{base}img/live-course-" + str(c, "id") + ".png", "course_poster", "{base}img/live-poster-" + str(c, "id") + ".png");
    }

    /** A course as this user sees it: lesson states from the clock, the current lesson (live, else next, else last) at its top. */
    private JsonObject liveCourse(JsonObject c, String user) {
        int id = c.get("id").getAsInt();
        int permission = bool(c, "free") ? enrolledIn(user).contains(id) ? 3 : 2 : 0;
        JsonArray lessons = new JsonArray();
        JsonObject live = null;
        JsonObject next = null;
        long now = System.currentTimeMillis();
        for (JsonElement e : c.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            long start = startedAt + l.get("start").getAsLong() * MINUTE;
            long end = start + l.get("minutes").getAsLong() * MINUTE;
            int state = bool(c, "vod") || now >= end + HOUR ? 5 : now >= end ? 4 : now >= start ? 2 : 0;
            int n = lessons.size() + 1;
            JsonObject lesson = json("lesson_id", id * 100 + n, "lesson_section", "第" + n + "节", "lesson_name", str(l, "name"),
                    "lesson_start_time", time(start, "yyyy-MM-dd HH:mm:ss"), "lesson_end_time", time(end, "yyyy-MM-dd HH:mm:ss"),
                    "lesson_live_state", state, "lesson_poster", "{base}img/live-lesson-" + (id * 100 + n) + ".png",
                    "lesson_audition", bool(l, "audition"), "lesson_free", bool(l, "free"), "task_type", bool(c, "vod") ? "点播" : "直播",
                    "user_permission", permission, "lesson_brief", str(l, "name"));
            lessons.add(lesson);
            if (state == 2 && live == null) live = lesson;
            if (state == 0 && next == null) next = lesson;
        }
        JsonObject current = live != null ? live : next != null ? next : lessons.get(lessons.size() - 1).getAsJsonObject();
        JsonObject out = liveCard(c);
        for (String k : new String[]{"lesson_id", "lesson_live_state", "lesson_start_time", "lesson_end_time"}) out.add(k, current.get(k));
        JsonObject first = lessons.get(0).getAsJsonObject();
        JsonObject last = lessons.get(lessons.size() - 1).getAsJsonObject();
        return merge(out, json("course_section", lessons.size(), "course_teacher", str(c, "teacher"), "course_term_desc", str(c, "term"),
                "course_start_date", str(first, "lesson_start_time").substring(0, 10), "course_end_date", str(last, "lesson_start_time").substring(0, 10),
                "course_current_price", str(c, "price"), "course_original_price", str(c, "oldPrice"), "for_people", str(c, "forPeople"),
                "propaganda_url", "{base}media/live-course-" + id + ".mp4", "qr_code_brief", str(liveData(), "qrBrief"),
                "pay_url", "{base}h5/pay?course_id=" + id + "&tid={tid}", "user_permission", permission, "lesson", lessons));
    }

    private static String time(long ms, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject classOf(String classId) {
        for (JsonElement e : data.getAsJsonArray("classes")) {
            if (str(e.getAsJsonObject(), "classId").equals(classId)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static String poster(JsonObject course, String shape) {
        return "{base}img/course-" + str(course, "id") + "-" + shape + ".png";
    }

    private static String mediaUrl(String mediaId) {
        return "{base}media/" + mediaId + ".mp4";
    }

    private String detailAction(JsonObject c) {
        return DETAIL + "?pid=" + str(c, "id") + "&keyId=" + str(classOf(str(c, "classId")), "keyId") + "&classId=" + str(c, "classId");
    }

    /** A solid picture whose colour follows its name, so that different pictures look different. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.6f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 36; y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * A lesson's video as the smallest MP4 a player reads: an ftyp box, then moov holding only mvhd
     * with the lesson's duration (timescale 1000); it has no tracks, so no picture.
     */
    private static byte[] mp4(Request r, String seconds) {
        ByteBuffer out = ByteBuffer.allocate(24 + 8 + 108);
        out.putInt(24).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200).put(ascii("isom")).put(ascii("mp41"));
        out.putInt(8 + 108).put(ascii("moov"));
        out.putInt(108).put(ascii("mvhd")).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(parseInt(seconds, 0) * 1000);
        out.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        for (int unity : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) out.putInt(unity); // identity matrix
        out.put(new byte[24]).putInt(1); // pre-defined, next track id
        r.exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        return out.array();
    }

    /** The update package the upgrade answer points at: a zip that names its version (the app stores it and offers to install it). */
    private static byte[] apk(Request r, String versionName) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // The archive holds no AndroidManifest.xml or code, so Android's package installer
            // cannot install it, as it would a real update package.
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(versionName.getBytes(StandardCharsets.UTF_8));
        }
        r.exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        return out.toByteArray();
    }

    private static byte[] ascii(String fourCc) {
        return fourCc.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static JsonObject ok(Object data) {
        return envelope(0, "success", data);
    }

    private static JsonObject found(Object data) {
        return data == null ? envelope(1, "not found", null) : ok(data);
    }

    private static JsonObject envelope(int code, String message, Object data) {
        return json("code", code, "message", message, "responseTime", 0, "data", data);
    }

    private static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        return array(items.toArray(new JsonObject[0]));
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(value));
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The parts of a multipart/form-data body by name; a file part's value is its content. */
    private static Map<String, String> parseMultipart(String text, String boundary) {
        Map<String, String> out = new HashMap<>();
        for (String part : text.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split > 0 && name.find() && name.start() < split) {
                String value = part.substring(split + 4);
                out.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return out;
    }
}
