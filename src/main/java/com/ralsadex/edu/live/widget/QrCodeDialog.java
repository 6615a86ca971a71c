/*
 * Shows a QR code built from a URL template with the current user id substituted in. onCreate sets
 * the layout, draws the code, and installs a dismiss listener that forwards to whatever was passed
 * to setDismissListener.
 */
package com.ralsadex.edu.live.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.util.Global;
import com.ralsadex.edu.live.util.QrCodeUtil;
import com.ralsadex.edu.live.util.TLog;

public class QrCodeDialog extends AlertDialog {

    private Context mContext;

    private String mUrl;

    private ImageView mQrcodeImage;


    private OnDismissListener mDismissListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_dialog_pay);
        initView();
        // This replaces any listener given to setOnDismissListener before the dialog was created,
        // so setDismissListener is the way to receive dismiss events. Its field is read at dismiss
        // time.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mDismissListener != null){
                    mDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    public QrCodeDialog(Context context, String url) {
        super(context, R.style.ConsultDialog);
        mContext = context;
        mUrl = url;
    }

    private void initView() {
        String userId = Global.getUserId();
        // With no user id, the image view is left as the layout defines it. Otherwise every {tid}
        // in the URL is replaced by the id, and a square code sized by dialog_pay_img_width is
        // generated with the launcher icon as its logo.
        if(!TextUtils.isEmpty(userId)){
            mQrcodeImage = (ImageView) findViewById(R.id.dialog_qr_code);

            int size = mContext.getResources().getDimensionPixelSize(R.dimen.dialog_pay_img_width);

            Bitmap logoMap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.tcl_live_ic_launcher);

            TLog.i("QrCodeDailog", "aaa : " +  mUrl.replace("{tid}", userId));
            Bitmap map = QrCodeUtil.getQrCode(mUrl.replace("{tid}", userId), size, size, logoMap);

            mQrcodeImage.setImageBitmap(map);


        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }
}
