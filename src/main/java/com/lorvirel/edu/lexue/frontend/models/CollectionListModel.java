/*
 * A page of collections. Nothing here keeps dataCount equal to the size of dataList.
 */
package com.lorvirel.edu.lexue.frontend.models;

import java.util.List;

@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
public class CollectionListModel {
    public int dataCount;
    public List<CollectionModel> dataList;
}
