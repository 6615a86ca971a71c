/*
 * Turns a response body into a model. afterRequest records the request URI, then parse reads the
 * JSON envelope's code and decides what to map. On code 200 only the info value is mapped, as a
 * list when the target class is List and as an object otherwise. Any other code maps the whole
 * envelope.
 */
package com.lorvirel.edu.lexue.frontend.http.server;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.util.ParameterizedTypeUtil;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class Json2ModelParser implements ResponseParser<String> {
    /**
     * Set in afterRequest and read in parse, only for logging.
     */
    private String uri;

    @Override
    public void beforeRequest(UriRequest request) {
    }

    @Override
    public void afterRequest(UriRequest request) throws Throwable {
        uri = request.getRequestUri();
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClz,
                        String result) throws Throwable {

        String datas = result;
        // Trims surrounding whitespace; spaces inside string values are kept.
        datas = datas.trim();
        LogUtil.i("URL =【" + uri + "】");
        LogUtil.i("Result =【" + datas + "】");
        if (!TextUtils.isEmpty(datas)) {
            JSONObject jsonObject = JSONObject.parseObject(datas);

            //获取code,判断请求是否成功
            int code = getCode(jsonObject);
            //提示信息
            getMsg(jsonObject);
            //获取model
            String info = getInfo(jsonObject);

            // For a List target, the element class comes from the first type argument of
            // resultType, so List<PaidModel> parses each item as a PaidModel.
            switch (code) {
                case 200:
                    // Example: {"code":200,"info":[]} gives info "[]" and the method returns null,
                    // as it does for a missing or {} info, so callers must handle a null model.
                    if (!TextUtils.isEmpty(info) && !TextUtils.equals(info, "{}") && !TextUtils.equals(info, "[]")) {
                        //返回解析实体model
                        return resultClz == List.class ? JSON.parseArray(info, (Class) ParameterizedTypeUtil.getParameterizedType(resultType, List.class, 0)) : JSON.parseObject(info, resultClz);
                    }
                    return null;
                // With any other code the model is filled from top-level keys such as code and
                // reason, not from info.
                default:

//                    返回比较特殊的json解析
                    return resultClz == List.class ?
                            JSON.parseArray(jsonObject.toJSONString(), (Class) ParameterizedTypeUtil.getParameterizedType(resultType, List.class, 0))
                            :
                            JSON.parseObject(jsonObject.toJSONString(), resultClz);
            }
        }
        return null;
    }


    public int getCode(JSONObject jsonObject) {
        // A null object gives 0, the same as a missing code.
        return null != jsonObject ? jsonObject.getIntValue("code") : 0;
    }

    public String getMsg(JSONObject jsonObject) {
        return null != jsonObject ? jsonObject.getString("reason") : null;
    }

    public String getInfo(JSONObject jsonObject) {
        return null != jsonObject ? jsonObject.getString("info") : null;
    }

    //是否提示异常Tost
    public boolean isShowToast() {
        return true;
    }
}
