/*
 * Fetches a zone's buy information for the older screens and hands it back already parsed.
 * loadPrefectureBuyInfo posts the request, checks the JSON answer and parses its info field into a
 * PackageInfoList for the caller's callback.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;

/**
 * Calls of the oldest screens whose answers arrive parsed.
 */
public class API {

    /**
     * A zone's buy information (su_queryClassInfoByParentId): the zone first, then its classes,
     * each with its prices. An answer other than code 200 is a failure.
     */
    public static void loadPrefectureBuyInfo(final Context context, String classId,
                                             final RequestCallBack<PackageInfoList> callBack) {
        RequestParams params = new RequestParams();
        // The zone's classId is sent as parentId, with the user's HUAN_ID beside it.
        params.addBodyParameter(Param.Key.parentId, classId);
        params.addBodyParameter(Param.Key.huanId, ConstantUtil.HUAN_ID);
        HttpHelp.sendPost(Param.Url.GET_CLASS_INFO, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Only when GlobalMethod accepts the body is it parsed; the third argument is
                // passed as true.
                if (GlobalMethod.isSucceedForHttpResponse(responseInfo.result, context, true)) {
                    // The body is parsed twice: first as a whole, then its "info" string as a
                    // PackageInfoList. The result is wrapped with status 200 for the caller.
                    PackageInfoList list = JSON.parseObject(JSON.parseObject(responseInfo.result).getString("info"), PackageInfoList.class);
                    callBack.onSuccess(new ResponseInfo<PackageInfoList>(200, list));
                } else {
                    // A rejected body becomes an HttpException with code 0, and the raw body
                    // serves as both the exception text and the message.
                    callBack.onFailure(new HttpException(0, responseInfo.result), responseInfo.result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Transport errors pass through to the caller unchanged.
                callBack.onFailure(error, msg);
            }
        });
    }
}
