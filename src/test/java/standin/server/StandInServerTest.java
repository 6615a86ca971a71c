package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.MossEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.SearchEntry;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;
import com.lorvirel.edu.lexue.frontend.models.HotSearch;
import com.lorvirel.edu.lexue.frontend.models.MyCollectionModel;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;
import com.lorvirel.edu.lexue.frontend.models.SearchModel;
import com.lorvirel.edu.lexue.frontend.models.SystemParamModel;
import com.ralsadex.edu.live.bean.ChildTopicBean;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.JsonList;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.bean.TokenBean;
import com.ralsadex.edu.live.bean.TopicBean;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.SignUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The stand-in answers the calls of the home page, a course detail, search, history and the
 * personal page in the shapes of the app's models (MenuModel, MenuContentModel and
 * ProductDetailModel are read as maps until they compile), the older screens' *.ws calls as
 * their parser maps "info" (fastjson), and the live side app's signed calls in its beans' shapes.
 */
public class StandInServerTest {
    private static final Gson GSON = new Gson();
    private static final Type MAP_ENTITY = new TypeToken<BaseEntity<Map<String, Object>>>() {}.getType();
    private static final TypeToken<GeneralResponse<TokenBean>> TOKEN = new TypeToken<GeneralResponse<TokenBean>>() {};
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = StandInServer.start(0);
    }

    @Test
    public void homeTabsLeadToPagesWhoseCoursesOpen() throws Exception {
        MossEntity<List<Map<String, Object>>> menu = GSON.fromJson(post("api/lexue/menu/", "u1"),
                new TypeToken<MossEntity<List<Map<String, Object>>>>() {}.getType());
        assertEquals(0, menu.getCode());
        assertEquals("推荐", menu.getData().get(0).get("name"));
        for (Map<String, Object> tab : menu.getData()) {
            BaseEntity<Map<String, Object>> page = GSON.fromJson(
                    post("api/lexue/arrange/layout/" + ((Number) tab.get("id")).intValue(), "u1"), MAP_ENTITY);
            List<Map<String, Object>> plates = (List<Map<String, Object>>) page.getData().get("plates");
            Map<String, Object> cell = ((List<Map<String, Object>>) plates.get(0).get("plateDetails")).get(0);
            String pid = String.valueOf(cell.get("newAction")).replaceAll(".*pid=(\\d+).*", "$1");
            assertEquals(cell.get("contentId"), pid);
            assertEquals(0, detail(pid).getCode());
        }
    }

    @Test
    public void courseDetailListsLessonsAndIsNeverBought() throws Exception {
        Map<String, Object> detail = detail("2001").getData();
        assertEquals(3, ((List<?>) detail.get("mediaList")).size());
        assertEquals(false, detail.get("isDeal"));
        BaseEntity<Map<String, Object>> right = GSON.fromJson(post("api/lexue/product/select/31/2001", "u1"), MAP_ENTITY);
        assertEquals(false, right.getData().get("deal"));
        assertNull(detail("9999").getData());
    }

    @Test
    public void searchFindsCoursesByWordAndHotListFollowsHits() throws Exception {
        String body = "--b\r\nContent-Disposition: form-data; name=\"searchName\"\r\n\r\n数学\r\n"
                + "--b\r\nContent-Disposition: form-data; name=\"type\"\r\n\r\nproduct\r\n--b--\r\n";
        HttpResponse<String> found = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "eduN_searchLists.ws"))
                .header("Content-Type", "multipart/form-data; boundary=b").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
        SearchEntry<List<SearchModel>> entry = GSON.fromJson(found.body(), new TypeToken<SearchEntry<List<SearchModel>>>() {}.getType());
        assertEquals(200, entry.getCode());
        assertEquals(3, entry.getList().size());
        for (SearchModel m : entry.getList()) {
            assertTrue(m.getName().contains("数学") && m.getClassList().get(0).getId().startsWith("18"));
        }
        MossEntity<List<HotSearch>> hot = GSON.fromJson(post("api/lexue/hotsearch/", "u1"),
                new TypeToken<MossEntity<List<HotSearch>>>() {}.getType());
        assertEquals("古诗词启蒙", hot.getData().get(0).getContentName());
    }

    @Test
    public void historyIsKeptPerUserUntilDeleted() throws Exception {
        post("api/lexue/playhistory/add/31/2001/300102", "u2");
        BaseEntity<List<PlayHistoryModel>> list = history("u2");
        assertEquals("2001", list.getData().get(0).getPackageid());
        assertEquals("300103", list.getData().get(0).getNextmusicvideoid());
        assertTrue(history("u3").getData().isEmpty());
        post("api/lexue/playhistory/delete/2001", "u2");
        assertTrue(history("u2").getData().isEmpty());
    }

    @Test
    public void personalPageHasItsLayoutsFavouritesAndNoMembership() throws Exception {
        for (String code : new String[]{"9", "1", "8"}) {
            assertEquals(0, GSON.fromJson(post("api/lexue/arrange/layout/code/" + code, "u4"), BaseEntity.class).getCode());
        }
        post("api/lexue/enshrine/add/41/2005", "u4");
        BaseEntity<List<MyCollectionModel>> favourites = GSON.fromJson(post("api/lexue/enshrine/list", "u4"),
                new TypeToken<BaseEntity<List<MyCollectionModel>>>() {}.getType());
        assertEquals("2005", favourites.getData().get(0).getPackageId());
        assertTrue(((List<?>) GSON.fromJson(post("api/lexue/neworder/getMiniMember", "u4"), BaseEntity.class).getData()).isEmpty());
        post("api/lexue/neworder/add", "u4");
        assertFalse(post("api/lexue/neworder/getOrderDetailHtml/loop", "u4").contains("\"open\""));
    }

    @Test
    public void olderHomeClassesLeadToPackagesWhoseOrdersStayUnpaid() throws Exception {
        SystemParamModel param = JSON.parseObject(ws("system_queryParamInfo").getString("info"), SystemParamModel.class);
        List<ClassModel> classes = JSON.parseArray(ws("edu_queryClassInfo", "classId", param.rootId, "pageNo", "1", "pageSize", "100")
                .getString("info"), ClassModel.class);
        assertEquals("小学", classes.get(0).name);
        JSONObject packages = ws("edu_queryProductPackageListInfo", "keyId", classes.get(0).keyId, "pageNo", "1", "pageSize", "3").getJSONObject("info");
        assertEquals(4, packages.getIntValue("dataCount"));
        String pid = packages.getJSONArray("productPackageInfoList").getJSONObject(0).getString("pid");
        JSONObject detail = ws("edu_queryPackageDetail", "pid", pid, "mediaProperty", "movie", "huanId", "h1").getJSONObject("info");
        assertEquals(3, detail.getJSONArray("mediaDetailInfoList").size());
        assertFalse(detail.getBooleanValue("isDeal"));
        ws("edu_saveOrder", "huanId", "h1", "buyId", pid, "buyType", "product", "price", "19.9", "payType", "WXPAY");
        OrderModel order = JSON.parseObject(ws("edu_checkOrder", "huanId", "h1", "buyId", pid).getString("info"), OrderModel.class);
        assertFalse("open".equals(order.status));
        assertEquals(0, ws("edu_queryOrder", "huanId", "h1", "status", "open").getJSONObject("info").getIntValue("dataCount"));
        assertEquals(201, ws("edu_queryPackageDetail", "pid", "9999", "mediaProperty", "movie").getIntValue("code"));
    }

    @Test
    public void liveDeviceRegistersAndEveryTopicHasCourseTabs() throws Exception {
        String id = live("register", TOKEN, "original_id", "d1", "mac", "00:22").getData().getUser_id();
        assertEquals(id, live("login", TOKEN, "user_id", id).getData().getUser_id());
        GeneralResponse<JsonList<TopicBean>> topics = live("getTopics", new TypeToken<GeneralResponse<JsonList<TopicBean>>>() {}, "user_id", id);
        assertEquals(2, topics.getData().getArrayList().size());
        for (TopicBean topic : topics.getData().getArrayList()) {
            GeneralResponse<JsonList<ChildTopicBean>> tabs = live("getCourseByTopic", new TypeToken<GeneralResponse<JsonList<ChildTopicBean>>>() {},
                    "user_id", id, "topic_id", String.valueOf(topic.getTopic_id()));
            for (ChildTopicBean tab : tabs.getData().getArrayList()) {
                String content = JsonParser.getInstance().toJson(tab.getChltp_content());
                assertFalse(tab.getChltp_name(), content.equals("[]"));
                if (tab.getChltp_layout() >= 2) {
                    List<LiveCourseBean> courses = JsonParser.getInstance().parseJson(content, new TypeToken<List<LiveCourseBean>>() {}.getType());
                    LiveCourseBean course = courses.get(0);
                    assertEquals(course.isCourse_free() ? 2 : 0, course.getUser_permission());
                    assertEquals(course.getLesson().size(), course.getCourse_section());
                }
            }
        }
    }

    @Test
    public void liveRefusesBadSignStrangersAndPaidEnrolmentAndNeverSellsACourse() throws Exception {
        TypeToken<GeneralResponse<LiveCourseBean>> course = new TypeToken<GeneralResponse<LiveCourseBean>>() {};
        String id = live("register", TOKEN, "original_id", "d2").getData().getUser_id();
        Map<String, String> forged = new HashMap<>(Map.of("user_id", id, "sign", "0"));
        assertEquals(1001, GSON.fromJson(form("tclLiveEdu/index.php/Webapi/LiveEduApi/getTopics", forged), GeneralResponse.class).getCode());
        assertEquals(1002, live("login", TOKEN, "user_id", "someone").getCode());
        assertEquals(1003, live("enrollOpenCourse", course, "user_id", id, "course_id", "101", "enroll_type", "1").getCode());
        assertEquals(1000, live("enrollOpenCourse", course, "user_id", id, "course_id", "104", "enroll_type", "0").getCode());
        GeneralResponse<JsonList<LiveCourseBean>> mine = live("getUserCourse", new TypeToken<GeneralResponse<JsonList<LiveCourseBean>>>() {}, "user_id", id);
        assertEquals(104, mine.getData().getArrayList().get(0).getCourse_id());
        assertEquals(3, mine.getData().getArrayList().get(0).getUser_permission());
        assertFalse(form("security/checkUserAuthorization", new HashMap<>()).contains("200"));
    }

    private static BaseEntity<Map<String, Object>> detail(String pid) throws Exception {
        return GSON.fromJson(post("api/lexue/product/queryProDetail/31/" + pid, "u1"), MAP_ENTITY);
    }

    private static BaseEntity<List<PlayHistoryModel>> history(String user) throws Exception {
        return GSON.fromJson(post("api/lexue/playhistory/list", user),
                new TypeToken<BaseEntity<List<PlayHistoryModel>>>() {}.getType());
    }

    /** Posts the app's ActionType body shape for the given user token. */
    private static String post(String path, String user) throws Exception {
        String body = "{\"action\":\"enshrine\",\"device\":{\"mac\":\"00:11\"},\"user\":{\"userToken\":\"" + user
                + "\"},\"param\":{\"start\":0,\"rows\":20,\"params\":{\"entityId\":\"2001\",\"buyType\":\"product\"}}}";
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /** A live-edu call signed as the app signs it (SignUtil), its answer read into the given type. */
    private static <T> T live(String call, TypeToken<T> type, String... pairs) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        params.put("sign", SignUtil.sign(params, SignUtil.getSignSecret()));
        return JsonParser.getInstance().parseJson(form("tclLiveEdu/index.php/Webapi/LiveEduApi/" + call, params), type.getType());
    }

    private static String form(String path, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.append(body.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + path))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /** An older screen's *.ws form post (HttpApi), read as its envelope. */
    private static JSONObject ws(String call, String... pairs) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        return JSON.parseObject(form(call + ".ws", params));
    }
}
