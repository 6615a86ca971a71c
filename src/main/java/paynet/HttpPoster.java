/*
 * Sends form-encoded POST requests and returns the response body, or the literal "error" when the
 * request and any retry fail. A non-200 status or an exception leads to retryWithBackupHost. If
 * the URL's host equals ApiUrls.host, that method posts the same path again with ApiUrls.payToken
 * as the host; otherwise it returns "error". A 200 response resets PayApi's error counter to 0.
 * Failures are reported through PayApi.reportError only while that counter is below 3; reports for
 * non-200 statuses are sent from a background thread after a ping of the host.
 */
package paynet;

import pay.core.ApiUrls;
import pay.core.DeviceInfo;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.dangbei.dangbeipaysdknew.http.PayLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpPoster {

    /**
     * One worker thread, so reports for non-200 statuses run one at a time, in submission order,
     * off the caller's thread.
     */
    private static final ExecutorService REPORT_EXECUTOR = Executors.newSingleThreadExecutor();

    public static String post(String urlStr, Map<String, String> mapParams) {
        OutputStream outputStream = null;
        DangBeiPayActivity dangBeiPayActivity = DangBeiPayActivity.getInstance();
        // Callers such as PayApi.getQrCode compare the result against this exact string to detect
        // failure.
        String resultString = "error";
        HttpURLConnection urlConn = null;
        try {
            PayLogUtils.d("postMessageInfo", "HttpURLConnection_Post-----------------" + urlStr);
            URL url;
            url = new URL(urlStr);
            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setChunkedStreamingMode(0);
            urlConn.setDoOutput(true);
            urlConn.setDoInput(true);
            urlConn.setRequestMethod("POST");
            urlConn.setUseCaches(false);
            // Both timeouts are 5000 ms; a timeout throws and takes the catch path, which may
            // retry on the backup host.
            urlConn.setConnectTimeout(5000);
            urlConn.setReadTimeout(5000);
            urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConn.connect();
            outputStream = new DataOutputStream(urlConn.getOutputStream());
            InputStream inputStream;
            StringBuilder sb = new StringBuilder();
            // Each pair becomes &key=value, with only the value URL-encoded as UTF-8; e.g. order
            // "a b" gives "&order=a+b", and substring(1) below drops the leading '&'. With an
            // empty map, substring(1, 0) throws and control goes to the catch block.
            for (Map.Entry<String, String> entry : mapParams.entrySet()) {
                sb.append("&").append(entry.getKey())
                        .append("=").append(URLEncoder.encode(entry.getValue(), "utf-8"));
            }
            PayLogUtils.d("postMessageInfo", "HttpURLConnection_Post-----------------" + sb.substring(1, sb.length()));
            byte[] entitydata = sb.substring(1, sb.length()).getBytes();
            outputStream.write(entitydata);
            outputStream.flush();
            PayLogUtils.d("postMessageInfo", "urlConn.getResponseCode()-----------------" + urlConn.getResponseCode());
            // Only status 200 counts as success; any other code, including other 2xx codes, goes
            // to the retry.
            if (urlConn.getResponseCode() == 200) {
                inputStream = urlConn.getInputStream();
                String resultStr = new String(readStream(inputStream), "utf-8");
                PayLogUtils.i("request", "请求结果：" + resultStr);
                resultString = resultStr;
                // Clearing the count lets up to three reports go out again after later failures.
                PayApi.setErrorCount(0);
            } else {
                // The report is only queued, so the retry below does not wait for the ping or the
                // upload.
                reportConnectionError(urlStr, dangBeiPayActivity, urlConn);
                urlConn.disconnect();
                return retryWithBackupHost(urlStr, mapParams);
            }
        } catch (Exception e) {
            PayLogUtils.e("request", "--" + e.toString());
            // reportError posts through this same method and increments the counter, so this check
            // also bounds the chain of reports when a report's own post fails.
            if (dangBeiPayActivity != null && PayApi.getErrorCount() < 3) {
                PayApi.reportError(dangBeiPayActivity.getApplicationContext(),
                        dangBeiPayActivity.getChannelStr(),
                        urlStr + e.toString());
            }
            if (urlConn != null) {
                urlConn.disconnect();
            }
            return retryWithBackupHost(urlStr, mapParams);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultString;
    }

    /**
     * Queues a job that pings the request's host, then reports the URL joined with the response
     * message if the activity exists and fewer than three errors are counted; IOExceptions are
     * only logged.
     */
    private static void reportConnectionError(final String urlStr, final DangBeiPayActivity dangBeiPayActivity, final HttpURLConnection urlConn) {
        REPORT_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceInfo.pingHost(URI.create(urlStr).getHost());
                    if (dangBeiPayActivity != null && PayApi.getErrorCount() < 3) {
                        PayApi.reportError(dangBeiPayActivity.getApplicationContext(),
                                dangBeiPayActivity.getChannelStr(),
                                urlStr + urlConn.getResponseMessage());
                    }
                } catch (IOException e) {
                    PayLogUtils.e("error" + e);
                }
            }
        });
    }

    private static byte[] readStream(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        byte[] data = bos.toByteArray();
        bos.close();
        inputStream.close();
        return data;
    }

    /**
     * 请求地址为主域名时改用备用域名重新提交，否则返回 "error"
     *
     * @param requestUrl 请求地址
     * @param mapParams  请求参数集
     */
    private static String retryWithBackupHost(String requestUrl,
                                              Map<String, String> mapParams) {
        try {
            URI uri = URI.create(requestUrl);
            String host = uri.getHost();
            if (ApiUrls.host.equals(host)) {
                String backUrl = uri.getScheme()
                        + "://"
                        + ApiUrls.payToken
                        + uri.getPath();
                return post(backUrl, mapParams);
            }
        } catch (Exception e) {
            // A malformed URL makes URI.create throw IllegalArgumentException, which ends here and
            // yields "error".
            e.printStackTrace();
            PayLogUtils.d("postMessageInfo", "dealBackupUrl" + e.getMessage());
        }
        return "error";
    }
}
