/*
 * Checks the live list of InformationLive against a FakeServer answer for a form-POSTed service
 * request. The data.id of a reply is expected to go back as id on the next pull-up, starting from
 * id=0, with new rows appended below. A failed pull shows the retry panel, and retry or pull-down
 * starts over from id=0 and replaces the list.
 */
package com.obnonix.wusanyo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.Waits;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live feed, paged by the last id through the posted service request. */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedTest {
    private final FakeServer server = new FakeServer();

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private static String page(String id, String content) {
        // For example, page("7", "c") gives data.id "7" and one row with time "t" and content "c".
        return "{\"code\":200,\"data\":{\"id\":\"" + id + "\",\"list\":[{\"time\":\"t\",\"content\":\"" + content + "\"}]}}";
    }

    @Test
    public void postsLastIdAndAppends() throws Exception {
        server.answer("service-a.example/api/", page("7", "c")).start();
        InformationLive activity = Robolectric.buildActivity(InformationLive.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_detail_recycle);
        Waits.until(() -> "c".equals(NewsListTest.text(list, 0, R.id.live_content)));
        assertEquals("t", NewsListTest.text(list, 0, R.id.live_time));
        RecordedRequest first = server.requests.get(0);
        assertEquals("POST", first.getMethod());
        // The recorded path is expected to hold the whole URL, scheme and host included.
        assertEquals("https://www.service-a.example/api/", first.getPath());
        assertTrue(first.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        String form = first.getBody().readUtf8();
        // Passing form as the assertion message prints the body if either field is missing.
        assertTrue(form, form.contains("service=App.Mixed_Silver.Kx") && form.contains("id=0"));

        server.answer("service-a.example/api/", page("8", "c2"));
        // Dragging from 300 to 10 is a pull-up, which loads more.
        NewsListTest.drag(activity.findViewById(R.id.news_detail_refresh), 300, 10);
        Waits.until(() -> "c2".equals(NewsListTest.text(list, 1, R.id.live_content)));
        assertEquals("c", NewsListTest.text(list, 0, R.id.live_content));
        // The second request carries id 7 from the first reply as the paging key.
        assertTrue(server.requests.get(1).getBody().readUtf8().contains("id=7"));
    }

    @Test
    public void failedPullThenRetryStartsOver() throws Exception {
        server.answer("service-a.example/api/", page("7", "c")).start();
        InformationLive activity = Robolectric.buildActivity(InformationLive.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_detail_recycle);
        View refresh = activity.findViewById(R.id.news_detail_refresh);
        View failed = activity.findViewById(R.id.all_load_fail_rl);
        Waits.until(() -> "c".equals(NewsListTest.text(list, 0, R.id.live_content)));

        // With the answer removed, the next pull is expected to fail.
        server.forget("service-a.example/api/");
        NewsListTest.drag(refresh, 300, 10);
        Waits.until(() -> failed.getVisibility() == View.VISIBLE);
        server.answer("service-a.example/api/", page("9", "r"));
        activity.findViewById(R.id.all_load_fail).performClick();
        assertEquals(View.GONE, failed.getVisibility());
        Waits.until(() -> "r".equals(NewsListTest.text(list, 0, R.id.live_content)));
        // Requests 0, 1 and 2 are the first load, the failed pull and the retry; the retry sends
        // id=0, so paging starts over.
        assertTrue(server.requests.get(2).getBody().readUtf8().contains("id=0"));

        server.answer("service-a.example/api/", page("10", "s"));
        NewsListTest.drag(refresh, 300, 10);
        Waits.until(() -> "s".equals(NewsListTest.text(list, 1, R.id.live_content)));
        assertEquals(View.GONE, failed.getVisibility());

        server.forget("service-a.example/api/");
        NewsListTest.drag(refresh, 300, 10);
        Waits.until(() -> failed.getVisibility() == View.VISIBLE);
        server.answer("service-a.example/api/", page("11", "t"));
        // A pull-down while the retry panel is showing is expected to reload from the start and
        // hide the panel, just as the retry button does.
        NewsListTest.drag(refresh, 10, 300);
        Waits.until(() -> "t".equals(NewsListTest.text(list, 0, R.id.live_content)));
        assertEquals(View.GONE, failed.getVisibility());
    }
}
