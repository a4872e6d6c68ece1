/*
 * Drives AllNewsDetailsActivity against a FakeServer: each test sets the reply for the article
 * URL, opens the activity with a "type" extra, and steps the main looper until the body text
 * appears. For type "1", data is expected to be the HTML itself. For type "2", data is expected to
 * be an object whose content is the HTML, with the title extra shown as the header.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    private static final String URL = "http://newsfeed.example/api/mixed/art?id=7";
    private FakeServer server;
    private AllNewsDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new FakeServer().start();
    }

    @After
    public void tearDown() throws Exception {
        // One more step lets callbacks still queued on the main looper run before the server goes
        // away.
        Waits.step();
        server.stop();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void open(String type) throws Exception {
        activity = Robolectric.buildActivity(AllNewsDetailsActivity.class, new Intent()
                .putExtra("type", type).putExtra("news_detail", URL).putExtra("title", "标题")).setup().get();
    }

    private void waitText(String text) throws Exception {
        // The text is trimmed so that trailing line breaks from the rendered paragraph do not
        // break the equality.
        Waits.until(() -> ((TextView) view(R.id.news_details_tv)).getText().toString().trim().equals(text));
    }

    @Test
    public void typeOneShowsDataHtml() throws Exception {
        server.answer("api/mixed/art?id=7", "{\"code\":200,\"data\":\"<p>正文</p>\"}");
        open("1");
        waitText("正文");
    }

    @Test
    public void typeTwoShowsContentAndTitle() throws Exception {
        server.answer("api/mixed/art?id=7", "{\"code\":200,\"data\":{\"content\":\"<p>内容</p>\"}}");
        open("2");
        waitText("内容");
        assertEquals("标题", ((TextView) view(R.id.title_name)).getText().toString());
    }

    @Test
    public void eachFailureShowsRetry() throws Exception {
        open("1");
        Waits.until(() -> view(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);
        // The panel is expected to hide at once on click and to come back after the second failed
        // request, so every failure shows retry, not just the first.
        view(R.id.all_load_fail).performClick();
        assertEquals(View.GONE, view(R.id.all_load_fail_rl).getVisibility());
        Waits.until(() -> view(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);
        server.answer("api/mixed/art?id=7", "{\"code\":200,\"data\":\"<p>正文</p>\"}");
        view(R.id.all_load_fail).performClick();
        waitText("正文");
        assertEquals(View.GONE, view(R.id.all_load_fail_rl).getVisibility());
    }
}
