/*
 * Runs one screen for both sign-up and password reset, chosen by the "type" extra. onClick checks
 * the phone, code and password fields, then either asks for an SMS code or submits through
 * ApiClient with a numeric action id. ApiClient answers through attachListener or detachListener,
 * which close the loading dialog opened before the request and branch on that id. A sent code
 * starts a 60-second countdown on the code button, ticked by a Timer thread that posts to a
 * Handler, and a successful submit stores the phone in PrefsStore and closes the screen.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.net.ApiClient;
import com.obnonix.wusanyo.net.CallBackResult;
import com.obnonix.wusanyo.net.HttpUtil;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.utils.PrefsStore;
import com.obnonix.wusanyo.utils.ToastUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册 / 找回密码页面，页面有注册条款勾选框
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, ActivityListener {
    @Bind(R.id.register_psd)
    EditText register_pwd;
    @Bind(R.id.register_name)
    EditText register_tel;
    @Bind(R.id.register_codee)
    EditText reg_code;
    @Bind(R.id.register_getCode)
    TextView register_getCode;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.register_btn)
    Button register_btn;
    @Bind(R.id.register_xy_cb)
    CheckBox register_xy_cb;
    /**
     * Read from the "type" extra; only "3" means sign-up, so a missing extra falls to password
     * reset.
     */
    String registerType;
    //倒计时，60s
    private int countdown = 60;
    /**
     * Replaced by each startCountdown and cancelled in onDestroy so no tick outlives the screen.
     */
    private Timer timer;
    int mode = 0; // mode = 1注册短信，2忘记密码重置密码短信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        registerType = getIntent().getStringExtra("type");
        initTypeTexts();
    }

    private void initTypeTexts() {
        // Also sets mode, which requestSmsCode sends as the code type, so the SMS request matches
        // the screen shown.
        registerType = getIntent().getStringExtra("type");   // 3 注册，其余为找回密码
        if ("3".equals(registerType)) {  //注册
            title_name.setText("注册");
            register_btn.setText("注册");
            mode = 1;
        } else {
            title_name.setText("找回密码");
            register_btn.setText("找回密码");
            mode = 2;
        }
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.title_back, R.id.register_btn, R.id.register_getCode, R.id.register_xt_tv})
    @Override
    public void onClick(View v) {
        // All three fields are read on every click, even for back and the agreement link, and
        // trimmed so spaces don't count toward the length checks.
        String password = register_pwd.getText().toString().trim();
        String telNum = register_tel.getText().toString().trim();
        String codeNum = reg_code.getText().toString().trim();
        switch (v.getId()) {
            // The checks run in order and only the first failure is shown: password 6 to 16
            // characters, phone exactly 11 (length only, so any 11 characters pass), code exactly
            // 6, then the agreement box.
            case R.id.register_btn: // 点击注册按钮（或忘记密码按钮）
                // 先进行各种校验
                if (password.length() == 0 || password.length() < 6 || password.length() > 16) {
                    showToast("请输入正确的密码");
                } else if (telNum.length() != 11) {
                    showToast("请输入正确的手机号！");
                } else if (codeNum.length() != 6) {
                    showToast("请输入正确的验证码！");
                } else if (!register_xy_cb.isChecked()) {//没有勾选注册条款
                    ToastUtils.show("请先阅读并同意协议！");
                } else {
                    showLoading(RegisterActivity.this); // 请求网络前打开等待
                    if ("3".equals(registerType)) { // 注册
                        // The display name takes characters 7 to 9 of the phone, so 13812345678
                        // gives 用户567; the 11-character check keeps substring in range.
                        submitRegister("用户" + telNum.substring(7, 10), telNum, codeNum, password);
                    } else {
                        submitPasswordReset(telNum, codeNum, password);
                    }
                }
                break;
            case R.id.register_getCode:     //获取验证码
                // A code is only requested for an 11-character number; the dialog opened here is
                // closed in attachListener or detachListener.
                if (telNum.length() == 11) {
                    showLoading(RegisterActivity.this); // 请求网络前打开等待
                    requestSmsCode(telNum);
                } else {
                    showToast("请输入正确的手机号码以供注册");
                }
                break;
            case R.id.title_back:   //返回
                finish();
                break;
            case R.id.register_xt_tv:   //查看协议
                startActivity(new Intent(RegisterActivity.this, AdvOpenActivity.class).putExtra("Content", "服务协议").putExtra("type", "5").putExtra("adv_url", "http://www.service.example/app/public/pdf/ty.html"));
                break;

        }
    }

    /**
     * 获取验证码
     */
    private void requestSmsCode(String phone) {
        // mode + "" sends "1" for sign-up or "2" for reset.
        Map<String, String> params = HttpUtil.codeParams(phone, mode + "");
        // attachListener matches 10007 to recognize this reply; the submit methods use 10008 and
        // 10036 the same way.
        ApiClient.getInstance().request(
                this, params, this,
                10007,
                2, 0);
    }

    /**
     * 注册
     */
    private void submitRegister(String username, String phoneValue, String codeValue, String pwdValue) {
        Map<String, String> params = HttpUtil.registerParams(username, phoneValue, codeValue, pwdValue);
        ApiClient.getInstance().request(
                this, params, this,
                10008,
                2, 0);
    }


    /**
     * 重置密码
     */
    private void submitPasswordReset(String phone, String verify, String password) {
        Map<String, String> params = HttpUtil.forgetPwdParams(phone, verify, password);
        ApiClient.getInstance().request(
                this, params, this,
                10036,
                2, 0);
    }

    /**
     * Disabling the button first blocks new code requests while the count runs; it is enabled
     * again only when the count reaches 0.
     */
    public void startCountdown() {
        register_getCode.setEnabled(false);
        // Handler() binds to the looper of the thread that creates it, so the text and color
        // changes run there, not on the Timer thread.
        final Handler handler = new Handler() {

            public void handleMessage(Message msg) {
                if (countdown > 0) {
                    register_getCode.setText(countdown + "s后发送");
                    register_getCode.setTextColor(getResources().getColor(R.color.bg_color));
                } else {
                    register_getCode.setText("发送验证码");
                    register_getCode.setEnabled(true);
                    register_getCode.setTextColor(getResources().getColor(R.color.white));
                    countdown = 60;
                }
            }
        };

        timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                countdown--;
                // The tick that brings the count to 0 ends the timer and its thread before it
                // sends the message that re-enables the button and resets the count.
                if (countdown == 0) {
                    timer.cancel();
                }
                handler.sendEmptyMessage(0);
            }
        };

        // Runs at once, then every second: the first tick shows 59s, and the 60th brings countdown
        // to 0, which restores the label, re-enables the button and sets countdown back to 60 for
        // the next request.
        timer.schedule(task, 0, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * A reply with any other action id only closes the loading dialog.
     */
    @Override
    public void attachListener(CallBackResult data) {
        //关闭等待
        hideLoading();
        if (data.requestAction == 10007) { // 发送验证码请求
            if (data.success) {//请求成功
                showToast("发送成功");
                startCountdown();
            } else {
                showToast(data.errInfo);
            }
        } else if (data.requestAction == 10008) { // 注册请求
            if (data.success) {
                showToast("注册成功,去登录");
                // Both values are read from the phone field when the reply arrives; the name uses
                // characters 7 to 10, so 13812345678 is stored as 用户 5678.
                PrefsStore.getInstance().put(PrefsStore.Key.USERNAME, "用户 " + register_tel.getText().toString().trim().substring(7, 11));
                PrefsStore.getInstance().put(PrefsStore.Key.USERTEL, register_tel.getText().toString().trim());
                finish();
            } else {
                showToast(data.errInfo);
            }
        } else if (data.requestAction == 10036) { // 忘记密码请求
            if (data.success) {
                showToast("重置成功,请重新登录");
                // A reset stores only the phone and leaves any saved name as it was.
                PrefsStore.getInstance().put(PrefsStore.Key.USERTEL, register_tel.getText().toString().trim());
                finish();
            } else {
                showToast(data.errInfo);
            }
        }
    }

    /**
     * Closes the loading dialog and shows the same network message whatever the action id.
     */
    @Override
    public void detachListener(CallBackResult data) {
        //关闭等待
        hideLoading();
        showToast("网络好像有点问题，请检查！");
    }
}
