/*
 * Tests LoginActivity: phone-and-password login against a FakeServer, input checks that stop
 * before any request, QQ login through ShareSDK, and the register and reset links. setUp removes
 * every PrefsStore key first, so stored values read after a login come only from the current test.
 * tearDown clears the QQ device account, steps once and stops the server.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.widget.EditText;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.Waits;
import com.obnonix.wusanyo.utils.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import static com.obnonix.wusanyo.utils.PrefsStore.Key.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private FakeServer server;
    private LoginActivity activity;
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        server = new FakeServer().start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        prefs = PrefsStore.getInstance();
        for (PrefsStore.Key key : PrefsStore.Key.values()) {
            prefs.remove(key);
        }
    }

    @After
    public void tearDown() throws Exception {
        // Clears the QQ account that qqAuthorization sets, so the next test starts with no
        // account.
        ShareSDK.setDeviceAccount(QQ.NAME, null);
        Waits.step();
        server.stop();
    }

    private void login(String name, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.login_name)).setText(name);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_loginBtn).performClick();
        // Steps once after the click so that checks without a wait still see the main-thread work
        // the click queued.
        Waits.step();
    }

    private void waitToast(String text) throws Exception {
        Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginStoresSessionAndCloses() throws Exception {
        server.answer("service-b.example/api/user/login", "{\"code\":200,\"data\":{\"name\":\"n\",\"token\":\"t\","
                + "\"phone\":\"13800001234\",\"id\":42,\"sex\":\"男\",\"logo_time\":\"x\"}}");
        login("13800001234", "secret1");
        Waits.until(activity::isFinishing);
        String form = server.last("api/user/login").getBody().readUtf8();
        // type= is only checked for presence; its value can be anything.
        assertTrue(form, form.contains("phone=13800001234") && form.contains("pwd=secret1") && form.contains("type="));
        String[] stored = {prefs.get(USERNAME, null), prefs.get(LOGINSTATE, null), prefs.get(USERTOKEN, null),
                prefs.get(USERTEL, null), prefs.get(USERID, null), prefs.get(USERSEX, null), prefs.get(LOGINTIME, null)};
        // The expected order follows the keys read above: name, login state, token, phone, id (42
        // stored as "42"), sex and login time.
        assertArrayEquals(new String[]{"n", "true", "t", "13800001234", "42", "男", "x"}, stored);
    }

    @Test
    public void badInputOrReplyShowsMessage() throws Exception {
        login("", "secret1");
        assertEquals("请输入正确的用户名", ShadowToast.getTextOfLatestToast());
        login("13800001234", "12345");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        // The empty name and the five-character password are each rejected before any request, so
        // the server log stays empty.
        assertTrue(server.requests.isEmpty());
        // No answer is set yet, so this attempt fails at the network level; it must show the
        // network toast and close the loading dialog.
        login("13800001234", "secret1");
        waitToast("网络好像有点问题，请检查！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A code 400 reply is expected to show its msg as the toast, and the activity stays open.
        server.answer("api/user/login", "{\"code\":400,\"msg\":\"账号或密码错误\"}");
        login("13800001234", "secret1");
        waitToast("账号或密码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void qqAuthorization() throws Exception {
        activity.findViewById(R.id.qq_login).performClick();
        // With no QQ account set, authorization is expected to fail with a toast.
        waitToast("授权失败");
        ShareSDK.setDeviceAccount(QQ.NAME, "qq用户");
        activity.findViewById(R.id.qq_login).performClick();
        Waits.until(activity::isFinishing);
        // The QQ account name becomes the stored user name.
        assertEquals("qq用户", prefs.get(USERNAME, null));
        assertEquals("true", prefs.get(LOGINSTATE, null));
    }

    @Test
    public void linksOpenRegisterAndReset() throws Exception {
        activity.findViewById(R.id.login_registerBtn).performClick();
        Intent register = shadowOf(activity).getNextStartedActivity();
        // Stepping between the clicks lets the first click's work finish before the second click.
        Waits.step();
        activity.findViewById(R.id.login_forgetBtn).performClick();
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The register link passes type 3 and the forgot link passes type 4 to the same
        // RegisterActivity.
        assertEquals("3", register.getStringExtra("type"));
        assertEquals(RegisterActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("4", reset.getStringExtra("type"));
    }
}
