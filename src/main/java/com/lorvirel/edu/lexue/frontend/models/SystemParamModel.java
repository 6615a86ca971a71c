package com.lorvirel.edu.lexue.frontend.models;

public class SystemParamModel {
    public String rootId;
}
