/*
 * Shared helpers for screen sizing and networking: choosing a text size, converting dp to pixels,
 * opening configured HTTP(S) connections, starting background image loads and checking
 * connectivity. openConnection is where connection settings are made, and ImageLoadTask uses it
 * for its downloads. loadImage starts that task on a new thread for each call.
 */
package pay.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import com.dangbei.dangbeipaysdknew.http.PayLogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class NetUtils {

    public static int getTextSizeForModel(int screenDens) {
        int resultTextSize = 20;
        String model = Build.MODEL;
        if (screenDens <= 240 && !model.contains("MiBOX") && !model.contains("")) {
            resultTextSize = 26;
        }
        return resultTextSize;
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * scale + 0.5f);
    }


    public static HttpURLConnection openConnection(String mURL, String mMethod) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        URL url = new URL(mURL);
        HttpURLConnection con = null;
        // Any protocol other than http or https leaves con null, and null is returned, so callers
        // must check for it.
        String protocol = url.getProtocol();
        if ("http".equalsIgnoreCase(protocol)) {
            con = (HttpURLConnection) url.openConnection();
        } else if ("https".equalsIgnoreCase(protocol)) {
            SSLContext sslContext = SSLContext.getInstance("");
            // Null trust managers select the platform's default certificate validation
            sslContext.init(null, null, null);
            con = (HttpsURLConnection) url.openConnection();
            ((HttpsURLConnection) con).setSSLSocketFactory(sslContext.getSocketFactory());
        }
        if (con != null) {
            con.setUseCaches(false);
            con.setInstanceFollowRedirects(true);
            // With 5-second connect and read timeouts, a stalled server fails the call instead of
            // hanging it. Redirects are followed and caches are off.
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(5 * 1000);
            // An unknown method name makes setRequestMethod throw ProtocolException, which is an
            // IOException.
            con.setRequestMethod(mMethod);
        }
        return con;
    }

    public static void loadImage(final String url, Handler mHandler, final Activity mActivity, final ImageCallback callback) {
        PayLogUtils.d("initViewAndStartThread", "loadImageFromNetwork start");
        Runnable loadImageTask = new ImageLoadTask(url, mActivity, mHandler, callback);
        // Each image gets its own new thread. The only thing that cancels the delivery is the
        // task's check for a finishing activity.
        new Thread(loadImageTask).start();
    }

    /**
     * Called on the Handler's thread; the drawable may be null.
     */
    public interface ImageCallback {
        void success(String url, Drawable drawable);
    }

    /**
     * Returns false for a null context or when there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }
}
