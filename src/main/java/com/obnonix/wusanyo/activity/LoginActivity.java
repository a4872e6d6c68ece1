/*
 * Login screen that checks the typed user name and password, sends a login request through
 * ApiClient and handles the reply in attachListener, keyed by request code 10009. On success it
 * copies the user's profile from the reply into PrefsStore, posts a RefreshBean event and closes
 * itself. QQ login goes through ShareSDK instead, and on completion it stores only the QQ user
 * name and the login flag. The register and forgot-password buttons both open RegisterActivity and
 * differ only in the "type" extra they send. Views are bound in onCreate, and that has to happen
 * before initUnderlineText or any click.
 */
package com.obnonix.wusanyo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.net.ApiClient;
import com.obnonix.wusanyo.net.CallBackResult;
import com.obnonix.wusanyo.net.HttpUtil;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.bean.RefreshBean;
import com.obnonix.wusanyo.utils.PrefsStore;
import com.obnonix.wusanyo.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, ActivityListener {
    @Bind(R.id.login_name)
    EditText login_name;
    @Bind(R.id.login_password)
    EditText login_password;
    @Bind(R.id.dl_mm)
    ImageView dl_mm;
    @Bind(R.id.login_forgetBtn) TextView loginForgetBtn;
    @Bind(R.id.login_registerBtn) TextView loginRegisterBtn;
    private boolean loggingIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_new);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it writes to loginForgetBtn and loginRegisterBtn.
        initUnderlineText();
    }

    private void initUnderlineText() {
        // The underline covers the whole literal, from 0 to its length, which here is 0..4.
        // EXCLUSIVE_INCLUSIVE makes text inserted at the end join the span.
        SpannableString forgetText = new SpannableString("忘记密码");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        forgetText.setSpan(underlineSpan, 0, forgetText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        loginForgetBtn.setText(forgetText);

        SpannableString registerText = new SpannableString("用户注册");
        registerText.setSpan(underlineSpan, 0, registerText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        loginRegisterBtn.setText(registerText);
    }

    @OnClick({R.id.login_loginBtn, R.id.login_registerBtn, R.id.login_forgetBtn, R.id.login_or_register_back,R.id.qq_login})
    @Override
    public void onClick(View v) {
        // Both fields are read on every click, including back. Trimming means a name made only of
        // spaces counts as empty.
        String mUserCode = login_name.getText().toString().trim();
        String mPassword = login_password.getText().toString().trim();
        switch (v.getId()) {
            case R.id.login_or_register_back:
                finish();
                break;
            case R.id.login_loginBtn:
                if (mUserCode.length() == 0) {
                    showToast("请输入正确的用户名");
                    break;
                }
                // The trimmed password must be 6 to 16 characters long. For example, "abc12" (5)
                // fails and "abc123" (6) passes.
                if (mPassword.length() == 0 || mPassword.length() < 6 || mPassword.length() > 16) {
                    showToast("请输入正确的密码");
                    break;
                }
                // The loading indicator shown here is hidden when the 10009 reply comes back or
                // the request fails.
                showLoading(LoginActivity.this);
                doLogin(mUserCode, mPassword);
                break;
            case R.id.qq_login:
                authorizeQq();
                break;
            // Register sends type "3" and forgot-password sends type "4" to the same activity.
            case R.id.login_registerBtn: {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            }
            case R.id.login_forgetBtn: {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    private void authorizeQq() {
        // removeAccount(true) drops any stored QQ authorization, so each tap asks again. The
        // result comes back through onComplete, onError or onCancel on this activity.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);
        qq.SSOSetting(false);
        qq.setPlatformActionListener(this);
        qq.authorize();

    }


    private void doLogin(String userCode, String password) {
            Map<String, String> params = HttpUtil.loginParams(userCode, password);
            // 10009 is the login request code, matched in attachListener
            ApiClient.getInstance().request(this, params, this, 10009, 2, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    //接口回调处理
    @Override
    public void attachListener(CallBackResult callBackResult) {
        // Only request code 10009 is handled; any other code falls through without effect. Both
        // branches hide the loading indicator first.
        int requestAction = callBackResult.requestAction;
        switch (requestAction) {
            case 10009:
                  if (callBackResult.success) {
                        hideLoading();
                        ToastUtils.show("登录成功");
                        Object data = callBackResult.data;
                        // The reply data is turned to a string and parsed as a JSON object, and
                        // its fields are stored below.
                        JSONObject jsonObject = JSON.parseObject(data.toString());
                      PrefsStore.getInstance().put(PrefsStore.Key.USERNAME,jsonObject.getString("name"));
                      PrefsStore.getInstance().put(PrefsStore.Key.LOGINSTATE,"true");
                      PrefsStore.getInstance().put(PrefsStore.Key.USERTOKEN,jsonObject.getString("token"));
                      PrefsStore.getInstance().put(PrefsStore.Key.USERTEL,jsonObject.getString("phone"));
                      // getIntValue returns 0 when "id" is missing, so the stored value would then
                      // be "0"; the other fields are stored as strings.
                      PrefsStore.getInstance().put(PrefsStore.Key.USERID,jsonObject.getIntValue("id")+"");
                      PrefsStore.getInstance().put(PrefsStore.Key.USERSEX,jsonObject.getString("sex"));
                      PrefsStore.getInstance().put(PrefsStore.Key.LOGINTIME,jsonObject.getString("logo_time"));
                        // The event is posted before finish, so subscribers can refresh with the
                        // new login state.
                        EventBus.getDefault().post(new RefreshBean("RefreshClass"));
                        finish();
                    }else {
                        // On failure the server's errInfo is shown, and the screen stays open so
                        // the user can try again.
                        hideLoading();
                        showToast(callBackResult.errInfo);
                    }
                break;
        }
    }

    @Override
    public void detachListener(CallBackResult errorBean) {
        // Called when the request itself fails rather than returning a result, so a generic
        // network message is shown.
        hideLoading();
        showToast("网络好像有点问题，请检查！");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only the user name from the platform's local record is kept; unlike the 10009 path, no
        // token or id is stored.
        PlatformDb platformDb = platform.getDb();
        String userName = platformDb.getUserName();
        PrefsStore.getInstance().put(PrefsStore.Key.USERNAME,userName);
        PrefsStore.getInstance().put(PrefsStore.Key.LOGINSTATE,"true");
        finish();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        showToast("授权失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        showToast("授权取消");
    }
}
