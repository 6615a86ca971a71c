/*
 * Looks up the device's location by IP, hands it to a listener and caches it. getLocation first
 * reads a JSON copy of Info stored under key "info" in a private SharedPreferences file named
 * after the class. If that copy has a non-empty city, the listener gets it and no request is made.
 * Otherwise getCityByIP sends a GET through an HttpTask, turns the first record of the reply into
 * Info, passes it on and stores it under the same key. Failures are reported as a null info.
 */
package tv.huan.port_library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据IP来获取城市信息
 */

public class LocationGetter {
    public static final String TAG = "LocationGetter";

    /**
     * On a cache hit the listener is called before this method returns; otherwise the result comes
     * from the HttpTask response handler. A null listener is allowed, and the lookup still fills
     * the cache.
     */
    public static void getLocation(Context context, final OnLocationListener locationListener) {
        SharedPreferences preferences = context.getSharedPreferences(LocationGetter.class.getSimpleName(), Context.MODE_PRIVATE);
        String cacheInfo = preferences.getString("info", null);
        Log.i(TAG, "缓存数据为：" + cacheInfo);
        if (cacheInfo != null) {
            Gson gson = new Gson();
            Info info = gson.fromJson(cacheInfo, Info.class);
            // A cached record without a city counts as unusable and falls through to a network
            // lookup, whose result then overwrites it.
            if (!TextUtils.isEmpty(info.city)) {
                if (locationListener != null){
                    locationListener.onLocationChanged(info, context);
                }
                Log.i(TAG, "使用本地缓存数据！");
                return;
            }
        }
        getCityByIP(context, locationListener);

    }

    static void getCityByIP(final Context context, final OnLocationListener locationListener) {
        Log.i(TAG, "获取ip城市信息");
        HttpTask httpTask = new HttpTask<Void, Void>(context) {
            @Override
            protected String onRequest(Void aVoid) {
                return null;
            }

            @Override
            protected Void onResponse(String response) {

                // Only a return code of 200 has its body parsed; any other code goes straight to
                // the null callback.
                if (getRetnCode() == 200) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The total arrives as a string and is parsed here; a total of 0 or less
                        // is handled as no city for this IP.
                        int total = Integer.parseInt(object.getString("total"));
                        if (total > 0) {
                            JSONArray array = object.getJSONArray("rs");
                            // Only the first rs entry is used even when total is above 1; each of
                            // the six keys read below must be present, or getString throws and the
                            // catch reports null.
                            JSONObject entry = array.getJSONObject(0);
                            Info info = new Info();
                            info.province = entry.getString("province");
                            info.city = entry.getString("city");
                            info.cityCode = entry.getString("cid");
                            info.country = entry.getString("country");
                            info.isp = entry.getString("isp");
                            info.ip = entry.getString("ip");

                            if (locationListener != null)
                                locationListener.onLocationChanged(info, context);
                            Log.i(TAG, "城市信息获取成功！");
                            SharedPreferences preferences = context.getSharedPreferences(LocationGetter.class.getSimpleName(), Context.MODE_PRIVATE);
                            // commit writes synchronously. The stored JSON carries only the six
                            // fields set above, and getLocation checks only city when reading it
                            // back.
                            preferences.edit().putString("info", new Gson().toJson(info)).commit();
                            Log.i(TAG, "保存缓存:");
                        } else {
                            Log.e(TAG, "您的ip无法获取到城市信息！");
                            if (locationListener != null) {
                                locationListener.onLocationChanged(null, context);
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "接口解析失败");
                        if (locationListener != null) {
                            locationListener.onLocationChanged(null, context);
                        }
                    }
                } else {
                    Log.e(TAG, "接口请求失败");
                    if (locationListener != null) {
                        locationListener.onLocationChanged(null, context);
                    }

                }
                return null;
            }
        };
        httpTask.setRequestMethod("GET");
        // The setting (system property) "lexue.server" points the lookup at that server instead.
        httpTask.setAddress(System.getProperty("lexue.server", "http://ipservice.cedock.com").replaceAll("/+$", "") + "/ipservice/jsonService.do");
        httpTask.start();

    }


    /**
     * 获取城市信息的接口
     */
    public static abstract class OnLocationListener {
        /**
         * 获取信息，info为null表示获取失败了
         *
         * @param info
         */
        public abstract void onLocationChanged(Info info, Context context);
    }


    /**
     * The fields are private with no setters, so values come only from getCityByIP or from Gson
     * reading the cache. A network lookup sets province, city, cityCode, country, isp and ip; the
     * rest stay 0 or null.
     */
    public static class Info {
        private double latitude;//纬度
        private double longitude;//经度
        private String province;//省
        private String city;//市
        private String district;//区
        private String cityCode;//城市代码
        private String adCode;//国标行政区划代码
        private String address;//地址
        private String country;//国家名字
        private String road;//道路名
        private String poiName;//POI信息
        private String street;//街道信息
        private String streetNum;//街道门牌号
        private String aoiName;// 所在地兴趣点
        private String floor;// 室内定位的楼层
        private String locationDetail;//定位结果来源
        private int locationType;//定位类型
        private String ip;//ip地址
        private String isp;//运营商

        public double getLatitude() {
            return this.latitude;
        }

        public double getLongitude() {
            return this.longitude;
        }

        public String getProvince() {
            return this.province;
        }

        public String getCity() {
            return this.city;
        }

        public String getDistrict() {
            return this.district;
        }

        public String getCityCode() {
            return this.cityCode;
        }

        public String getAdCode() {
            return this.adCode;
        }

        public String getAddress() {
            return this.address;
        }

        public String getCountry() {
            return this.country;
        }

        public String getRoad() {
            return this.road;
        }

        public String getPoiName() {
            return this.poiName;
        }

        public String getStreet() {
            return this.street;
        }

        public String getStreetNum() {
            return this.streetNum;
        }

        public String getAoiName() {
            return this.aoiName;
        }

        public String getFloor() {
            return this.floor;
        }

        public String getLocationDetail() {
            return this.locationDetail;
        }

        public int getLocationType() {
            return this.locationType;
        }

        public String getIp() {
            return this.ip;
        }

        public String getIsp() {
            return this.isp;
        }
    }

}
