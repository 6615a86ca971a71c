/*
 * Describes a class offered for sale, with its descriptive strings, poster and list of PriceModel
 * prices. The xUtils HttpResponse annotation names Json2ModelParser as the parser that builds it
 * from a response.
 */
package com.lorvirel.edu.lexue.frontend.models;

import java.util.List;

@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
public class PriceListModel {
    public String className;
    public String introduce;
    /**
     * A primitive boolean, so it reads false until a value is set.
     */
    public boolean isDeal;
    public String keyId;
    public String mediaCount;
    public String mediaProperty;
    private String poster;
    /**
     * Null until it is set or parsed; callers get the stored list itself, not a copy.
     */
    private List<PriceModel> priceList;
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

    public List<PriceModel> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceModel> priceList) {
        this.priceList = priceList;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
}
