/*
 * Checks several screens built directly by Robolectric: the three tabs of MoreChannelActivity and
 * the list request each page makes, the tabs MoreWebActivity picks from its "mode" extra, the rows
 * of ImageDetail opening an article, and the pull-to-refresh of MessageActivity ending on a timer.
 * Requests are read from the FakeServer's recorded list as full URLs by paths(). Waits use
 * Waits.until because the replies arrive off the main thread.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.Waits;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel tabs, fund pages, company profile and messages screens. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTabsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in
     * start() and stopped in stop().
     */
    private final FakeServer server = new FakeServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private static List<String> tabs(TabLayout tabLayout) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * Copies the recorded paths in arrival order; it is called again on each Waits.until poll, so
     * it sees requests that arrived in the meantime.
     */
    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < server.requests.size(); i++) {
            paths.add(server.requests.get(i).getPath());
        }
        return paths;
    }

    @Test
    public void moreChannelRequestsEachTabsList() throws Exception {
        MoreChannelActivity activity = Robolectric.buildActivity(MoreChannelActivity.class).setup().get();
        assertEquals(Arrays.asList("焦点 • 分析", "银行", "金融百科"), tabs(activity.findViewById(R.id.more_tb)));
        ViewPager pager = activity.findViewById(R.id.more_vp);
        List<String> lists = new ArrayList<>();
        for (String channel : new String[]{"1", "2", "1025"}) {
            lists.add("http://api.example/api/mixed/getlist?by=sjjf&channel=" + channel);
        }
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            // After page i is selected, the test waits until the requests for pages 0 to i have
            // all appeared, in any order; at i = 1 that means channel=1 and channel=2.
            Waits.until(() -> paths().containsAll(lists.subList(0, pager.getCurrentItem() + 1)));
        }
    }

    @Test
    public void channelPagesComeBackAfterRecreate() throws Exception {
        String first = "http://api.example/api/mixed/getlist?by=sjjf&channel=1";
        // recreate() tears the activity down and builds it again, so the first page is expected to
        // request channel 1 a second time, for two requests in all.
        Robolectric.buildActivity(MoreChannelActivity.class).setup().recreate();
        Waits.until(() -> Collections.frequency(paths(), first) == 2);
    }

    private MoreWebActivity fundPage(String mode) {
        // The name extra is "N" plus the mode, so the title check shows which intent built the
        // page.
        Intent intent = new Intent().putExtra("mode", mode).putExtra("name", "N" + mode);
        return Robolectric.buildActivity(MoreWebActivity.class, intent).setup().get();
    }

    @Test
    public void moreWebTabsFollowMode() {
        MoreWebActivity web = fundPage("web");
        assertEquals(Arrays.asList("远帆资本I期", "远帆资本II期", "远帆资本III期"), tabs(web.findViewById(R.id.two_tb)));
        assertEquals("Nweb", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        assertEquals(Arrays.asList("基金创始人", "投资管理团队"), tabs(fundPage("name").findViewById(R.id.two_tb)));
        // A mode other than "web" or "name", here "x", is expected to produce a third set of tabs.
        assertEquals(Arrays.asList("投资案例", "投资理念"), tabs(fundPage("x").findViewById(R.id.two_tb)));
    }

    @Test
    public void imageDetailRowOpensItsArticle() throws Exception {
        ImageDetail activity = Robolectric.buildActivity(ImageDetail.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.detai_recycler);
        // Ten rows are expected at once with no wait, but the text of row 2 is waited for because
        // it may not be bound yet.
        assertEquals(10, list.getAdapter().getItemCount());
        Waits.until(() -> "投资体系".equals(NewsListTest.text(list, 2, R.id.item_three_tv)));
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_three_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllNewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("news_detail").endsWith("channel=tztx"));
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void messageRefreshFinishesAfterTwoSeconds() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        SmartRefreshLayout layout = activity.findViewById(R.id.message_refresh);
        // The private refreshing flag is read by reflection; getDeclaredField throws
        // NoSuchFieldException if the library has no field of that name.
        Field refreshing = SmartRefreshLayout.class.getDeclaredField("refreshing");
        refreshing.setAccessible(true);
        NewsListTest.drag(layout, 10, 300);
        // After the pull-down, the looper runs to 1990 ms and the layout must still be refreshing;
        // 10 ms more brings it to 2000 ms, when refreshing must have ended. Together these pin the
        // delay between the two bounds.
        ShadowLooper.idleMainLooper(1990, TimeUnit.MILLISECONDS);
        assertTrue(refreshing.getBoolean(layout));
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertFalse(refreshing.getBoolean(layout));
    }
}
