/*
 * Opens a URI carried by the launching intent: onCreate passes the intent's data to
 * NavHelper.routerUri, then finishes, so this activity never stays on screen.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.utils.NavHelper;

/**
 * 处理路由跳转
 */
public class UrlRouterActivity extends Activity {

    private static final String TAG = UrlRouterActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    private void handleIntent() {
        // This may be null when the intent carries no data; it is passed on unchecked.
        Uri data = getIntent().getData();
        NavHelper.routerUri(this, data);
        // The activity finishes right after routing, so the back stack keeps only the screen that
        // was opened.
        finish();
    }
}
