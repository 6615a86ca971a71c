package com.lorvirel.edu.lexue.frontend.models;

public class ResultBooleanModel {
    public boolean result;
}
