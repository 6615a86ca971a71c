/*
 * Holds package details and a list of media items, mapped from JSON by Json2ModelParser as the
 * annotation selects.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class AnswerDetailModel {

    public PackageInfoModel packageInfo;
    /**
     * On code 200 the parser maps only the envelope's info value, so this field comes from an info
     * key nested inside it.
     */
    public List<MediaModel> info;

    public PackageInfoModel getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfoModel packageInfo) {
        this.packageInfo = packageInfo;
    }

    public List<MediaModel> getInfo() {
        return info;
    }

    public void setInfo(List<MediaModel> info) {
        this.info = info;
    }
}
