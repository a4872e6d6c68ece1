/*
 * Tests MoreVideoActivity, which loads videos page by page from api/pearvideo/getList into a
 * RecyclerView. Tapping a row's player puts a JzvdStd full screen in the window's decor view. The
 * first back press only leaves full screen; the next one finishes the activity. A failed load of
 * the next page shows a fail view, whose retry starts again at page 1, and a later page 2 is added
 * after page 1. tearDown releases all players because Jzvd.CURRENT_JZVD is static and would
 * otherwise carry into the next test.
 */
package com.obnonix.wusanyo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.Waits;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The video list; a row plays its video full screen until back. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * Each test registers its answers and then starts this server; answer returns the server, so
     * the calls chain.
     */
    private final FakeServer server = new FakeServer();

    @After
    public void stop() throws Exception {
        Jzvd.releaseAllVideos();
        server.stop();
    }

    @Test
    public void rowPlaysFullScreenUntilBack() throws Exception {
        server.answer("api/pearvideo/getList", "{\"code\":200,\"data\":[{\"title\":\"v\",\"img_url\":\"\",\"video_url\":\"http://v.example/1.mp4\"}]}").start();
        MoreVideoActivity activity = Robolectric.buildActivity(MoreVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_detail_recycle);
        Waits.until(() -> "v".equals(NewsListTest.text(list, 0, R.id.video_item_title)));
        // The first request asks for channel kj, page 1.
        assertEquals("http://api.example/api/pearvideo/getList?channel=kj&page=1", server.requests.get(0).getPath());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sp_item).performClick();
        // The player for the tapped row is now the static CURRENT_JZVD.
        Jzvd player = Jzvd.CURRENT_JZVD;
        assertTrue(player instanceof JzvdStd);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        assertEquals("http://v.example/1.mp4", player.jzDataSource.getCurrentUrl());
        // In full screen the player is attached to the decor view, not to its row.
        assertSame(activity.getWindow().getDecorView(), player.getParent());

        // The first back is consumed by the player: onKeyDown returns true, CURRENT_JZVD is
        // cleared and the player is detached.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(Jzvd.CURRENT_JZVD);
        assertNull(player.getParent());
        // A second back, sent as a down and an up event, reaches normal back handling and finishes
        // the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /**
     * Only the title varies, so the tests can tell pages apart by row text.
     */
    private static String videos(String title) {
        return "{\"code\":200,\"data\":[{\"title\":\"" + title + "\",\"img_url\":\"\",\"video_url\":\"\"}]}";
    }

    @Test
    public void failedLoadMoreThenRetryFromFirstPage() throws Exception {
        // Only page 1 is answered, so any page 2 request fails.
        server.answer("page=1", videos("a")).start();
        MoreVideoActivity activity = Robolectric.buildActivity(MoreVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_detail_recycle);
        View refresh = activity.findViewById(R.id.news_detail_refresh);
        View failed = activity.findViewById(R.id.all_load_fail_rl);
        Waits.until(() -> "a".equals(NewsListTest.text(list, 0, R.id.video_item_title)));

        // Dragging the refresh layout 300 pixels in 10 steps asks for the next page, and with page
        // 2 unanswered the fail view appears.
        NewsListTest.drag(refresh, 300, 10);
        Waits.until(() -> failed.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.all_load_fail).performClick();
        View progress = activity.findViewById(R.id.all_progress);
        Waits.until(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, failed.getVisibility());
        // Requests so far are page 1, the failed page 2 and then the retry, so the third request
        // (index 2) shows the retry starts again at page 1.
        assertEquals("http://api.example/api/pearvideo/getList?channel=kj&page=1", server.requests.get(2).getPath());

        NewsListTest.drag(refresh, 300, 10);
        Waits.until(() -> failed.getVisibility() == View.VISIBLE);
        // Page 2 is answered only after a second failure, so the next drag is what loads it.
        server.answer("page=2", videos("b"));
        NewsListTest.drag(refresh, 300, 10);
        Waits.until(() -> "b".equals(NewsListTest.text(list, 1, R.id.video_item_title)));
        // "b" at position 1 and "a" still at 0 show the new page is added after the old one, not
        // in its place.
        assertEquals("a", NewsListTest.text(list, 0, R.id.video_item_title));
    }
}
