/*
 * System-messages screen with a title and a refresh layout. Pull-to-refresh and load-more only end
 * their animations after 2000 ms, without loading any data. The back view finishes the activity.
 * initViews has to run after the views are bound in onCreate.
 */
package com.obnonix.wusanyo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.base.BaseActivity;

public class MessageActivity extends BaseActivity  implements View.OnClickListener {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.message_refresh)
    SmartRefreshLayout message_refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        title_name.setText("系统消息");

        message_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The argument is a delay in milliseconds before the refresh state closes.
                // Load-more below uses the same pattern.
                message_refresh.finishRefresh(2000);
            }
        });
        message_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                message_refresh.finishLoadmore(2000);
            }
        });
    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View v) {
        // Only title_back is routed here, and that check keeps any other caller from closing the
        // screen.
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }
}
