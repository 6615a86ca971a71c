/*
 * Callbacks the QR-code presenter drives. queryStatusResult returns true for the error, success,
 * expired and missing-order codes; isRotation only silences the unpaid toast.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeStatusModel;

public interface QRCodeView {

    void showLoading();

    void hideLoading();

    boolean queryStatusResult(QRCodeStatusModel result, boolean isRotation);

    void fillQRCodeView(QRCodeModel qrCodeInfo, OrderModel mOrderModel);

    void showConfirmBtn();

}
