package com.lorvirel.edu.lexue.frontend.models;

public class CollectionModel {
    public String collectionId;
    public String isEnshrine;
    public String name;
    public String poster;
}
