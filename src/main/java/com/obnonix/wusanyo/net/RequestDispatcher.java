/*
 * Turns a request code, URL, params and refresh flag into one HTTP call. getInstance keeps one
 * dispatcher behind a soft reference and makes a new one when none exists or the old one was
 * collected. dispatch builds a RequestTask, which fills a CallBackResult and picks the method:
 * params mean a form POST, a .txt URL goes to txtRequest, and anything else is a GET.
 */
package com.obnonix.wusanyo.net;

import android.content.Context;
import android.text.TextUtils;

import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.utils.Logger;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * 请求分发器
 */
public class RequestDispatcher {

    private Context context;

    private static SoftReference<RequestDispatcher> instanceRef;

    /**
     * Synchronized so concurrent callers get the same instance; the kept context is the one from
     * whichever call created it.
     */
    public synchronized static RequestDispatcher getInstance(Context context) {
        RequestDispatcher instance = null;
        if (instanceRef != null) {
            instance = instanceRef.get();
        }
        if (instance == null) {
            instance = new RequestDispatcher(context);
            instanceRef = new SoftReference<>(instance);
        }
        return instance;
    }

    private RequestDispatcher(Context context) {
        this.context = context;
    }


    public void dispatch(int requestAction, String url, ActivityListener callback, Map<String, String> params, int refresh) {
        // A null or empty URL is dropped: no task runs and the listener is never called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestTask task = new RequestTask(requestAction, callback, params, refresh);
        task.execute(url);
    }


    class RequestTask {
        int requestAction;
        Map<String, String> params;
        ActivityListener callback;
        String body;
        int refresh;

        String url = null;

        public RequestTask(int requestAction, ActivityListener callback, Map<String, String> params, int refresh) {
            this.callback = callback;
            this.refresh = refresh;
            this.requestAction = requestAction;
            this.params = params;
        }

        /**
         * Only the first string is used as the URL. The result is filled before sending so
         * requestAction, refresh and url reach the callbacks. The data logged after the send is
         * read before any response has arrived.
         */
        public void execute(String... str) {
            if (str != null && str.length > 0) {
                url = str[0];
            }
            CallBackResult result = new CallBackResult();
            result.requestAction = requestAction;
            result.refresh = refresh;
            result.url = url;
            Logger.error("MarketSourse", "head:");
            // An empty map counts as no params and falls through to the later branches.
            if (params != null && params.size() > 0) {
                Logger.error("MarketSourse", "post:" + params.keySet());
                String re = HttpUtil.postRequest(context, url, params, callback, result);
                Logger.error("MarketSourse", "postresult:" + re);
            } else if (body != null && "".equals(body)) {
                HttpUtil.postStringRequest(url, body, callback, result);
            } else if (url.endsWith(".txt")) {
                String re = HttpUtil.txtRequest(url, callback, result);
                Logger.error("MarketSourse", "xml:" + re);
            } else {
                String re = HttpUtil.getRequest(url, callback, result);
                Logger.error("MarketSourse", "getresult:" + re);
            }
            Logger.error("MarketSourse", "result:" + result.data);
            Logger.error("MarketSourse", "url:" + url);
        }

    }
}
