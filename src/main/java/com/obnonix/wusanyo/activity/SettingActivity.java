/*
 * Shows the saved user profile read from PrefsStore and offers back and log-out actions. Log-out
 * hands a sticky "loginOut" RefreshBean to the default EventBus and closes this screen, leaving
 * listeners to act on it.
 */
package com.obnonix.wusanyo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.bean.RefreshBean;
import com.obnonix.wusanyo.utils.PrefsStore;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.setting_id)
    TextView settingId;
    @Bind(R.id.setting_name)
    TextView settingName;
    @Bind(R.id.setting_sex)
    TextView settingSex;
    @Bind(R.id.setting_phone)
    TextView settingPhone;
    @Bind(R.id.setting_time)
    TextView settingTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        showUserInfo();
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        // Each value falls back to an empty string when nothing is stored, except sex, which shows
        // 男. This runs once from onCreate, so later changes in PrefsStore show only when the
        // screen is opened again.
        titleName.setText("个人设置");
        settingId.setText(PrefsStore.getInstance().get(PrefsStore.Key.USERID, ""));
        settingName.setText(PrefsStore.getInstance().get(PrefsStore.Key.USERNAME, ""));
        settingPhone.setText(PrefsStore.getInstance().get(PrefsStore.Key.USERTEL, ""));
        settingSex.setText(PrefsStore.getInstance().get(PrefsStore.Key.USERSEX, "男"));
        settingTime.setText(PrefsStore.getInstance().get(PrefsStore.Key.LOGINTIME, ""));
    }


    /**
     * Reached through the debounced listeners set in bind, one for each id listed here.
     */
    @OnClick({R.id.title_back, R.id.me_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.me_loginout:
                // Anything listening on the default EventBus tells this event apart by the
                // "loginOut" string. It is sticky, so a listener that registers later still gets
                // it. The activity closes right after posting.
                RefreshBean refreshBean = new RefreshBean("loginOut");
                EventBus.getDefault().postSticky(refreshBean);
                finish();
                break;
        }
    }
}
