/*
 * Builds a dialog that shows a given QR code bitmap full-screen in the image view of the
 * dialog_subject_qrcode_layout layout. The Builder holds the context and bitmap, and create()
 * inflates the layout, sets the image and returns the dialog with the VideoTagerDialog theme.
 * Nothing is shown until the caller calls show() on the result.
 */
package com.lorvirel.edu.tvplayer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorvirel.edu.tvplayer.R;

public class SubjectQRCodeDialog extends Dialog{

    public SubjectQRCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        private Bitmap mQRBitmap;

        public Builder(Context context, Bitmap qrBitmap){
            this.context = context;
            mQRBitmap = qrBitmap;
        }


        /**
         * The bitmap is set on the image view as given, without scaling. The dialog is closed only
         * by back or by code, because touches outside it are set not to cancel it.
         */
        public SubjectQRCodeDialog create(){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            SubjectQRCodeDialog dialog = new SubjectQRCodeDialog(context, R.style.VideoTagerDialog);
            // inflate the layout
            View layout = inflater.inflate(R.layout.dialog_subject_qrcode_layout, null);
            ImageView qrImageView = (ImageView) layout.findViewById(R.id.dialog_subject_qr_image);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            qrImageView.setImageBitmap(mQRBitmap);
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }


}
