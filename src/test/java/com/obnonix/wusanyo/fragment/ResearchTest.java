/*
 * Drives the main activity to the research tab and clicks its four buttons in turn, checking the
 * intent each click starts. The first button opens AboutActivity with no "type" extra. The other
 * three open NewsDetailActivity with a title, a channel id and type "3". The intent from the last
 * button then builds a real NewsDetailActivity, which loads its first page from the fake server
 * and shows the one item that was answered.
 */
package com.obnonix.wusanyo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.Waits;
import com.obnonix.wusanyo.activity.AboutActivity;
import com.obnonix.wusanyo.activity.MainActivity;
import com.obnonix.wusanyo.activity.NewsDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The research tab's contact page and its three channel lists. */
@RunWith(RobolectricTestRunner.class)
public class ResearchTest {
    /**
     * Assigned inside the test, because only the test knows which request the server must answer;
     * tearDown stops it afterwards.
     */
    private FakeServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void buttonsOpenContactAndChannelLists() throws Exception {
        // Only channel 21, page 1 gets an answer, because the list built at the end is the one the
        // loop finishes on.
        server = new FakeServer().answer("getlist?channel=21&by=sjjf&page=1",
                "{\"code\":200,\"data\":[{\"id\":\"7\",\"title\":\"金融图说\",\"time\":\"2017-07-07\"}]}").start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.re_four).performClick();
        // Runs the work the tab switch posted, so the research buttons exist before the next
        // click.
        shadowOf(getMainLooper()).idle();

        main.findViewById(R.id.yjs_btn1).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later call sees
        // only the intent from the click just before it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("type"));

        int[] buttons = {R.id.yjs_btn2, R.id.yjs_btn3, R.id.yjs_btn4};
        String[][] lists = {{"中小银行", "5"}, {"商业百科", "8"}, {"图说金融", "21"}};
        for (int i = 0; i < 3; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(getMainLooper()).idle();
            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(lists[i][0], intent.getStringExtra("titleName"));
            assertEquals(lists[i][1], intent.getStringExtra("channelId"));
            assertEquals("3", intent.getStringExtra("type"));
        }

        // After the loop, intent holds the intent from yjs_btn4, for channel 21, which matches the
        // only answer the server has.
        NewsDetailActivity list = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("图说金融", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        ArrayList<View> found = new ArrayList<>();
        // The item title is the page title with its two halves swapped, so the search cannot match
        // the title bar. It is polled because the list fills only after the response arrives.
        Waits.until(() -> {
            list.getWindow().getDecorView().findViewsWithText(found, "金融图说", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View row = (View) found.get(0).getParent();
        assertEquals(R.id.item_rl3, row.getId());
        assertEquals("2017-07-07", ((TextView) row.findViewById(R.id.item_rl3_time)).getText().toString());
    }
}
