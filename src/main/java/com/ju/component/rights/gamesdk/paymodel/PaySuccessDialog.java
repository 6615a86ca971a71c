/*
 * A full-window dialog that announces a successful payment. It shows the given title, a formatted
 * price when one is provided, and closes when its OK button is pressed.
 */
package com.ju.component.rights.gamesdk.paymodel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ju.component.rights.gamesdk.R;

public class PaySuccessDialog extends Dialog implements View.OnClickListener{
    private String title;
    private String price;
    private Context context;
    private Button okButton;
    /**
     * Title and price are stored here and applied in onCreate, which runs when the dialog is first
     * shown.
     */
    public PaySuccessDialog(Context context, String title, String price) {
        super(context, R.style.mydialog);
        this.context = context;
        this.price = price;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_suc_view);
        // The dialog fills the window. This is set after setContentView.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView titleView = (TextView)findViewById(R.id.text_title);
        TextView textPrice = (TextView)findViewById(R.id.text_price);
        okButton = (Button)findViewById(R.id.btn_ok);
        titleView.setText(title);
        // A null or empty price leaves the layout's own text in place; otherwise the price fills
        // the placeholder of the price string resource.
        if(!TextUtils.isEmpty(price)){
            textPrice.setText(context.getString(R.string.price, price));
        }
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the OK button registers this listener. Dismissing the dialog fires any dismiss
        // listener, and PayQrActivity uses that to finish itself.
        if(view.equals(okButton)){
            dismiss();
        }
    }
}
