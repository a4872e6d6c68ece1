/*
 * Tests RegisterActivity for type "3" (register) and type "4" (reset) against a FakeServer. open()
 * rebuilds the activity, fills in the password, phone and code, and sets the agreement box;
 * click() presses a view, steps once and returns the latest toast. submit() runs the success path
 * for one action and checks the saved phone and the posted form. setUp clears only USERNAME and
 * USERTEL, the two keys these tests read.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import static com.obnonix.wusanyo.utils.PrefsStore.Key.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register and password reset. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private FakeServer server;
    private RegisterActivity activity;
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        server = new FakeServer().start();
        prefs = PrefsStore.getInstance();
        prefs.remove(USERNAME);
        prefs.remove(USERTEL);
    }

    @After
    public void tearDown() throws Exception {
        Waits.step();
        server.stop();
    }

    private void open(String type, String password, String phone, String code, boolean agreed) {
        activity = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("type", type)).setup().get();
        type(R.id.register_psd, password);
        type(R.id.register_name, phone);
        type(R.id.register_codee, code);
        ((CheckBox) activity.findViewById(R.id.register_xy_cb)).setChecked(agreed);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String click(int id) throws Exception {
        activity.findViewById(id).performClick();
        Waits.step();
        return ShadowToast.getTextOfLatestToast();
    }

    private void submit(String type, String action) throws Exception {
        server.answer(action, "{\"code\":200}");
        // These fields pass every check: a seven-character password, an 11-digit phone, a
        // six-digit code and a ticked agreement box.
        open(type, "secret1", "13800001234", "123456", true);
        click(R.id.register_btn);
        Waits.until(activity::isFinishing);
        assertEquals("13800001234", prefs.get(USERTEL, null));
        String form = server.last(action).getBody().readUtf8();
        assertTrue(form, form.contains("phone=13800001234") && form.contains("code=123456") && form.contains("pwd=secret1"));
    }

    @Test
    public void checksInOrderAndAgreementLink() throws Exception {
        // Every field starts out failing, and each following step corrects one field, so the
        // toasts show the check order: password, phone, code, agreement.
        open("3", "12345", "", "", false);
        assertEquals("请输入正确的密码", click(R.id.register_btn));
        type(R.id.register_psd, "secret1");
        assertEquals("请输入正确的手机号！", click(R.id.register_btn));
        // The get-code button has its own phone check, with a different message from the one on
        // submit.
        assertEquals("请输入正确的手机号码以供注册", click(R.id.register_getCode));
        type(R.id.register_name, "13800001234");
        assertEquals("请输入正确的验证码！", click(R.id.register_btn));
        type(R.id.register_codee, "123456");
        assertEquals("请先阅读并同意协议！", click(R.id.register_btn));
        // None of the failed checks reached the server.
        assertTrue(server.requests.isEmpty());
        click(R.id.register_xt_tv);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvOpenActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("服务协议", page.getStringExtra("Content"));
    }

    @Test
    public void codeRequestStartsCountdown() throws Exception {
        server.answer("api/user/getyzm", "{\"code\":200}");
        open("3", "", "13800001234", "", false);
        TextView button = activity.findViewById(R.id.register_getCode);
        button.performClick();
        Waits.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code request made from the register screen is expected to carry mode=1.
        assertTrue(server.last("service-b.example/api/user/getyzm").getBody().readUtf8().contains("mode=1"));
        assertFalse(button.isEnabled());
        // The countdown label appears only after the looper runs, and the first value shown is
        // expected to be 59 s.
        Waits.until(() -> button.getText().toString().endsWith("s后发送"));
        assertEquals("59s后发送", button.getText().toString());
    }

    @Test
    public void registerStoresUser() throws Exception {
        submit("3", "api/user/register");
        // Register is expected to store a user name that ends in the last four digits of the
        // phone, 1234 here.
        assertEquals("用户 1234", prefs.get(USERNAME, null));
    }

    @Test
    public void resetPostsForgetPwd() throws Exception {
        // Reset posts the same form to forgetpwd and is checked only through submit.
        submit("4", "api/user/forgetpwd");
    }
}
