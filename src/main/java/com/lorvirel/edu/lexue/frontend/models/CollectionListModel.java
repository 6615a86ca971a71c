package com.lorvirel.edu.lexue.frontend.models;

public class CollectionListModel {
    public String dataCount;
    public String dataList;
}
