/*
 * Holds a paged list of hot or popular entries, with a count, a page number and the items, mapped
 * by Json2ModelParser.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class HotOrPopularListModel {
    public int count;
    public int pageNo;
    public List<HotOrPopularModel> info;

    /**
     * The accessor names differ from the fields: getDataCount and setDataCount read and write
     * count.
     */
    public int getDataCount() {
        return count;
    }

    public void setDataCount(int dataCount) {
        this.count = dataCount;
    }

    /**
     * These accessors read and write info, not a field of their own name.
     */
    public List<HotOrPopularModel> getProductPackageInfoList() {
        return info;
    }

    public void setProductPackageInfoList(List<HotOrPopularModel> productPackageInfoList) {
        this.info = productPackageInfoList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public String toString() {
        return "HotOrPopularListModel{" +
                "count=" + count +
                ", pageNo=" + pageNo +
                ", info=" + info +
                '}';
    }
}
