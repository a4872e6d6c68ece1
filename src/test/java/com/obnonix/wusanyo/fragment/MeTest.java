/*
 * Tests the me tab of MainActivity: the logged-out and logged-in views, log out, and the menu
 * entries. setUp sets LOGINSTATE to "false" before MainActivity is built and opens the me tab, so
 * each test starts logged out on that tab. click idles the main looper after each tap. The menu
 * test covers a customer-service entry that depends on an installed package, the feedback and
 * about screens, and a cache clear whose dialog closes after a set time.
 */
package com.obnonix.wusanyo.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.View.LoadingDialog;
import com.obnonix.wusanyo.activity.AboutActivity;
import com.obnonix.wusanyo.activity.FeedBackActivity;
import com.obnonix.wusanyo.activity.LoginActivity;
import com.obnonix.wusanyo.activity.MainActivity;
import com.obnonix.wusanyo.utils.PrefsStore;
import com.obnonix.wusanyo.utils.PrefsStore.Key;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's login state, log out and menu entries. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private final PrefsStore prefs = PrefsStore.getInstance();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private final FakeServer server = new FakeServer();

    @Before
    public void setUp() throws IOException {
        server.start();
        // Set before the activity is built, so the tab's first read sees a logged-out user.
        prefs.put(Key.LOGINSTATE, "false");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(R.id.re_five);
    }

    @After
    public void tearDown() throws IOException {
        controller.pause().stop().destroy();
        server.stop();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsLoginStateAndLogsOut() {
        assertTrue(shown(R.id.me_login) && shown(R.id.me_register));
        assertFalse(shown(R.id.me_name));

        prefs.put(Key.LOGINSTATE, "true");
        prefs.put(Key.USERNAME, "张三");
        prefs.put(Key.USERTOKEN, "tok");
        prefs.put(Key.USERID, "9");
        // Leaving for re_one and coming back to re_five is what makes the tab show the new login
        // values.
        click(R.id.re_one);
        click(R.id.re_five);
        assertTrue(shown(R.id.me_name));
        assertEquals("张三", ((TextView) main.findViewById(R.id.me_name)).getText().toString());
        assertFalse(shown(R.id.me_login) || shown(R.id.me_register));

        // Log out sets LOGINSTATE to "false", removes the token and id, starts LoginActivity and
        // returns the tab to its logged-out view.
        click(R.id.me_loginout);
        assertEquals("false", prefs.get(Key.LOGINSTATE, null));
        assertNull(prefs.get(Key.USERTOKEN, null));
        assertNull(prefs.get(Key.USERID, null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown(R.id.me_login) && !shown(R.id.me_name));
    }

    @Test
    public void menuEntries() {
        click(R.id.me_kf);
        // With the package absent, the entry shows a toast instead of starting anything.
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once the package is installed, the same entry starts an ACTION_VIEW intent with the
        // mqqwpa scheme.
        shadowOf(main.getPackageManager()).installPackage(qq);
        click(R.id.me_kf);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mqqwpa", intent.getData().getScheme());

        click(R.id.me_fk);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("type"));

        click(R.id.me_gy);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        // About reads its type as an int, while feedback gets the string "1".
        assertEquals(1, intent.getIntExtra("type", 0));

        // Frame callbacks are paused for the cache-clear check that follows.
        ShadowChoreographer.setPaused(true);
        click(R.id.me_hc);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        // The dialog is still up at 1400 ms and gone, with the toast shown, by 1500 ms, so the
        // clear ends between those two times after the tap.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("已清除缓存！", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
