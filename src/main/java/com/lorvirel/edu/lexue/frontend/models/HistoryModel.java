/*
 * Holds one page of history items, mapped by Json2ModelParser, with a total count and a count for
 * the next page.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class HistoryModel {

    public int dataCount;
    public List<HistoryMediaModel> dataList;
    /**
     * Stays 0 when the response leaves the key out, since it is a primitive int.
     */
    public int nextDataCount;

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public List<HistoryMediaModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<HistoryMediaModel> dataList) {
        this.dataList = dataList;
    }

    public int getNextDataCount() {
        return nextDataCount;
    }

    public void setNextDataCount(int nextDataCount) {
        this.nextDataCount = nextDataCount;
    }
}
