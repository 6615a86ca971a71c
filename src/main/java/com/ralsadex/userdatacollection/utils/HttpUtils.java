/*
 * Sends HTTP requests and looks up the device's public IP address and location.
 * httpURLConnectionGet and httpURLConnectionPost retry in a loop until they get a 200 response;
 * httpURLConnectionPostFile makes one multipart upload attempt and returns whatever status came
 * back. Three lookup methods call public web services, parse the text or JSON reply, and format
 * the address or location as a single string, returning "" or null when something goes wrong. The
 * last two methods use the Apache DefaultHttpClient, creating a new client on each call and
 * shutting it down afterwards. Response bodies are read one character at a time into a buffer and
 * mostly only logged.
 */
package com.ralsadex.userdatacollection.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpUtils {
    /**
     * With retry_num starting at 0 and incremented at the top of the loop, the condition retry_num
     * <= 3 lets attempts run at counts 1, 2, 3 and 4, so up to four requests are made.
     */
    public static final int MAX_RETRY_NUM = 3;

    //HttpURLConnection Get
    public static String httpURLConnectionGet(String request_url) {
        HttpURLConnection urlConnection = null;  //Declare URLConnection object
        int retry_num = 0;
        boolean isSuccess = false;
        // Stays "" when every attempt fails, so callers cannot tell a failure from an empty 200
        // body.
        String res_str = "";

        while (retry_num <= MAX_RETRY_NUM && !isSuccess) {
            try {
                retry_num++;
                URL url = new URL(request_url);
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setRequestMethod("GET");//GET
                urlConnection.setDoOutput(true); //Allow external party to write data
                urlConnection.setDoInput(true);  //Allow external party to read data
                urlConnection.setUseCaches(false); //Disallow using cache

                urlConnection.setRequestProperty("Content-type", "application/x-java-serialized-object");
                urlConnection.connect(); //Connect

                StringBuffer body = new StringBuffer();
                int response_code = urlConnection.getResponseCode();
                DebugUtils.debug("httpURLConnectionGet response code... " + response_code);
                // Any non-200 code leaves isSuccess false, so the loop tries again until the
                // attempts run out.
                if (response_code == 200) {
                    InputStream is = urlConnection.getInputStream();
                    InputStreamReader reader = new InputStreamReader(is, "UTF-8");
                    int ch;
                    while ((ch = reader.read()) != -1) {
                        // The body is read as UTF-8 text, so multi-byte characters stay whole.
                        body.append((char) ch);//Receive data back from network
                    }

                    is.close();
                    // The body is trimmed, so leading and trailing whitespace or newlines from the
                    // server are dropped.
                    res_str = body.toString().trim();
                    isSuccess = true;
                } else {
                    DebugUtils.debug("httpURLConnectionGet failed..." + response_code);
                }

            } catch (Exception e) {
                e.printStackTrace();
                DebugUtils.debug("httpURLConnectionGet exception..." + e.getMessage());
            } finally {
                // The connection is closed after every attempt, so each retry opens a new one.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        return res_str;
    }

    //HttpURLConnection Post
    public static int httpURLConnectionPost(String post_data, String request_url) {
        HttpURLConnection con = null;  //Declare URLConnection object
        int retry_num = 0;
        // Stays 0 unless a 200 arrives; a non-200 code is not returned, so the caller sees 0 both
        // for error codes and for exceptions.
        int res_code = 0;
        boolean isSuccess = false;

        while (retry_num <= MAX_RETRY_NUM && !isSuccess) {
            try {
                retry_num++;
                URL url = new URL(request_url);
                con = (HttpURLConnection) url.openConnection();

                con.setRequestMethod("POST");//post
                con.setDoOutput(true); //Allow external party to write data
                con.setDoInput(true);  //Allow external party to read data
                con.setUseCaches(false); //Disallow using cache

                con.setRequestProperty("Charsert", "UTF-8");
                con.setRequestProperty("Content-Type", "application/json");
                con.connect(); //Connect

                PrintWriter out = new PrintWriter(new OutputStreamWriter(con.getOutputStream(), "utf-8"));
                // println adds a line separator after the JSON body.
                out.println(post_data);   //Send data

                out.flush();
                out.close();

                StringBuffer body = new StringBuffer();
                int response_code = con.getResponseCode();
                DebugUtils.debug("httpURLConnectionPost response code... " + response_code);
                // The response body is only logged; callers get just the status code.
                if (response_code == 200) {
                    InputStream is = con.getInputStream();
                    InputStreamReader reader = new InputStreamReader(is, "UTF-8");
                    int ch;
                    while ((ch = reader.read()) != -1) {
                        body.append((char) ch);//Receive data back from network
                    }

                    is.close();
                    res_code = response_code;
                    String res_str = body.toString().trim();
                    DebugUtils.debug("httpURLConnectionPost...response is: " + res_str);

                    isSuccess = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                DebugUtils.debug("httpURLConnectionPost...exception: " + e.getMessage());
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
        }

        return res_code;
    }

    //HttpURLConnection Post file, multipart form data
    public static int httpURLConnectionPostFile(String request_url, File request_file) {
        // Unlike the two methods above there is no retry, and the real status code is returned
        // even when it is not 200; it is 0 only when an exception occurs.
        int res_code = 0;
        HttpURLConnection conn = null;

        String end = "\r\n";
        String hyphens = "--";
        // The same boundary goes into the Content-Type header and into the delimiter lines of the
        // body, so the server can split the parts.
        String boundary = "*****";

        StringBuffer sb = new StringBuffer();
        try {
            URL url = new URL(request_url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data;"
                    + "boundary=" + boundary);
            DebugUtils.debug("httpURLConnectionPostFile init1... ");

            DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
            // Body layout: "--*****\r\n", a disposition line naming field file1 and the file's
            // name, a blank line, the raw file bytes, then "\r\n--*****--\r\n".
            ds.writeBytes(hyphens + boundary + end);
            ds.writeBytes("Content-Disposition: form-data; "
                    + "name=\"file1\";filename=\""
                    + request_file.getName() + "\"" + end);
            ds.writeBytes(end);

            FileInputStream fStream = new FileInputStream(request_file);
            try {
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];
                int length = -1;

                // The file is copied 1024 bytes at a time, with only the bytes actually read
                // written out each time.
                while ((length = fStream.read(buffer)) != -1) {
                    ds.write(buffer, 0, length);
                }
            } finally {
                // The file stream is closed even if writing to the connection throws.
                fStream.close();
            }

            ds.writeBytes(end);
            ds.writeBytes(hyphens + boundary + hyphens + end);
            ds.flush();
            ds.close();

            int response_code = conn.getResponseCode();
            DebugUtils.debug("httpURLConnectionPostFile response code... " + response_code);
            if (response_code == 200) {
                InputStream is = conn.getInputStream();
                InputStreamReader reader = new InputStreamReader(is, "UTF-8");
                int ch;
                while ((ch = reader.read()) != -1) {
                    sb.append((char) ch);
                }
                DebugUtils.debug("httpURLConnectionPostFile...response is: " + sb.toString());
            }
            // Set for any code the server sent, not only 200.
            res_code = response_code;
        } catch (Exception e) {
            DebugUtils.debug("httpURLConnectionPostFile Exception... " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return res_code;
    }

    //get public ip address
    public static String GetNetIpFrom138() {
        // Returns "address(region)" from the HTML reply, or null on a non-200 response, a bad URL
        // or an I/O error.
        URL infoUrl = null;
        InputStream inStream = null;
        String line = null;

        try {
            String request_url = "http://1212.ip138.com/ic.asp";
            infoUrl = new URL(request_url);
            HttpURLConnection httpConnection = (HttpURLConnection) infoUrl.openConnection();

            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inStream = httpConnection.getInputStream();
                // The page is decoded as GBK, not UTF-8.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "GBK"));
                StringBuilder page = new StringBuilder();

                while ((line = reader.readLine()) != null) {
                    page.append(line + "\n");
                }

                inStream.close();
                DebugUtils.debug("HttpUtils::GetNetIp..." + page);

                String ip_str = "";   //address, in [] format
                int ip_end = 0;
                // The address is the text between the first "[" and the next "]"; when no "["
                // exists, ip_str stays "" and ip_end stays 0.
                if (page.indexOf("[") >= 0) {
                    int ip_start = page.indexOf("[");
                    ip_end = page.indexOf("]", ip_start + 1);
                    ip_str = page.substring(ip_start + 1, ip_end);
                }

                String ip_address = "";  //region description after the address
                // The region starts five characters after "]" and ends at the next space; for
                // example, with "]" at index 20 the region is read from index 25 up to the
                // following space.
                if ((page.length() > (ip_end + 5)) && (page.indexOf(" ", ip_end + 6) > 0)) {
                    int ip_address_start = ip_end + 5;
                    int ip_address_end = page.indexOf(" ", ip_address_start);
                    ip_address = page.substring(ip_address_start, ip_address_end);
                }

                // When no region is found the result ends in "()".
                ip_str = ip_str + "(" + ip_address + ")";
                DebugUtils.debug("\u60a8\u7684IP\u5730\u5740\u662f\uff1a" + ip_str);

                return ip_str;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    //get public ip address from taobao
    public static String GetNetIpFromTaobao() {
        // Returns "ip(country-region-city)" on success and "" on a bad status code, a non-zero
        // code field or any exception.
        String ip_result = "";

        try {
            String request_url = "http://ip.taobao.com/service/getIpInfo.php?ip=myip";
            URL url = new URL(request_url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(false);

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                // No charset is given, so the platform default decodes the reply.
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder retJSON = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    retJSON.append(line + "\n");
                }

                in.close();
                DebugUtils.debug("\u5730\u5740\u4fe1\u606f\uff1a" + retJSON.toString());

                JSONObject jsonObject = new JSONObject(retJSON.toString());
                String code = jsonObject.getString("code");
                // The code field is read as a string and compared with "0".
                if (code.equals("0")) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    String client_ip = object.getString("ip");
                    String country = object.getString("country");
                    String province = object.getString("region");
                    String city = object.getString("city");

                    ip_result = client_ip + "(" + country + "-" + province + "-" + city + ")";
                    DebugUtils.debug("\u60a8\u7684IP\u5730\u5740\u662f\uff1a" + ip_result);
                } else {
                    DebugUtils.debug("IP\u63a5\u53e3\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6IP\u5730\u5740\uff01");
                    return ip_result;
                }
            } else {
                DebugUtils.debug("\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6IP\u5730\u5740\uff01");
                return ip_result;
            }
        } catch (Exception e) {
            DebugUtils.debug("\u83b7\u53d6IP\u5730\u5740\u65f6\u51fa\u73b0\u5f02\u5e38\uff0c\u5f02\u5e38\u4fe1\u606f\u662f\uff1a" + e.toString());
            return ip_result;
        }

        return ip_result;
    }

    //get the public ip location, need for platform key
    public static String getLocationFromBaidu() {
        // Returns "country_province_city" on success and "" on a bad status code, a non-zero
        // status field or any exception.
        String location_info = "";

        try {
            String request_url = "http://api.map.baidu.com/location/ip?ak=YOUR_BAIDU_AK&coor=bd09ll";
            HttpURLConnection connection = (HttpURLConnection) new URL(request_url).openConnection();
            connection.setUseCaches(false);

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                StringBuilder retJSON = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    retJSON.append(line + "\n");
                }

                in.close();
                DebugUtils.debug("\n\n\u5730\u5740\u4fe1\u606f\uff1a" + retJSON.toString());

                JSONObject jsonObject = new JSONObject(retJSON.toString());
                String status = jsonObject.getString("status");
                if (status.equals("0")) {
                    String address = jsonObject.getString("address");  //country code first, fields separated by "|"

                    // The country code is everything before the first "|" in address; if there is
                    // no "|", substring throws and the catch below returns "".
                    int start_post = address.indexOf("|");
                    String country_code = address.substring(0, start_post);  //e.g. CN
                    DebugUtils.debug("country_code\uff1a" + country_code);

                    // The two-letter code becomes a country name in the device's default language;
                    // for example, "CN" gives that locale's name for China.
                    Locale locale = new Locale("", country_code);
                    String country = locale.getDisplayCountry();

                    JSONObject content = jsonObject.getJSONObject("content");
                    JSONObject address_detail = content.getJSONObject("address_detail");

                    String province = address_detail.getString("province");
                    String city = address_detail.getString("city");

                    location_info = country + "_" + province + "_" + city;  //get location by city grade
                    DebugUtils.debug("\u60a8\u7684\u4f4d\u7f6e\u662f\uff1a" + location_info);
                } else {
                    DebugUtils.debug("\u63a5\u53e3\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6\u5730\u5740\u4fe1\u606f\uff01");
                    return location_info;
                }
            } else {
                DebugUtils.debug("\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6\u5730\u5740\u4fe1\u606f\uff01");
                return location_info;
            }
        } catch (Exception e) {
            DebugUtils.debug("\u83b7\u53d6\u5730\u5740\u4fe1\u606f\u65f6\u51fa\u73b0\u5f02\u5e38\uff0c\u5f02\u5e38\u4fe1\u606f\u662f\uff1a" + e.toString());
            return location_info;
        }

        return location_info;
    }

    //HttpClient Get
    public static String httpClientGet(String request_url) {
        // Returns "" when execute or reading the entity throws IOException.
        String str = "";
        DefaultHttpClient httpclient = new DefaultHttpClient();

        try {
            HttpGet httpGet = new HttpGet(request_url);
            HttpResponse httpresponse = httpclient.execute(httpGet);
            HttpEntity entity = httpresponse.getEntity();

            //get the response
            str = EntityUtils.toString(entity);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each call makes its own client, so shutting down its connection manager here frees
            // that call's connections.
            httpclient.getConnectionManager().shutdown();
        }

        DebugUtils.debug("httpclient get...response is: " + str);
        return str;
    }

    //HttpClient Post
    public static String httpClientPost(String request_url) {
        String res = "";
        DefaultHttpClient httpclient = new DefaultHttpClient();

        try {
            HttpPost httppost = new HttpPost(request_url);
            StringBuffer sb = new StringBuffer();
            // The body is built from three parts joined with no separator: form-style key=value
            // pairs, then a JSON-like object in single quotes, then two package records.
            sb.append("deviceid=" + "1111111111111111111111111111111111111111" + "&"
                    + "clienttype=" + "TCL-CN-RT95-M90-UDM" + "&"
                    + "huanid=" + "123456789" + "&"
                    + "userid=" + "0123456789abcdef0123456789abcdef01234567" + "&"
                    + "macline=" + "00:10:20:30:40:50" + "&" + "macwifi=" + "02:00:00:00:00:01" + "&"
                    + "lcd=" + "1920*1080" + "&"
                    + "devicesoftwareversion=" + "" + "&"
                    + "projectid=" + "20" + "&"
                    + "flash=" + "3.54 GB/3.94 GB" + "&"
                    + "software=" + "UsageStats" + "&"
                    + "version=" + "2.0");

            sb.append("{'did':'abcdef0123456789abcdef0123456789abcdef01',"
                    + "'dnum':'100000001',"
                    + "'client_type':'TCL-CN-MT5507-F3800T',"
                    + "'app':{'time': '2016-12-12 10:13:05'," + "'flag': 1," + "'type': 1}}");

            sb.append("com.ralsadex.tv,{1=2013-10-27 18:33:42,2=2013-10-27 19:12:37,3=2}");
            sb.append("com.ralsadex.TVBasicBehavior,{1=2013-10-27 18:33:42,2=2013-10-27 19:12:37}");

            StringEntity reqEntity = new StringEntity(sb.toString(), "UTF-8");
            // The whole body is labelled as form-urlencoded, including the JSON-like part and the
            // package records appended after the form pairs.
            reqEntity.setContentType("application/x-www-form-urlencoded");

            httppost.setEntity(reqEntity);
            HttpResponse httpresponse = httpclient.execute(httppost);
            HttpEntity entity = httpresponse.getEntity();
            // The response body is returned as text, and is "" if any step throws IOException.
            res = EntityUtils.toString(entity);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            httpclient.getConnectionManager().shutdown();
        }

        DebugUtils.debug("httpclient post...response is: " + res);
        return res;
    }
}
