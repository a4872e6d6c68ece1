/*
 * Shows the user's sign-in state, either a stored user name or login and register buttons, plus
 * entries for support chat, feedback, cache clearing, about and sign-out. The state is the
 * LOGINSTATE string in PrefsStore, which onResume() reads and updateLoginState() draws, with
 * needsRefresh forcing a redraw. Sign-out starts either from the me_loginout button or from a
 * sticky RefreshBean on EventBus, and both routes end in logout(). All seven bound views report
 * clicks to onViewClicked(View), which dispatches on the view id.
 */
package com.obnonix.wusanyo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.activity.AboutActivity;
import com.obnonix.wusanyo.activity.FeedBackActivity;
import com.obnonix.wusanyo.activity.LoginActivity;
import com.obnonix.wusanyo.activity.RegisterActivity;
import com.obnonix.wusanyo.base.BaseFragment;
import com.obnonix.wusanyo.bean.RefreshBean;
import com.obnonix.wusanyo.utils.NetworkUtils;
import com.obnonix.wusanyo.utils.PrefsStore;
import com.obnonix.wusanyo.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiveFragment extends BaseFragment {
    @Bind(R.id.me_name)
    TextView me_name;
    @Bind(R.id.me_login)
    TextView meLogin;
    @Bind(R.id.me_register)
    TextView meRegister;
    /**
     * Only the exact string "true" counts as signed in. "false", the "" default for a missing key,
     * or any other value shows the signed-out views.
     */
    String loginState;
    private Context context;
    /**
     * Starts true so the first pass through onResume() always sets the views. logout() sets it again so
     * the signed-out state is redrawn.
     */
    boolean needsRefresh = true;

    @Override
    protected void initData() {
        // Paired with the bus call in onDestroy(). Keep the two together if either moves. initData
        // runs again each time the tab's view is made, so a second register is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_me, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loginState = PrefsStore.getInstance().get(PrefsStore.Key.LOGINSTATE, "");
        // The signed-in state is redrawn on every resume, so a changed name shows, but the
        // signed-out state is redrawn only when forced. Example: the first resume with "" redraws
        // because needsRefresh is true, a later resume with "" changes nothing, and after logout()
        // the next resume redraws again.
        if (needsRefresh || "true".equals(loginState)) {
            updateLoginState();
        }
        // Cleared after each resume, so a forced redraw happens once per logout().
        needsRefresh = false;
    }

    private void updateLoginState() {
        if ("true".equals(loginState)) {
            me_name.setText(PrefsStore.getInstance().get(PrefsStore.Key.USERNAME, ""));
            me_name.setVisibility(View.VISIBLE);
            meLogin.setVisibility(View.GONE);
            meRegister.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE, so the name keeps its space in the layout while signed
            // out.
            me_name.setVisibility(View.INVISIBLE);
            meLogin.setVisibility(View.VISIBLE);
            meRegister.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is set first so the next onResume() redraws. The state becomes "false" before the login
     * screen opens, and the token, id and both counters are then removed.
     */
    private void logout() {
        needsRefresh = true;
        PrefsStore.getInstance().put(PrefsStore.Key.LOGINSTATE, "false");
        startActivity(new Intent(getActivity(), LoginActivity.class));
        me_name.setVisibility(View.INVISIBLE);
        meLogin.setVisibility(View.VISIBLE);
        meRegister.setVisibility(View.VISIBLE);
        PrefsStore.getInstance().remove(PrefsStore.Key.USERTOKEN);
        PrefsStore.getInstance().remove(PrefsStore.Key.USERID);
        PrefsStore.getInstance().remove(PrefsStore.Key.SCNUM);
        PrefsStore.getInstance().remove(PrefsStore.Key.FBNUM);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RefreshBean refreshBean) {
        // Only the "loginOut" source logs out; other sources are ignored. ThreadMode.MAIN matters
        // because logout() touches views. The sticky event is removed so it logs out only once.
        if ("loginOut".equals(refreshBean.getSource())) {
            EventBus.getDefault().removeStickyEvent(refreshBean);
            logout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            if (msg.what == 1) {
                ToastUtils.show(getActivity(), "已是最新版本！");
            } else if (msg.what == 2) {
                ToastUtils.show(getActivity(), "已清除缓存！");
            }
        }
    };

    @OnClick({R.id.me_kf, R.id.me_fk, R.id.me_hc, R.id.me_gy, R.id.me_login, R.id.me_register, R.id.me_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_login:
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.me_register:
                startActivity(new Intent(context, RegisterActivity.class).putExtra("type", "3"));
                break;
            case R.id.me_kf:
                // The chat deep link opens only when NetworkUtils.isQQInstalled(context) returns
                // true. Otherwise a short toast is shown and no intent is started.
                if (NetworkUtils.isQQInstalled(context)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
                } else {
                    Toast.makeText(context, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.me_fk:
                startActivity(new Intent(context, FeedBackActivity.class).putExtra("type", "1"));
                break;
            case R.id.me_hc:
                clearCache(getActivity());
                // The toast is scheduled 1500 ms after clearCache() returns, and what code 2
                // selects its text in messageHandler.
                messageHandler.sendEmptyMessageDelayed(2, 1500);
                break;
            case R.id.me_gy:
                // This screen gets "type" as an int, while the register and feedback screens get
                // Strings, so each receiver must read it with the matching getter.
                startActivity(new Intent(getActivity(), AboutActivity.class).putExtra("type", 1));
                break;
            case R.id.me_loginout:
                // Takes the same path as the sticky "loginOut" event, so both routes clear the
                // same keys.
                logout();
                break;
        }
    }
}
