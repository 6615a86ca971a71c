package com.lorvirel.edu.lexue.frontend.models;

public class PayMethodModel {
    public String name;
    public String type;
}
