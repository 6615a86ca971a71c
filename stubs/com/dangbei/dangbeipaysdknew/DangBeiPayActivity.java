// Stand-in for the DangBei pay SDK's payment screen, which no registry serves: it asks the pay server for the order's QR through paynet.PayApi, shows it and reports the timing; billing is not rebuilt, so every order answers unpaid.
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import paymodel.PayResult;
import paynet.PayApi;

public class DangBeiPayActivity extends Activity {
    private static DangBeiPayActivity instance;
    private ImageView qrView;
    private TextView textView;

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
        // "back" 1 would mean paid; this stand-in never takes a payment, so BACK returns unpaid.
        setResult(RESULT_OK, new Intent().putExtra("back", 0));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        textView = new TextView(this);
        textView.setTextColor(Color.BLACK);
        textView.setText(getIntent().getStringExtra("Pname") + "  " + getIntent().getStringExtra("Pprice"));
        qrView = new ImageView(this);
        root.addView(textView);
        root.addView(qrView, new LinearLayout.LayoutParams(400, 400));
        setContentView(root);
        final Intent in = getIntent();
        new Thread(() -> {
            // The app passes no app key, return URL, pay channel or nick name; the SDK's signing key isn't had here.
            String requested = String.valueOf(System.currentTimeMillis());
            PayResult result = PayApi.getQrCode(text(in, "order"), text(in, "PID"), text(in, "Pname"), text(in, "Pdesc"),
                    "", "", text(in, "isContract"), text(in, "Pprice"), text(in, "extra"), "", "", "");
            String answered = String.valueOf(System.currentTimeMillis());
            PayApi.reportTiming("", text(in, "PID"), text(in, "order"), requested, requested, requested, answered, answered);
            runOnUiThread(() -> show(result));
        }).start();
    }

    private static String text(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    private void show(PayResult result) {
        String url = result.getData() == null ? "" : result.getData().getUrl();
        if (url == null || url.isEmpty()) {
            textView.setText("no QR code (" + result.getCode() + " " + result.getMsg() + ")");
            return;
        }
        try {
            BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            qrView.setImageBitmap(bitmap);
            qrView.setContentDescription(url);
            textView.setText(textView.getText() + "\n" + url);
        } catch (WriterException e) {
            textView.setText("no QR code (" + e + ")");
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
