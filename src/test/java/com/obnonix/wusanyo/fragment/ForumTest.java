/*
 * Tests the forum tab of MainActivity: five channel tabs, a list for the first channel served by
 * FakeServer, and a row tap that opens AllNewsDetailsActivity. The server answers only the first
 * channel's page 1 query. The test searches the decor view for a row's title text, then checks
 * that row's id, its time field and the intent extras its click produces.
 */
package com.obnonix.wusanyo.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.Waits;
import com.obnonix.wusanyo.activity.AllNewsDetailsActivity;
import com.obnonix.wusanyo.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The forum tab's channels, the first channel's list and a row opening its article. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    private FakeServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void channelRowOpensArticle() throws Exception {
        // The query names by=unityclub, channel tzgw and page 1, so only the first channel's
        // opening page gets data.
        server = new FakeServer().answer("by=unityclub&channel=tzgw&page=1",
                "{\"code\":200,\"data\":[{\"id\":\"42\",\"title\":\"论坛标题\",\"time\":\"2017-06-01\"}]}").start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // re_two switches to the forum tab; idling runs the fragment work.
        main.findViewById(R.id.re_two).performClick();
        shadowOf(getMainLooper()).idle();

        TabLayout tabs = main.findViewById(R.id.two_tb);
        assertEquals(5, tabs.getTabCount());
        assertEquals("海川论坛", tabs.getTabAt(0).getText());
        assertEquals("经营管理", tabs.getTabAt(4).getText());

        ArrayList<View> found = new ArrayList<>();
        View decor = main.getWindow().getDecorView();
        // findViewsWithText adds to found on each try, so repeats are possible; only emptiness and
        // the first match are used.
        Waits.until(() -> {
            decor.findViewsWithText(found, "论坛标题", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // The title's parent must be the item_rl3 row, which holds the time and takes the click.
        View row = (View) found.get(0).getParent();
        assertEquals(R.id.item_rl3, row.getId());
        assertEquals("2017-06-01", ((TextView) row.findViewById(R.id.item_rl3_time)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AllNewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The row's id 42 ends up in the article URL, and type is the string "1".
        assertEquals("http://newsfeed.example/api/mixed/art?id=42", intent.getStringExtra("news_detail"));
        assertEquals("1", intent.getStringExtra("type"));
        controller.pause().stop().destroy();
    }
}
