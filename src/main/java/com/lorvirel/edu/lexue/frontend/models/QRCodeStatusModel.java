package com.lorvirel.edu.lexue.frontend.models;

public class QRCodeStatusModel {
    public String payStatus;
}
