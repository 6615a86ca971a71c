package com.lorvirel.edu.lexue.frontend.models;

public class ImageModel {
    public String address;
    public String image;
    public int residence;
}
