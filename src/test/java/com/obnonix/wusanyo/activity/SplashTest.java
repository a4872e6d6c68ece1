/*
 * Tests startActivity, the splash screen, which looks for its config in up to three places: a POST
 * to service-a, then service-c when service-a has no answer, then the result stored under CLOUD.
 * The config's state picks the next screen: "1" opens MainActivity, and "0" opens AdvOpenActivity
 * with url1 while saving url2 as ALTERNATEURL. Each test gets a new FakeServer, and tearDown stops
 * it and clears the CLOUD result so stubs do not carry over. Other tests cover the countdown
 * label, a back press before any answer, and a launcher relaunch when the splash is not the task
 * root.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.widget.TextView;

import cn.bmob.v3.AsyncCustomEndpoints;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.Waits;
import com.obnonix.wusanyo.utils.PrefsStore;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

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
import static org.robolectric.Shadows.shadowOf;

/** The splash screen's config sources, countdown and relaunch. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Key for AsyncCustomEndpoints.putResult; tearDown puts null under it after every test.
     */
    private static final String CLOUD = "YOUR_CLOUD_FUNCTION";
    private FakeServer server;

    @Before
    public void setUp() throws Exception {
        server = new FakeServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AsyncCustomEndpoints.putResult(CLOUD, null);
    }

    private static String config(String state) {
        return "{\"code\":200,\"data\":{\"manage_app_state\":\"" + state + "\",\"manage_app_url1\":\"http://ad.example/1\","
                + "\"manage_app_url2\":\"http://ad.example/2\",\"manage_app_share\":\"s\"}}";
    }

    /**
     * Waits until the splash has started something, requires that the splash is finishing, and
     * then pops that intent, so a later getNextStartedActivity on the same splash returns null.
     */
    private static Intent opened(startActivity splash) throws Exception {
        Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void backgroundConfigOpensMain() throws Exception {
        // Only service-a is given an answer, so the first source decides.
        server.answer("www.service-a.example/index.php/Admin/interface/get", config("1"));
        startActivity splash = Robolectric.buildActivity(startActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), opened(splash).getComponent().getClassName());
        RecordedRequest request = server.last("www.service-a.example");
        assertEquals("POST", request.getMethod());
        // The body is form-encoded with a single appid field.
        assertEquals("appid=YOUR_BACKGROUND_APP_ID", request.getBody().readUtf8());
    }

    @Test
    public void manageConfigOpensAdvertAfterBackgroundFails() throws Exception {
        // ALTERNATEURL is cleared first so the later assert shows this run stored it.
        PrefsStore.getInstance().remove(PrefsStore.Key.ALTERNATEURL);
        server.answer("service-c.example/index.php/Admin/interface/get", config("0"));
        startActivity splash = Robolectric.buildActivity(startActivity.class).setup().get();
        Intent next = opened(splash);
        assertEquals(AdvOpenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://ad.example/1", next.getStringExtra("adv_url"));
        assertEquals("http://ad.example/2", PrefsStore.getInstance().get(PrefsStore.Key.ALTERNATEURL, null));
        // service-a was still asked first; it has no answer here, so the splash fell through to
        // service-c.
        assertNotNull(server.last("www.service-a.example"));
        assertEquals("appid=YOUR_MANAGE_APP_ID", server.last("service-c.example").getBody().readUtf8());
    }

    @Test
    public void cloudConfigOpensMainAfterBothFail() throws Exception {
        // Neither server is given an answer, so the stored cloud result is the only config, and
        // state 1 leads to MainActivity.
        AsyncCustomEndpoints.putResult(CLOUD, "{\"state\":1,\"url1\":\"u1\",\"url2\":\"u2\",\"share\":\"s\"}");
        startActivity splash = Robolectric.buildActivity(startActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), opened(splash).getComponent().getClassName());
        // Shows that service-c was tried before the cloud result was used.
        assertNotNull(server.last("service-c.example"));
    }

    @Test
    public void withoutConfigCountdownEndsAndTapDoesNotSkip() throws Exception {
        // No source answers in this test: the error toast appears, the label starts at "跳过 5 s",
        // and after the countdown a tap on it neither finishes the splash nor starts anything.
        startActivity splash = Robolectric.buildActivity(startActivity.class).setup().get();
        TextView countdown = splash.findViewById(R.id.start_tv);
        assertEquals("跳过 5 s", countdown.getText().toString());
        Waits.until(() -> "网络好像有点问题,请检查！".equals(ShadowToast.getTextOfLatestToast()));
        // Six simulated seconds cover the whole countdown, from 5 down to 0.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        countdown.performClick();
        assertEquals("跳过 0 s", countdown.getText().toString());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backDuringCountdownOpensNothing() throws Exception {
        server.answer("www.service-a.example/index.php/Admin/interface/get", config("1"));
        // Only create() runs, and back is pressed and the activity destroyed before any answer
        // arrives.
        ActivityController<startActivity> controller = Robolectric.buildActivity(startActivity.class).create();
        startActivity splash = controller.get();
        splash.onBackPressed();
        controller.destroy();
        // After three simulated seconds the label still reads 5, so destroying the splash stopped
        // the countdown.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("跳过 5 s", ((TextView) splash.findViewById(R.id.start_tv)).getText().toString());
        // The request to service-a is still sent; the extra steps give its reply time to be
        // handled, and the null intent shows the reply is ignored after destroy.
        Waits.until(() -> server.last("www.service-a.example") != null);
        for (int i = 0; i < 20; i++) {
            Waits.step();
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void relaunchOnRunningTaskFinishes() {
        // A launcher intent on an activity that is not the task root makes the splash finish
        // inside onCreate, and the empty request list shows no config was fetched.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<startActivity> controller = Robolectric.buildActivity(startActivity.class, launch);
        shadowOf(controller.get()).setIsTaskRoot(false);
        assertTrue(controller.create().get().isFinishing());
        assertTrue(server.requests.isEmpty());
    }
}
