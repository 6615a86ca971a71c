/*
 * Shows an HTML agreement text fetched from the rights service. loadProtocolContent builds a
 * request on a TaskExecutor thread from device, account and app details. It keeps the first
 * rich-content entry whose scene code is "PREVENT_GAME_ADDITION" and posts it to the main thread
 * to render. If the request fails or nothing matches, the text view keeps its layout content.
 */
package com.ju.component.rights.gamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.account.net.TaskExecutor;
import com.ju.component.rights.gamesdk.R;
import com.ju.component.rights.gamesdk.payment.RightsApi;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.component.rights.gamesdk.entity.RichTextInfo;

import java.util.HashMap;

public class RequirementActivity extends Activity {

    /**
     * Bound to the main looper, so posted work can touch views; the fetch itself runs off it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private TextView protocolContent;

    /**
     * Written on the executor thread and then read inside the runnable posted to the main thread.
     */
    private String richContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requirment_layout);
        protocolContent = (TextView) findViewById(R.id.protocol_content);
        loadProtocolContent();
    }

    private void loadProtocolContent() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("sceneCode", "PREVENT_GAME_ADDITION");
                params.put("deviceId", SdkUtils.getDeviceId());
                // Account values are read at fetch time, so they reflect whatever
                // AccountInfoManager holds when the task runs.
                params.put("customerId", AccountInfoManager.getInstance().getCustomerId2());
                params.put("subscriberId", AccountInfoManager.getInstance().getSubscriberId2());
                params.put("accessToken", AccountInfoManager.getInstance().getToken2());
                params.put("appVersion", SdkUtils.getVersionName());
                params.put("appPackageName", SdkUtils.getPackageName());

                RichTextInfo response = RightsApi.getInstance().getRichText(params);
                if (response != null && response.getRichContents() != null
                        && response.getRichContents().size() > 0) {
                    // Null entries are skipped. The loop stops at the first match, so later
                    // entries with the same scene code are ignored.
                    for (RichTextInfo.RichContent richs : response.getRichContents()) {
                        if (richs != null
                                && TextUtils.equals(richs.getSceneCode(),
                                "PREVENT_GAME_ADDITION")) {
                            richContent = richs.getContent();
                            break;
                        }
                    }
                }
                // An empty or absent content posts nothing, so an unsuccessful fetch leaves the
                // view unchanged.
                if (!TextUtils.isEmpty(richContent)) {
                    mainHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            protocolContent.setText(Html.fromHtml(richContent));
                        }
                    });
                }
            }
        });
    }
}
