/*
 * Publishes the app's play-history changes to an outside receiver as broadcasts. add and delete
 * build a JSON document for one played item with getJsonString, then pass it with an operation
 * code to sendBroadcast; deleteAll sends no item. The JSON comes from nested private models:
 * CHHistoryModel holds the source package and a list of ItemModel. Each ItemModel holds a
 * StartitentModel that says how to open the item, and that holds a list of ExtraModel entries. The
 * models and the broadcast both call EduApp.getInstance(), so the application instance must exist
 * before any call.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.lorvirel.common.utils.GsonUtils;
import com.lorvirel.edu.lexue.frontend.app.EduApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports play-history changes as broadcasts with action com.lorvirel.edu.lexue.data: extra "action"
 * is always 1, "k0" names the operation (1 add, 2 delete, 3 delete all) and "k1" carries the JSON
 * item.
 */
public class CHLauncherPlayHistoryUtil {

    private static String ACTION = "com.lorvirel.edu.lexue.data";
    private static String KEY_ACTION = "action";
    private static String KEY_K0 = "k0";
    private static String KEY_K1 = "k1";

    private static String EXTRA_TYPE_STRING = "string" ;

    private static int ACTION_HISTORY = 1;
    private static int K0_ADD = 1;
    private static int K0_DEL = 2;
    private static int K0_DEL_ALL = 3;

    private static String START_ITENT_START_TYPE = "startActivity" ;
    private static String START_ITENT_ACTION = "com.lorvirel.edu.lexue.frontend.action.DETAILS";
    private static String CLASS_NAME = "com.lorvirel.edu.lexue.frontend.view.activity.DetailActivity";

    /**
     * Builds a history document that holds exactly one item. The extra keyed "pid" carries playId,
     * while the extra keyed "zoneKeyId" carries the pid argument. For playId "A12" and pid "Z3",
     * the extras are pid=A12 and zoneKeyId=Z3.
     */
    private static String getJsonString(String playId , String playName , String pid , String playImgUrl) {
        List<ExtraModel> listEx = new ArrayList<>();
        listEx.add(new ExtraModel("pid", playId , EXTRA_TYPE_STRING));
        listEx.add(new ExtraModel("zoneKeyId", pid , EXTRA_TYPE_STRING));
        StartitentModel startitentModel = new StartitentModel(listEx);

        List<ItemModel> listItem = new ArrayList<>(1);
        listItem.add(new ItemModel(playId, playName , playImgUrl , startitentModel ));

        CHHistoryModel chHistoryModel = new CHHistoryModel(listItem);

        return GsonUtils.toJson(chHistoryModel);
    }

    /**
     * amd is the code written to k0. The JSON goes into k1 only when it is non-empty, so
     * deleteAll, which passes null, sends a broadcast that carries only action and k0.
     */
    private static void sendBroadcast (int amd ,  String response ) {
        Intent intent =  new Intent(ACTION);
        intent.putExtra(KEY_ACTION , ACTION_HISTORY);
        intent.putExtra(KEY_K0 , amd);
        if (!TextUtils.isEmpty(response)){
            intent.putExtra(KEY_K1 , response);
        }
        // The intent names no package or component, so it goes to every receiver registered for
        // ACTION.
        EduApp.getInstance().sendBroadcast(intent);
    }

    public static void add ( String playId , String playName , String pid , String playImgUrl ) {
        sendBroadcast(K0_ADD , getJsonString(playId , playName , pid , playImgUrl));
    }

    /**
     * Sends the same full item document as add; only the k0 code differs.
     */
    public static void delete ( String playId , String playName , String pid , String playImgUrl ) {
        sendBroadcast(K0_DEL , getJsonString(playId , playName , pid , playImgUrl));
    }

    public static void deleteAll () {
        sendBroadcast(K0_DEL_ALL , null);
    }

    /**
     * Top-level JSON object. srcApp defaults to this app's package name, read each time a model is
     * constructed.
     */
    private static class CHHistoryModel {
        public String srcApp = EduApp.getInstance().getPackageName() ;
        public List<ItemModel> item = new ArrayList<>() ;
        public CHHistoryModel(List<ItemModel> item) {
            this.item = item;
        }
        public String getSrcApp() {
            return srcApp;
        }
        public void setSrcApp(String srcApp) {
            this.srcApp = srcApp;
        }
        public List<ItemModel> getItem() {
            return item;
        }
        public void setItem(List<ItemModel> item) {
            this.item = item;
        }
    }

    /**
     * One history entry: getJsonString fills id with playId, name with playName and imgurl with
     * playImgUrl.
     */
    private static class ItemModel {
        public String id;
        public String name;
        public String imgurl;
        public StartitentModel startitent;
        public ItemModel(String id, String name, String imgurl, StartitentModel startitent) {
            this.id = id;
            this.name = name;
            this.imgurl = imgurl;
            this.startitent = startitent;
        }
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getImgurl() {
            return imgurl;
        }
        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
        public StartitentModel getStartitent() {
            return startitent;
        }
        public void setStartitent(StartitentModel startitent) {
            this.startitent = startitent;
        }
    }

    /**
     * Tells the receiver how to open the item: start type "startActivity", the DETAILS action,
     * this app's package and the DetailActivity class name, plus the extras to attach.
     */
    private static class StartitentModel {
        public String starttype = START_ITENT_START_TYPE;
        public String action = START_ITENT_ACTION;
        public String packagename = EduApp.getInstance().getPackageName();
        public String classname = CLASS_NAME;
        public List<ExtraModel> extralist;

        public StartitentModel(List<ExtraModel> extralist) {
            this.extralist = extralist;
        }
        public String getStarttype() {
            return starttype;
        }
        public void setStarttype(String starttype) {
            this.starttype = starttype;
        }
        public String getAction() {
            return action;
        }
        public void setAction(String action) {
            this.action = action;
        }
        public String getPackagename() {
            return packagename;
        }
        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }
        public String getClassname() {
            return classname;
        }
        public void setClassname(String classname) {
            this.classname = classname;
        }
        public List<ExtraModel> getExtralist() {
            return extralist;
        }

        public void setExtralist(List<ExtraModel> extralist) {
            this.extralist = extralist;
        }
    }

    /**
     * Extra entry that getJsonString builds from a key name, its value and EXTRA_TYPE_STRING as
     * the third field.
     */
    private static class ExtraModel {
        public String k;
        public String v;
        public String t;

        public ExtraModel(String k, String v, String t) {
            this.k = k;
            this.v = v;
            this.t = t;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

}
