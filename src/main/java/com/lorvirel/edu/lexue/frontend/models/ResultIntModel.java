package com.lorvirel.edu.lexue.frontend.models;

public class ResultIntModel {
    public int result;
}
