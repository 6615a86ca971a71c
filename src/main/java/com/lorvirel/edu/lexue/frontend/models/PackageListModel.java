/*
 * Holds package entries in two separate lists, productPackageInfoList and dataList, plus a count.
 * Either list is null when its key is absent.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class PackageListModel {

    /**
     * A primitive int, so an absent key gives 0.
     */
    public int dataCount;
    public List<PackageModel> productPackageInfoList;

    public List<PackageModel> dataList;

    public List<PackageModel> getProductPackageInfoList() {
        return productPackageInfoList;
    }

    public void setProductPackageInfoList(List<PackageModel> productPackageInfoList) {
        this.productPackageInfoList = productPackageInfoList;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public List<PackageModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<PackageModel> dataList) {
        this.dataList = dataList;
    }
}
