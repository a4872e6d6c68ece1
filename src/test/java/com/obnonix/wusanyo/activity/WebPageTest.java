/*
 * Tests AdvOpenActivity, which loads adv_url into a WebView added as the first child of
 * R.id.webView. The title bar shows the Content extra when one is given, and otherwise the page
 * title once loading finishes. The WebViewClient sends a non-http link to an ACTION_VIEW intent
 * and loads an http link in the same WebView. With Content and type "4", title back goes back in
 * the WebView's history; with no extras, title back finishes the activity even though canGoBack is
 * true.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obnonix.wusanyo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Web page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String URL = "http://www.service-a.example/page.html";
    private AdvOpenActivity activity;
    private WebView web;

    /**
     * Runs any posted main-looper work before the next test starts.
     */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The WebView is read as child 0 of the container, so that view must stay the WebView's only
     * or first child.
     */
    private ShadowWebView open(Intent intent) {
        activity = Robolectric.buildActivity(AdvOpenActivity.class, intent.putExtra("adv_url", URL)).setup().get();
        web = (WebView) ((ViewGroup) activity.findViewById(R.id.webView)).getChildAt(0);
        return shadowOf(web);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.title_name)).getText().toString();
    }

    @Test
    public void loadsUrlWithTitleAndHandsOnAppLinks() {
        ShadowWebView shadow = open(new Intent().putExtra("Content", "协议").putExtra("type", "4"));
        assertEquals(URL, shadow.getLastLoadedUrl());
        // The shadow loads nothing, so the test calls onPageFinished itself to reach the title
        // logic.
        shadow.getWebViewClient().onPageFinished(web, URL);
        assertEquals("协议", title());
        // A true return means the client handled the link and started an ACTION_VIEW intent
        // carrying that URI.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://pay?id=1"));
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(Uri.parse("weixin://pay?id=1"), app.getData());
        // An http link also returns true, but it is loaded in place and no activity is started.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://x.example/a"));
        assertEquals("http://x.example/a", shadow.getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadow.setCanGoBack(true);
        activity.findViewById(R.id.title_back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageTitleWithoutContentAndBackFinishes() {
        ShadowWebView shadow = open(new Intent());
        shadow.getWebViewClient().onPageFinished(web, URL);
        assertEquals(web.getTitle(), title());
        // The empty check keeps the equality above from passing merely because both titles are
        // blank.
        assertFalse(title().isEmpty());
        shadow.setCanGoBack(true);
        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
