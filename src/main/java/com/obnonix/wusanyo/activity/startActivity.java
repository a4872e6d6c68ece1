/*
 * Runs the splash launch sequence. onCreate starts a background-config request and a one-second
 * countdown, and the replies drive everything after that. A failed reply is routed by its action
 * code to the next source, while a successful one fills appState, advUrl, alternateUrl and
 * shareContent and calls navigateNext. The countdown handler and the loaders share isLoad and
 * time, and navigateNext removes pending ticks before it picks a screen.
 */
package com.obnonix.wusanyo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.base.AppConfig;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.net.ApiClient;
import com.obnonix.wusanyo.net.CallBackResult;
import com.obnonix.wusanyo.net.HttpUtil;
import com.obnonix.wusanyo.utils.NetworkUtils;
import com.obnonix.wusanyo.utils.PrefsStore;
import com.obnonix.wusanyo.utils.ToastUtils;

import java.util.Map;

/**
 * Splash screen. It loads the launch config from up to three sources in turn, then either opens
 * MainActivity or hands URLs to AdvOpenActivity. While it waits it shows a skip countdown.
 */
public class startActivity extends BaseActivity implements ActivityListener {
    @Bind(R.id.start_tv)
    TextView start_tv;
    //启动状态：1 进入主页，0 或 2 打开网页
    private int appState = 3;
    //广告网址
    String advUrl;

    //备用网址
    String alternateUrl;

    //分享内容
    String shareContent;
    String cloudFunctionName;
    String backgroundFunctionName;
    //加载信息成功与否
    private boolean isLoad = false;
    /**
     * Message code for countdown ticks; navigateNext and onDestroy remove pending ticks by this
     * code, so every tick must be sent with it.
     */
    private final int countdownTick = 1;
    /**
     * Seconds shown on the skip label, counted from 5 to 0: ticks at 1 s to 5 s show 4, 3, 2, 1,
     * 0, and the tick at 6 s first reaches the isLoad check.
     */
    private int time = 5;
    private CountdownHandler countdownHandler = null;

    /**
     * Created in onCreate on the main thread, so the no-argument Handler constructor ties it to
     * that Looper and ticks can update start_tv directly.
     */
    @SuppressLint("HandlerLeak")
    private class CountdownHandler extends Handler {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //倒计时结束后，若配置已加载则跳转，否则继续等待
            if (msg.what == countdownTick) {
                if (time != 0) {
                    time--;
                    start_tv.setText("跳过 " + time + " s");
                    // The handler stays non-null once onCreate has set it, so the tick chain stops
                    // only through removeMessages in navigateNext or onDestroy.
                    if (countdownHandler != null) {
                        countdownHandler.sendEmptyMessageDelayed(countdownTick, 1000);
                    }
                } else {
                    // While isLoad is false, because replies are pending or all three sources
                    // failed, the tick re-arms every second and the label stays at 0 s.
                    if (isLoad) {
                        navigateNext();
                    } else {
                        if (countdownHandler != null) {
                            countdownHandler.sendEmptyMessageDelayed(countdownTick, 1000);
                        }
                    }
                }
            }
        }
    }


    //通过云函数
    private void fetchCloudConfig() {
        // Last fallback, reached only from detachListener after the manage request fails; its
        // reply uses the keys state, url1, url2 and share instead of the manage_app_ keys.
        AsyncCustomEndpoints ace = new AsyncCustomEndpoints();
        ace.callEndpoint(cloudFunctionName, null, new CloudCodeListener() {
            @Override
            public void done(Object jsonObject, BmobException e) {
                if (e == null) {
                    isLoad = true;
                    JSONObject json = JSON.parseObject(jsonObject.toString());
                    // getInteger gives null when state is absent, and unboxing that into the int
                    // appState throws a NullPointerException.
                    appState = json.getInteger("state");
                    advUrl = json.getString("url1");
                    alternateUrl = json.getString("url2");
                    shareContent = json.getString("share");
                    navigateNext();
                    start_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateNext();
                        }
                    });
                } else {
                    ToastUtils.show(getApplicationContext(), "网络好像有点问题,请检查！");
                }
            }
        });
    }

    /*
      请求manage配置
    */
    private void requestManageConfig() {
        Map<String, String> param = HttpUtil.appIdParams("YOUR_MANAGE_APP_ID");
        ApiClient.getInstance().request(this, param, this, 10011, 3, 1);
    }

    /*
     请求background配置
   */
    private void requestBackgroundConfig() {
        Map<String, String> param = HttpUtil.appIdParams(backgroundFunctionName);
        ApiClient.getInstance().request(this, param, this, 10010, 1, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the task already holds other activities and this launch came from a launcher MAIN
        // intent, the screen closes at once instead of restarting the splash flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.start);
        ButterKnife.bind(this);
        start_tv.setText("跳过 " + time + " s");
        Bmob.initialize(this, AppConfig.apiKey);
        cloudFunctionName = NetworkUtils.getMetaData(getApplicationContext(), "CLOUD_FUNCTION");
        backgroundFunctionName = NetworkUtils.getMetaData(getApplicationContext(), "BACKGROUND_FUNCTION");
        requestBackgroundConfig();
        countdownHandler = new CountdownHandler();
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessageDelayed(countdownTick, 1000);
        }
    }

    @Override
    public void attachListener(CallBackResult callBackResult) {
        //背景配置文件，管理配置文件
        if ((callBackResult.requestAction == 10010 || callBackResult.requestAction == 10011) && callBackResult.success) {
            // Replies to 10010 and 10011 share one format. Integer.parseInt throws
            // NumberFormatException when manage_app_state is missing or not numeric, before isLoad
            // is set.
            JSONObject json = JSON.parseObject(callBackResult.data.toString());
            appState = Integer.parseInt(json.getString("manage_app_state"));
            isLoad = true;
            advUrl = json.getString("manage_app_url1");
            alternateUrl = json.getString("manage_app_url2");
            shareContent = json.getString("manage_app_share");
            navigateNext();
            start_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateNext();
                }
            });
        }
    }

    @Override
    public void detachListener(CallBackResult callBackResult) {
        //背景配置文件未请求到，请求管理配置
        if (callBackResult.requestAction == 10010) {
            // Each failure moves one step down the chain; failures with any other action code are
            // ignored.
            requestManageConfig();
        } else if (callBackResult.requestAction == 10011) {
            //管理配置文件未请求到，尝试通过云函数获取配置
            fetchCloudConfig();
        }
    }

    //请求到结果后进行页面的相关跳转
    private void navigateNext() {
        if (countdownHandler != null) {
            countdownHandler.removeMessages(countdownTick);
        }
        // Once the user has left, or a screen has already been opened, nothing more is started.
        if (isFinishing()) {
            return;
        }
        // appState starts at 3 and only a loaded config replaces it; a value other than 0, 1 or 2
        // opens nothing and the screen just finishes below.
        if (appState == 1) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (appState == 0 || appState == 2) {
            //启动网页前保存备用网址
            PrefsStore.getInstance().put(PrefsStore.Key.ALTERNATEURL, alternateUrl);
            // alternateUrl goes to PrefsStore rather than into the intent; only advUrl and
            // shareContent travel as extras.
            Intent intent = new Intent(this, AdvOpenActivity.class);
            intent.putExtra("adv_url", advUrl);
            intent.putExtra("shareContent", shareContent);
            startActivity(intent);
        }
        // Finishing for every appState makes later navigateNext calls stop at the isFinishing
        // check.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A user who leaves during the countdown ends it, so no tick keeps this screen alive.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(countdownTick);
        }
    }
}
