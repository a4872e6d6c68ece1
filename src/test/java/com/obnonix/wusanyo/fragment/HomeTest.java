/*
 * Tests the home tab's entry buttons and the titles in its ViewPager. setUp starts a FakeServer
 * and builds MainActivity, and tearDown destroys the activity before stopping the server. Each
 * button tap is followed by a main-looper idle, and the started intent is checked for its target
 * class and its mode and name extras. The intro and news buttons replace the pager's tabs, and the
 * titles are read back from the adapter.
 */
package com.obnonix.wusanyo.fragment;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.activity.ImageDetail;
import com.obnonix.wusanyo.activity.InformationLive;
import com.obnonix.wusanyo.activity.MainActivity;
import com.obnonix.wusanyo.activity.MessageActivity;
import com.obnonix.wusanyo.activity.MoreChannelActivity;
import com.obnonix.wusanyo.activity.MoreVideoActivity;
import com.obnonix.wusanyo.activity.MoreWebActivity;
import com.obnonix.wusanyo.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's entries and its news / company tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private FakeServer server;
    /**
     * Kept so tearDown can pause, stop and destroy the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new FakeServer().start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
    }

    private void tap(int id) {
        // firstFragment is read straight off MainActivity; idling lets the click's work run before
        // the started intent is read.
        main.firstFragment.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Parallel arrays indexed together: for example first_web opens MoreWebActivity with mode
        // "web" and name "远帆资本". A null entry means that extra must be absent, because
        // getStringExtra returns null.
        int[] ids = {R.id.first_channel, R.id.first_video, R.id.first_live, R.id.first_company, R.id.first_message,
                R.id.first_setting, R.id.first_web, R.id.first_team, R.id.first_case};
        Class<?>[] screens = {MoreChannelActivity.class, MoreVideoActivity.class, InformationLive.class, ImageDetail.class,
                MessageActivity.class, SettingActivity.class, MoreWebActivity.class, MoreWebActivity.class, MoreWebActivity.class};
        String[] modes = {null, null, null, null, null, null, "web", "name", "case"};
        String[] names = {null, null, null, null, null, null, "远帆资本", "管理团队", "投资案例"};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            // Popping the intent leaves none behind, so each loop turn sees only its own tap's
            // result.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(modes[i], next.getStringExtra("mode"));
            assertEquals(names[i], next.getStringExtra("name"));
        }
    }

    /**
     * Each title is followed by a space, so every expected string ends with a space.
     */
    private String tabs() {
        PagerAdapter adapter = ((ViewPager) main.firstFragment.getView().findViewById(R.id.vp_main_vp)).getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.append(adapter.getPageTitle(i)).append(' ');
        }
        return titles.toString();
    }

    @Test
    public void introAndNewsSwapTabs() {
        String news = "集团新闻 项目招投标 公告 ";
        assertEquals(news, tabs());
        tap(R.id.first_intro);
        // After the intro button the adapter holds five company tabs, and the news button brings
        // back the three news tabs.
        assertEquals("集团简介 企业文化 投资历程 公益慈善 集团荣誉 ", tabs());
        tap(R.id.first_news);
        assertEquals(news, tabs());
    }
}
