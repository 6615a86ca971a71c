package com.lorvirel.edu.lexue.frontend.models;

public class PriceListModel {
    public String className;
    public String introduce;
    public String isDeal;
    public String keyId;
    public String mediaCount;
    public String mediaProperty;
    private String poster;
    private int priceList;
    public String productPackageCount;
    public String saleType;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPoster() {
        return poster;
    }

    public int getPriceList() {
        return priceList;
    }
}
