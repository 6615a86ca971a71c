package com.lorvirel.edu.lexue.frontend.models;

public class QRCodeModel {
    public String qrcode;
    public String type;
}
