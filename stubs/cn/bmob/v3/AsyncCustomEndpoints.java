// Stand-in for Bmob's cn.bmob.v3.AsyncCustomEndpoints: calls a Bmob cloud function. There is no
// Bmob cloud here; a function answers only with a result put in place by putResult, and any other
// call fails. The answer reaches the listener on the main thread.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

public class AsyncCustomEndpoints {
    private static final Map<String, Object> results = new HashMap<>();

    /**
     * Puts the result the cloud function of this name answers with; a null result removes it.
     */
    public static synchronized void putResult(String name, Object result) {
        if (result == null) {
            results.remove(name);
        } else {
            results.put(name, result);
        }
    }

    public void callEndpoint(final String name, JSONObject params, final CloudCodeListener listener) {
        final Object result;
        synchronized (AsyncCustomEndpoints.class) {
            result = results.get(name);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    listener.done(result, null);
                } else {
                    listener.done(null, new BmobException("cloud function " + name + " is not available"));
                }
            }
        });
    }
}
