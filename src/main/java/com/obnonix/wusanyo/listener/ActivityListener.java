package com.obnonix.wusanyo.listener;

import com.obnonix.wusanyo.net.CallBackResult;

/**
 * 网络请求结果的监听
 */
public interface ActivityListener {

    /**
     * Called when the server answered. The result may carry success false with errCode and
     * errInfo set.
     */
    void attachListener(CallBackResult result);

    /**
     * Called when the request itself failed, with tag -1 and success false.
     */
    void detachListener(CallBackResult result);
}
