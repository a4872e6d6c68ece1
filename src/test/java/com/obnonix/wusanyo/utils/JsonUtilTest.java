/*
 * Checks JsonUtil.parseResponse. The request action picks how the data field is parsed: a list of
 * beans, one bean, a string, a JSONObject or the whole response text. The code decides success or
 * failure, and empty or null input gives no result at all.
 */
package com.obnonix.wusanyo.utils;

import com.alibaba.fastjson.JSONObject;
import com.obnonix.wusanyo.bean.InformationLiveBean;
import com.obnonix.wusanyo.bean.NewsBean;
import com.obnonix.wusanyo.bean.VideoNewBean;
import com.obnonix.wusanyo.net.CallBackResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The response rule every request rests on: success codes, data by request type, failures. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    /**
     * Each call fills a fresh CallBackResult, so no state is carried from one case to the next.
     */
    private static CallBackResult parse(int type, String json) {
        return JsonUtil.parseResponse(new CallBackResult(), type, json);
    }

    @Test
    public void dataFollowsRequestType() {
        // 10001 gives NewsBean items, 10003 one InformationLiveBean with its list, 10004
        // VideoNewBean items, 10009 a string and 10010 a JSONObject.
        List<?> news = (List<?>) parse(10001, "{\"code\":200,\"data\":[{\"name\":\"n\"}]}").data;
        assertEquals("n", ((NewsBean) news.get(0)).getName());
        InformationLiveBean live = (InformationLiveBean) parse(10003, "{\"code\":200,\"data\":{\"id\":\"7\",\"list\":[{\"content\":\"c\"}]}}").data;
        assertEquals("7", live.getId());
        assertEquals("c", live.getList().get(0).getContent());
        List<?> videos = (List<?>) parse(10004, "{\"code\":200,\"data\":[{\"video_url\":\"v\"}]}").data;
        assertEquals("v", ((VideoNewBean) videos.get(0)).getVideo_url());
        assertEquals("tok", parse(10009, "{\"code\":200,\"data\":\"tok\"}").data);
        assertEquals("1", ((JSONObject) parse(10010, "{\"code\":200,\"data\":{\"state\":\"1\"}}").data).getString("state"));
        String whole = (String) parse(10002, "{\"code\":200,\"data\":\"x\"}").data;
        // Action 10002 keeps the whole response as text; only its parts are checked, not the exact
        // spacing or key order.
        assertTrue(whole, whole.contains("\"code\":200") && whole.contains("\"data\":\"x\""));
    }

    @Test
    public void outcomes() {
        CallBackResult failed = parse(10009, "{\"code\":500,\"msg\":\"bad\"}");
        assertFalse(failed.success);
        assertEquals("500", failed.errCode);
        assertEquals("bad", failed.errInfo);
        // The string code "100000" also counts as success.
        CallBackResult other = parse(10009, "{\"code\":\"100000\",\"data\":\"d\"}");
        assertTrue(other.success);
        assertEquals("d", other.data);
        // A success code with no data field is still a failure, reported with errCode "-1".
        CallBackResult noData = parse(10001, "{\"code\":200}");
        assertFalse(noData.success);
        assertEquals("-1", noData.errCode);
        // Empty or null input returns null rather than a failed result.
        assertNull(parse(10001, ""));
        assertNull(parse(10001, null));
    }
}
