/*
 * Drives SettingActivity and MainActivity under Robolectric, with profile values placed in the
 * shared PrefsStore beforehand, and checks what the settings screen shows and what its log-out
 * button does to the me tab. Each test has a FakeServer running, started before it and stopped
 * after it. Log out is checked in both orders: once with the me tab already on screen, and once
 * with the tab opened only after log out. In the second order, no sticky RefreshBean may be left
 * on the default EventBus.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;
import android.widget.TextView;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.bean.RefreshBean;
import com.obnonix.wusanyo.utils.PrefsStore;
import com.obnonix.wusanyo.utils.PrefsStore.Key;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stored profile, and log out through the me tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Singleton, so a value put here is seen by every activity built later in the same test.
     */
    private final PrefsStore prefs = PrefsStore.getInstance();
    private final FakeServer server = new FakeServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The cast means the id must name a TextView in the settings layout, or this throws
     * ClassCastException.
     */
    private static String text(SettingActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStoredProfile() {
        prefs.put(Key.USERID, "9");
        prefs.put(Key.USERNAME, "张三");
        prefs.put(Key.USERTEL, "13800000000");
        prefs.put(Key.USERSEX, "女");
        prefs.put(Key.LOGINTIME, "2017-06-01");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("9", text(settings, R.id.setting_id));
        assertEquals("张三", text(settings, R.id.setting_name));
        assertEquals("13800000000", text(settings, R.id.setting_phone));
        assertEquals("女", text(settings, R.id.setting_sex));
        assertEquals("2017-06-01", text(settings, R.id.setting_time));

        // A new activity is built because the first one already read prefs during setup; with the
        // sex key removed it shows "男", which is the value used when none is stored.
        prefs.remove(Key.USERSEX);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("男", text(settings, R.id.setting_sex));
    }

    @Test
    public void logOutReachesMeTab() {
        prefs.put(Key.LOGINSTATE, "true");
        prefs.put(Key.USERNAME, "张三");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // re_five switches to the me tab, and idling the main looper lets the fragment work run
        // before me_login is looked up.
        main.findViewById(R.id.re_five).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.me_login).getVisibility());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Log out is clicked on a separate SettingActivity, yet the asserts below expect the
        // already open me tab in main to change without main being rebuilt.
        settings.findViewById(R.id.me_loginout).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("false", prefs.get(Key.LOGINSTATE, null));
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_login).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_register).getVisibility());
        assertTrue(settings.isFinishing());
        // Tears down the MainActivity built with the controller so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void logOutBeforeMeTabOpens() {
        prefs.put(Key.LOGINSTATE, "true");
        prefs.put(Key.USERNAME, "张三");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Here log out runs while the me tab has never been shown in main.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.me_loginout).performClick();
        shadowOf(getMainLooper()).idle();

        MainActivity main = controller.get();
        main.findViewById(R.id.re_five).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("false", prefs.get(Key.LOGINSTATE, null));
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_login).getVisibility());
        // After the me tab opens and shows the logged-out state, the default EventBus must hold no
        // sticky RefreshBean, so no later subscriber gets it replayed.
        assertNull(EventBus.getDefault().getStickyEvent(RefreshBean.class));
        controller.pause().stop().destroy();
    }
}
