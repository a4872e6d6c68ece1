/*
 * Tests the paged lists of NewsDetailActivity against a FakeServer, and holds drag and text, two
 * helpers that other tests also use. Type "3" with a channelId is expected to request getlist by
 * page: it shows retry on failure, reloads page 1 on pull-down and appends the next page on
 * pull-up. Type "1" is expected to page the person list until a page comes back empty.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.Waits;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The paged news list of a channel. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    private final FakeServer server = new FakeServer();

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /** Pulls down (from 10 to 300) or up (from 300 to 10) on a SmartRefreshLayout. */
    static void drag(View layout, float from, float to) {
        // All three events share one timestamp, and x stays at 100; the layout only sees the start
        // and end y.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN uses from while MOVE and UP use to, so the drag is a single jump of (to minus
            // from) pixels.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? from : to, 0));
        }
    }

    /** The text of view id in row i, null while the row is not laid out. */
    static String text(RecyclerView list, int i, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
        // Returns null while the row has no view holder, which lets Waits.until keep polling
        // instead of failing.
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static String page(String title) {
        return "{\"code\":200,\"data\":[{\"id\":\"1\",\"title\":\"" + title + "\",\"time\":\"t\"}]}";
    }

    private String lastPath() {
        // Throws if no request has arrived yet.
        return server.requests.get(server.requests.size() - 1).getPath();
    }

    @Test
    public void failsRetriesRefreshesAndLoadsMore() throws Exception {
        server.start();
        Intent intent = new Intent().putExtra("channelId", "5").putExtra("type", "3");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        View failed = activity.findViewById(R.id.all_load_fail_rl);
        RecyclerView list = activity.findViewById(R.id.news_detail_recycle);
        View refresh = activity.findViewById(R.id.news_detail_refresh);
        Waits.until(() -> failed.getVisibility() == View.VISIBLE);
        // No answer is set, so the first page=1 request is expected to fail.
        assertEquals("http://api.example/api/mixed/getlist?channel=5&by=sjjf&page=1", lastPath());

        // answer returns the server, so the three replies chain; page 3 gets an empty data array.
        server.answer("page=1", page("p1")).answer("page=2", page("p2")).answer("page=3", "{\"code\":200,\"data\":[]}");
        activity.findViewById(R.id.all_load_fail).performClick();
        Waits.until(() -> "p1".equals(text(list, 0, R.id.item_rl3_title)));
        assertEquals(View.GONE, failed.getVisibility());

        server.answer("page=1", page("r1"));
        drag(refresh, 10, 300);
        Waits.until(() -> "r1".equals(text(list, 0, R.id.item_rl3_title)));
        // Pull-down replaces the list so only r1 is left, after three requests: the failure, the
        // retry and the refresh.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(3, server.requests.size());

        drag(refresh, 300, 10);
        Waits.until(() -> "p2".equals(text(list, 1, R.id.item_rl3_title)));
        assertEquals("r1", text(list, 0, R.id.item_rl3_title));
        // Pull-up requests page 2 and appends p2 after r1, making the fourth request.
        assertEquals(4, server.requests.size());

        drag(refresh, 300, 10);
        Waits.until(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The empty reply for page 3 is expected to give the no-more toast and add no rows.
        assertEquals(2, list.getAdapter().getItemCount());
        drag(refresh, 300, 10);
        // Another pull-up requests page 3 again as the sixth request, so the page number does not
        // advance past an empty page.
        Waits.until(() -> server.requests.size() == 6);
        assertEquals("http://api.example/api/mixed/getlist?channel=5&by=sjjf&page=3", lastPath());
    }

    @Test
    public void teamListPagesUntilEmpty() throws Exception {
        server.answer("page=1", "{\"code\":200,\"data\":[{\"name\":\"a\"}]}").answer("page=2", "{\"code\":200,\"data\":[]}").start();
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("type", "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_detail_recycle);
        Waits.until(() -> "a".equals(text(list, 0, R.id.comment_item_title)));
        drag(activity.findViewById(R.id.news_detail_refresh), 300, 10);
        Waits.until(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("http://api.example/api/person?by=fortunevc&page=2", lastPath());
    }
}
