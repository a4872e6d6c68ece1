/*
 * Maps a numeric request code to a server path, joins that path to the chosen server's base URL
 * and passes the call to RequestDispatcher with the params, listener and refresh flag. The same
 * code is stored in the result, so the listener can tell which request answered.
 */
package com.obnonix.wusanyo.net;

import android.content.Context;

import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.utils.Logger;

import java.util.Map;

/**
 * 针对接口API方法集合
 */
public class ApiClient {

    private static ApiClient instance;

    private ApiClient() {

    }

    /**
     * Created on the first call; the client holds no fields, so any instance behaves the same.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void request(Context context, Map<String, String> params, ActivityListener listener, int requestState, int serviceType, int flag) {
        // 10010 and 10011 share one path and differ only in the code passed on. A code not listed
        // here sends nothing and never calls the listener.
        switch (requestState) {
            case 10003:
                doRequest(context, params, listener, serviceType, flag, "/api/", 10003);
                break;
            case 10007:
                doRequest(context, params, listener, serviceType, flag, "/api/user/getyzm", 10007);
                break;
            case 10008:
                doRequest(context, params, listener, serviceType, flag, "/api/user/register", 10008);
                break;
            case 10009:
                doRequest(context, params, listener, serviceType, flag, "/api/user/login", 10009);
                break;
            case 10010:
                doRequest(context, params, listener, serviceType, flag, "/index.php/Admin/interface/get", 10010);
                break;
            case 10011:
                doRequest(context, params, listener, serviceType, flag, "/index.php/Admin/interface/get", 10011);
                break;
            case 10036:
                doRequest(context, params, listener, serviceType, flag, "/api/user/forgetpwd", 10036);
                break;
        }
    }

    /**
     * The URL is used as given, and requestState becomes the request code. Params are null, so the
     * dispatcher does a GET unless the URL ends in .txt.
     */
    public void requestUrl(Context context, ActivityListener listener, String url, int requestState, int serviceType, int flag) {
        RequestDispatcher.getInstance(context).dispatch(requestState, url, listener, null, flag);
    }

    private void doRequest(Context context, Map<String, String> params, ActivityListener listener, int serviceType, int flag, String action, int requestCode) {
        String url = HttpUtil.fullUrl(serviceType, action);
        Logger.error("doAllHttp", "请求访问url = " + url);
        RequestDispatcher.getInstance(context).dispatch(requestCode, url, listener, params, flag);
    }

}
