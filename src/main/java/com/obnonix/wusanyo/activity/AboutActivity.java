/*
 * Shows either the app's About page or a Contact Us page, chosen by the int extra "type". onCreate
 * inflates the layout and binds the views, then setupContent sets the title and switches which
 * content blocks are visible. The title-bar back button finishes the activity.
 */
package com.obnonix.wusanyo.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the launching intent. 1 selects About; any other value selects Contact Us,
     * including the default 0 when the extra is absent.
     */
    int type;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tx_content)
    TextView txContent;
    @Bind(R.id.sy_content)
    TextView syContent;
    @Bind(R.id.lxwm)
    ScrollView lxwm;
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.about_ll1)
    LinearLayout aboutLl1;
    @Bind(R.id.title_name)
    TextView title_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // Binding must come after setContentView because the views are found in the inflated
        // layout, and setupContent relies on these fields being set.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        setupContent();
    }

    private void setupContent() {

        if (type == 1) {
            title_name.setText("关于");
            version.setText("Version: " + getVersionName(this));
            aboutLl1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
        } else {
            title_name.setText("联系我们");
            aboutLl1.setVisibility(View.GONE);
            lxwm.setVisibility(View.VISIBLE);
            txContent.setText("企业名称：示例科技公司\n\n通讯地址：示例市示例路1号示例大厦10F\n\n联系电话：000-00000000   00000001      邮编：000000");
            syContent.setText("电子邮箱：contact@mail.example\n\n投资方向：工业4.0、智能产品、消费升级、互联网+、民营军工、医疗医药\n\n");
        }
    }

    // 获取版本名
    public static String getVersionName(Context context) {
        // Stays empty when the package lookup throws, so the About page then shows "Version: "
        // with nothing after it.
        String version = "";
        try {
            //获取包管理者
            PackageManager pm = context.getApplicationContext().getPackageManager();
            //获取包的信息 0代表获取基本信息
            PackageInfo info = pm.getPackageInfo("com.obnonix.wusanyo", 0);
            //返回版本名
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        finish();
    }

}
