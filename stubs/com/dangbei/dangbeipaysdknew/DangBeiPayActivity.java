// Stand-in for the DangBei pay SDK's payment screen, which no registry serves: billing is not rebuilt, so it answers every order unpaid.
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DangBeiPayActivity extends Activity {
    private static DangBeiPayActivity instance;

    public static DangBeiPayActivity getInstance() {
        return instance;
    }

    public String getChannelStr() {
        return getIntent().getStringExtra("Pchannel");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // "back" 1 would mean paid; this stand-in never takes a payment.
        setResult(RESULT_OK, new Intent().putExtra("back", 0));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
