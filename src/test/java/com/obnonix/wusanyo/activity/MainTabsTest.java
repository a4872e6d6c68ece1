/*
 * Drives the five bottom tabs of MainActivity and its back key. tap() clicks a tab, idles the
 * looper so the fragment transaction runs, checks that only that tab is selected, and returns the
 * fragment found under that tab's tag string, so TABS and TAGS must stay in the same order.
 * Switching is expected to detach the previous fragment rather than remove it, and recreate is
 * expected to restore the chosen tab.
 */
package com.obnonix.wusanyo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/** The five tabs of MainActivity and the back press. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static final int[] TABS = {R.id.re_one, R.id.re_two, R.id.re_three, R.id.re_four, R.id.re_five};
    private static final int[] TAGS = {R.string.first_fragment, R.string.second_fragment, R.string.third_fragment,
            R.string.fourth_fragment, R.string.five_fragment};
    private FakeServer server;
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
        // Runs the rest of the lifecycle so the activity's own teardown happens before the server
        // stops.
        controller.pause().stop().destroy();
        server.stop();
    }

    private Fragment tap(int tab) {
        main.findViewById(TABS[tab]).performClick();
        ShadowLooper.idleMainLooper();
        FragmentManager fm = main.getSupportFragmentManager();
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == tab, main.findViewById(TABS[i]).isSelected());
        }
        return fm.findFragmentByTag(main.getString(TAGS[tab]));
    }

    @Test
    public void tabsSwitchFragments() {
        Fragment previous = main.getSupportFragmentManager().findFragmentByTag(main.getString(TAGS[0]));
        // The loop visits tabs 1 to 4 and ends on 0, so every tab is shown once and each previous
        // fragment must be detached.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            Fragment shown = tap(tab);
            assertTrue(shown.isAdded() && !shown.isDetached());
            assertTrue(previous.isDetached());
            previous = shown;
        }
        View view = previous.getView();
        // Tapping the tab already shown must return the same fragment with the same view, with no
        // detach.
        assertSame(previous, tap(0));
        assertSame(view, previous.getView());
        assertFalse(previous.isDetached());
    }

    @Test
    public void recreateKeepsTheShownTab() {
        tap(2);
        controller.recreate();
        main = controller.get();
        ViewGroup container = main.findViewById(R.id.fragment_container);
        assertTrue(main.findViewById(R.id.re_three).isSelected());
        assertFalse(main.findViewById(R.id.re_one).isSelected());
        // A single child after recreate means the restored fragment was not stacked on top of a
        // new one; the count stays at 1 after switching to tab 0.
        assertEquals(1, container.getChildCount());
        tap(0);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void backShowsExitHint() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Runs the looper for 3 s so the hint's delayed work finishes inside this test.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }
}
