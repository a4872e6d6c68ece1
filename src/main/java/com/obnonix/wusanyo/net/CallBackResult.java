/*
 * A mutable record that carries one request's identity and outcome from RequestDispatcher through
 * HttpUtil to the listener. Each step fills in the public fields it knows.
 */
package com.obnonix.wusanyo.net;

/**
 * 网络请求的回调
 */
public class CallBackResult {

    /* 当前请求的Page */
    public int currentPage = 0;
    /**
     * HttpUtil sets this to -1 when the transport fails.
     */
    public int tag;

    /* 请求地址 */
    public String url;

    /* 请求是否成功 */
    public boolean success;

    /* 服务器返回的JSON */
    public String json;

    /* 刷新标志 */
    public int refresh;

    public int result;

    /* 请求得到的数据 */
    public Object data;

    /* 请求标识 */
    public int requestAction;

    public String errCode;

    public String errInfo;

    public int loginUserId;

    /**
     * Prints success under the label code and data under obj, so read log lines with that mapping.
     */
    @Override
    public String toString() {
        return "CallBackResult{" +
                "tag=" + tag +
                ", url='" + url + '\'' +
                ", code=" + success +
                ", reFresh=" + refresh +
                ", obj=" + data +
                ", request_action=" + requestAction +
                ", err_code='" + errCode + '\'' +
                ", err_info='" + errInfo + '\'' +
                ", result=" + result +
                ", currentPage=" + currentPage +
                ", json='" + json + '\'' +
                ", loginUserId=" + loginUserId +
                '}';
    }
}
