package com.lorvirel.edu.lexue.frontend.models;

public class CollectionModel {
    public String collectionId;
    public boolean isEnshrine;
    public String name;
    public String poster;
}
