/*
 * Sends HTTP requests through OkHttpUtils with a 10-second connect timeout and reports back to an
 * ActivityListener. A transport error marks the shared CallBackResult as failed and goes to
 * detachListener. A response body is parsed by JsonUtil into that result and passed to
 * attachListener. The request methods return an empty string at once, and the real outcome arrives
 * only through those callbacks. The class also builds base URLs by server type and the parameter
 * maps for the account endpoints.
 */
package com.obnonix.wusanyo.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.obnonix.wusanyo.base.AppConfig;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.utils.JsonUtil;
import com.obnonix.wusanyo.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class HttpUtil {


    /**
     * Both callbacks capture the result object. On error only tag, url and success are set, so
     * data and json keep whatever they held before.
     */
    public static String getRequest(final String url, final ActivityListener listener, final CallBackResult result) {
        OkHttpUtils.get().url(url).build().connTimeOut(10000).execute(new StringCallback() {
            @Override
            public void onError(Request call, Exception e) {
                result.tag = -1;
                result.url = url;
                result.success = false;
                listener.detachListener(result);
                Logger.error("httpUtil", "onError e = " + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Logger.error("httpUtil", "Getresponse= " + response);
                listener.attachListener(JsonUtil.parseResponse(result, result.requestAction, response));
            }
        });
        return "";
    }

    public static String txtRequest(String url, final ActivityListener listener, final CallBackResult result) {
        return "";
    }


    /**
     * Sends the body as a raw string, with the same callback handling as getRequest but without
     * logging the response.
     */
    public static String postStringRequest(final String url, String body, final ActivityListener listener, final CallBackResult result) {

        OkHttpUtils.postString().url(url).content(body).build().connTimeOut(10000).execute(new StringCallback() {
            @Override
            public void onError(Request call, Exception e) {
                result.tag = -1;
                result.url = url;
                result.success = false;
                listener.detachListener(result);
                Logger.error("httpUtil", "onError e = " + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                listener.attachListener(JsonUtil.parseResponse(result, result.requestAction, response));
            }
        });
        return "";
    }

    public static String postRequest(Context context, final String url, Map<String, String> params, final ActivityListener listener, final CallBackResult result) {
        // Only parameter names are logged, not their values, and a null map is logged as null.
        Logger.error("httpUtil", "post = " + (params == null ? null : params.keySet()));
        Logger.error("httpUtil", "json = " + JSON.toJSONString(params == null ? null : params.keySet()));
        OkHttpUtils.post().url(url)
                .params(params).build().connTimeOut(10000).execute(new StringCallback() {
            @Override
            public void onError(Request call, Exception e) {
                result.tag = -1;
                result.url = url;
                result.success = false;
                listener.detachListener(result);
                Logger.error("httpUtil", "onError e = " + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Logger.error("httpUtil", result.requestAction + ":::Postresponse= " + response);
                listener.attachListener(JsonUtil.parseResponse(result, result.requestAction, response));
            }
        });

        return "";
    }


    /**
     * 拼接Url
     */
    public static String fullUrl(int serverType, String action) {
        // Plain concatenation: action must start with a slash, as every path in ApiClient does,
        // because no base URL ends with one.
        return baseUrl(serverType) + action;
    }

    /**
     * Base URL
     */
    public static String baseUrl(int serviceType) {
        // The default is the same as case 2, so any other type, such as 0 or 4, also gets the
        // second server; 1 and 3 select the other two.
        String baseUrl = "https://service-b.example";
        switch (serviceType) {
            case 2:
                baseUrl = "https://service-b.example";
                break;
            case 1:
                baseUrl = "https://www.service-a.example";
                break;
            case 3:
                baseUrl = "https://service-c.example";
                break;
        }
        return baseUrl;
    }

    /**
     * Puts the phone and mode, the app id under type, and a fixed sign value.
     */
    public static Map<String, String> codeParams(String phone, String mode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", AppConfig.appId);
        params.put("mode", mode);
        params.put("sign", "12");
        return params;
    }

    /**
     * The code sent to the server comes from codeStr; phone, pwd and the app id complete the map.
     */
    public static Map<String, String> registerParams(String code, String phone, String codeStr, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", codeStr);
        params.put("pwd", pwd);
        params.put("type", AppConfig.appId);
        return params;
    }

    public static Map<String, String> loginParams(String phone, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", pwd);
        params.put("type", AppConfig.appId);
        return params;
    }

    public static Map<String, String> appIdParams(String appid) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", appid);
        return params;
    }


    public static Map<String, String> forgetPwdParams(String phone, String code, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("pwd", pwd);
        params.put("type", AppConfig.appId);
        return params;
    }

    /**
     * Keys here are service and id, unlike the account maps, which put the app id under type.
     */
    public static Map<String, String> serviceParams(String servicetype, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("service", servicetype);
        params.put("id", id);
        return params;
    }

}
