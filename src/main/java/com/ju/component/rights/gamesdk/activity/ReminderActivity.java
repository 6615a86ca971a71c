/*
 * Shows a reminder message passed in by the launching intent, with one confirm button that closes
 * the page. Creating the page sends one fixed statistics event, and destroying it always calls
 * SdkUtils.restartApp.
 */
package com.ju.component.rights.gamesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ju.component.rights.gamesdk.R;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.component.rights.gamesdk.util.StatsReporter;

import java.util.HashMap;

public class ReminderActivity extends Activity implements View.OnClickListener {

    private Button confirmButton;

    private String reminderText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_layout);
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent or the "reminder" extra is missing, reminderText stays null.
            reminderText = intent.getStringExtra("reminder");
        }

        TextView reminderContent = (TextView) findViewById(R.id.text_reminder);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        // The confirm button gets focus first, so it can be pressed without moving focus to it.
        confirmButton.requestFocus();
        reminderContent.setText(this.reminderText);
        confirmButton.setOnClickListener(this);

        // Every display reports the same fixed event values.
        HashMap<String, String> reportParams = new HashMap<String, String>();
        reportParams.put("eventcode", "200002");
        reportParams.put("curpagetype", "1");
        reportParams.put("curpageid", "-1");
        reportParams.put("showduration", "0");

        StatsReporter.getInstance().report(reportParams);
    }

    @Override
    public void onClick(View buttonView) {
        if (buttonView.equals(confirmButton)) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // This runs on every destroy, including back navigation, not only after confirm, and
        // before super.onDestroy.
        SdkUtils.restartApp();
        super.onDestroy();
    }
}
