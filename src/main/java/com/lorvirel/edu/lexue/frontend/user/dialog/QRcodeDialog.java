/*
 * Builds a full-screen, cancelable dialog that shows a QR code bitmap. The Builder keeps the
 * context and an optional bitmap. create() inflates the QR code layout, fills its image view and
 * sizes the window to match its parent.
 */
package com.lorvirel.edu.lexue.frontend.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class QRcodeDialog extends Dialog {

    public QRcodeDialog(@NonNull Context context) {
        super(context);
    }

    public QRcodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected QRcodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Call setQRcodeBitmap before create(). The bitmap is read only when create() runs, so later
     * calls do not change a dialog that is already built.
     */
    public static class Builder {
        private Context mContext;
        private Bitmap qrCodeBitmap;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setQRcodeBitmap(Bitmap qrCodeBitmap) {
            this.qrCodeBitmap = qrCodeBitmap;
            return this;
        }

        public QRcodeDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            QRcodeDialog dialog = new QRcodeDialog(mContext, R.style.SignUpDialog);
            //获取布局
            View layout = inflater.inflate(R.layout.qrcode_layout, null);
            ImageView qrCodeView = (ImageView) layout.findViewById(R.id.iv_qrcode);
            // Without a bitmap, the image view keeps whatever the layout defines.
            if (qrCodeBitmap != null) {
                qrCodeView.setImageBitmap(qrCodeBitmap);
            }
            //将自定义的布局文件设置给dialog
            dialog.setContentView(layout);
            dialog.setCancelable(true); //用户可以点击后退键关闭dialog
            dialog.setCanceledOnTouchOutside(true); //用户可以点击外部来关闭dialog
            // MATCH_PARENT for width and height makes the dialog window fill its parent instead of
            // sizing to the layout; setAttributes applies the changed attributes.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            //设置内边距为0
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            return dialog;
        }
    }
}
