/*
 * Tests the fund tab of MainActivity: its channel list has seventeen entries, a channel tap opens
 * AllNewsDetailsActivity, and the header image opens NewsDetailActivity. FakeServer runs for every
 * test but is given no answers here. The count is checked right after idling, with no wait on the
 * server.
 */
package com.obnonix.wusanyo.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.activity.AllNewsDetailsActivity;
import com.obnonix.wusanyo.activity.MainActivity;
import com.obnonix.wusanyo.activity.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fund tab's seventeen channels and its management-team header. */
@RunWith(RobolectricTestRunner.class)
public class FundTest {
    private final FakeServer server = new FakeServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void channelsAndTeamOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.re_three).performClick();
        shadowOf(getMainLooper()).idle();
        // Seventeen channels must be present as soon as the tab is shown.
        assertEquals(17, ((RecyclerView) main.findViewById(R.id.three_recycler)).getAdapter().getItemCount());

        ArrayList<View> found = new ArrayList<>();
        // Finds the channel by its visible name and clicks the first match.
        main.getWindow().getDecorView().findViewsWithText(found, "云帆三号", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AllNewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // That channel's URL ends in channel=dccz, and its type is "2" and its title is the
        // channel name.
        assertTrue(intent.getStringExtra("news_detail").endsWith("channel=dccz"));
        assertEquals("2", intent.getStringExtra("type"));
        assertEquals("云帆三号", intent.getStringExtra("title"));

        // The header image opens NewsDetailActivity with type "1", not the channel screen.
        main.findViewById(R.id.three_img).performClick();
        shadowOf(getMainLooper()).idle();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("type"));
    }
}
