/*
 * Turns server response strings into CallBackResult objects using fastjson. parseResponse decides
 * success from the top-level "code". On success it stores the "data" field, chosen by request
 * type, as a typed list, a bean, a string or a JSONObject. On failure it copies "code" and "msg"
 * into the error fields. The helpers return null instead of throwing, and a null that
 * parseResponse goes on to use ends in its "-1" error path.
 */
package com.obnonix.wusanyo.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnonix.wusanyo.bean.InformationLiveBean;
import com.obnonix.wusanyo.bean.NewsBean;
import com.obnonix.wusanyo.bean.VideoNewBean;
import com.obnonix.wusanyo.net.CallBackResult;

import java.util.List;

public class JsonUtil {

    //请求结果的解析
    public static CallBackResult parseResponse(CallBackResult result, int requestType, String msg) {
        // A null result or an empty message returns null rather than a result, so callers must
        // check for null.
        if (result == null || msg == null || "".equals(msg)) {
            return null;
        }
        try {
            result.success = isSuccess(msg);
            if (result.success) {
                // A request type not listed here leaves result.data untouched while success stays
                // true.
                switch (requestType){
                    case 10001:
                        // fromJsonList returns null for malformed data, so success can stay true
                        // while data is null.
                        result.data=JsonUtil.fromJsonList(toJsonObject(msg).get("data").toString(),NewsBean.class);

                        Logger.debug("REQUEST_ACTION_NEWS",msg);
                        break;
                    case 10002:
                        // Type 10002 keeps the whole response, serialized again as a string,
                        // instead of only its data field.
                        result.data=toJsonObject(msg).toString();
                        Logger.debug("REQUEST_ACTION_ALLNEWSDETAILS",msg);
                        break;
                    case 10003:
                        result.data=JsonUtil.fromJson(toJsonObject(msg).get("data").toString(),InformationLiveBean.class);
                        Logger.debug("REQUEST_ACTION_ZXZB",msg);
                        break;
                    case 10004:
                        result.data=JsonUtil.fromJsonList(toJsonObject(msg).get("data").toString(),VideoNewBean.class);
                        Logger.debug("REQUEST_ACTION_VIDEO",msg);
                        break;
                    case 10009:
                        result.data=toJsonObject(msg).get("data").toString();
                        Logger.debug("REQUEST_ACTION_LOGIN",msg);
                        break;
                    case 10010:
                        // Types 10010 and 10011 turn data into a string and then parse that string
                        // into the JSONObject that is stored.
                        result.data=toJsonObject(toJsonObject(msg).get("data").toString());
                        Logger.debug("REQUEST_ACTION_INIT",msg);
                        break;
                    case 10011:
                        result.data=toJsonObject(toJsonObject(msg).get("data").toString());
                        Logger.debug("REQUEST_ACTION_FIRSTINIT",msg);
                        break;
                }

            } else {
                // Each field read parses msg again. A missing key leaves the matching error field
                // as it was.
                if(toJsonObject(msg).containsKey("code"))
                    result.errCode = toJsonObject(msg).get("code").toString();

                if(toJsonObject(msg).containsKey("msg"))
                    result.errInfo = toJsonObject(msg).get("msg").toString();
            }
        } catch (Exception e) {
            // Any exception, such as a success response without "data", sets errCode to "-1" and
            // counts as a failure.
            result.success = false;
            result.errCode = "-1";
        }
        return result;
    }
    private static boolean isSuccess(String msg) {
        if (JsonUtil.isEmpty(msg)) return false;

        // A malformed message throws here, and the catch in parseResponse records it as error
        // "-1".
        JSONObject json = JSON.parseObject(msg);
        String code = json.getString("code");
        // fastjson's getString turns a numeric code into text, so 200 and "200" both count as
        // success, and so does 100000.
        return ("200").equals(code) || ("100000").equals(code);
    }

    public static boolean isEmpty(String msg) {
        return msg == null || msg.length() == 0;
    }


    public static JSONObject toJsonObject(String json) {
        // Returns null on any parse error, so callers must check the result before using it.
        try { return JSON.parseObject(json); } catch(Throwable e) { e.printStackTrace(); return null; }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) return null;
        // Returns null both for null input and for JSON that does not match clazz, logging the
        // class name and the raw text.
        try { return JSON.parseObject(json, clazz); } catch(Throwable e) { e.printStackTrace(); Log.e("JsonUtil.Json2T", "clazz:"+clazz.getName()+"，e = "+e.getMessage()+"\nmsg:"+json); }
        return null;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        // parseArray needs a JSON array; any other input is logged with the class name and gives
        // null.
        if (json == null) return null; else try { return JSON.parseArray(json, clazz); } catch (Exception e) { Log.e("JsonUtil.Json2T", e+"\r\nclazz:"+clazz.getName()); return null; }
    }
}
