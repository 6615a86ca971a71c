/*
 * Holds a counted list of paid items, filled by Json2ModelParser.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class PaidListModel {

    public int dataCount;
    public List<PaidModel> dataList;

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public List<PaidModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<PaidModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * Prints both fields, and dataList prints each item through its own toString.
     */
    @Override
    public String toString() {
        return "PaidListModel{" +
                "dataCount=" + dataCount +
                ", dataList=" + dataList +
                '}';
    }
}
