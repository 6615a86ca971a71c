/*
 * Hippy controller for the QrView component. It creates a QrImageView, and the content property
 * stores the text and then calls update so the view is redrawn from it.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv;

import android.content.Context;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.dynamic.view.qr_image.QrImageView;
import com.tencent.mtt.hippy.annotation.HippyController;
import com.tencent.mtt.hippy.annotation.HippyControllerProps;
import com.tencent.mtt.hippy.uimanager.HippyViewController;

/**
 * 键值二维码的控制器。
 *
 */
@HippyController(name = QrImageViewController.CLASS_NAME)
public class QrImageViewController extends HippyViewController<QrImageView> {
    public static final String CLASS_NAME ="QrView";
    public static final String QR_CONTENT ="content";

    @Override
    protected View createViewImpl(Context context) {
        return new QrImageView(context);
    }
    @HippyControllerProps(name = QR_CONTENT,defaultType = HippyControllerProps.STRING)
    public void setContent( QrImageView qrImageView, String content) {
        qrImageView.setQrContent(content);
        // update runs after the content is stored, so the view is redrawn with the new text.
        qrImageView.update();
    }
}
