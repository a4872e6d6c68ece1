/*
 * Collects free-text feedback and shows a timed submission; no request is sent in this code. On
 * submit the text is trimmed, and if it is non-empty a loading indicator appears. A Handler
 * message posted 2000 ms later hides the indicator, shows a success toast and clears the input.
 * The "type" extra only chooses which prompt the user sees for empty input.
 */
package com.obnonix.wusanyo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.base.BaseActivity;

/**
 * @ClassName FeedBackActivity
 * @Description 反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.feedback_btn)
    Button feedback_btn;
    @Bind(R.id.feedback_edit)
    EditText feedback_edit;
    @Bind(R.id.title_name)
    TextView title_name;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        ButterKnife.bind(this);
        // type can be null when the extra is missing, and null takes the non-"1" branch in
        // onClick.
        type = getIntent().getStringExtra("type");
        initViews();
    }

    private void initViews() {
        feedback_edit.setHint("请输入反馈内容...");
        feedback_btn.setText("提交");
        title_name.setText("问题反馈");
    }

    @Override
    @OnClick({R.id.title_back, R.id.feedback_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.feedback_btn:
                // Trimming makes whitespace-only input have length 0, so it gets the empty-input
                // prompt.
                String string = feedback_edit.getText().toString().trim();
                if ("1".equals(type)) {
                    if (string.length() == 0) {
                        showToast("请输入您要反馈的内容");
                    } else {
                        showLoading(this);
                        // handleMessage never reads the what value 1, so every queued message runs
                        // the success path. Each submit tap queues one message.
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                } else {
                    if (string.length() == 0) {
                        showToast("请输入您要发布的内容");
                    } else {
                        showLoading(this);
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * This Handler is built with the no-argument constructor during field initialization. It
     * therefore posts to the Looper of the thread that creates the activity, so handleMessage can
     * touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            showToast("提交成功！");
            feedback_edit.setText("");
        }
    };

}
