package com.lorvirel.edu.lexue.frontend.models;

import java.util.List;

public class CollectionListModel {
    public int dataCount;
    public List<CollectionModel> dataList;
}
