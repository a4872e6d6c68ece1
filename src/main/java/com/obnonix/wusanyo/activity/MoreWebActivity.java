/*
 * Shows a titled tab bar over a ViewPager whose pages depend on the intent's mode extra. onCreate
 * reads mode and name, then calls initPager. initPager builds the fragment list for the chosen
 * mode, wraps it with the matching tab titles in a TabPagerAdapter, and links the tabs to the
 * pager. Each page is a ViewPagerItemWebFragment or a ViewPagerItemFragment given a fixed URL.
 */
package com.obnonix.wusanyo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.adapter.TabPagerAdapter;
import com.obnonix.wusanyo.fragment.ViewPagerItemFragment;
import com.obnonix.wusanyo.fragment.ViewPagerItemWebFragment;

import java.util.ArrayList;
import java.util.List;

public class MoreWebActivity extends FragmentActivity {
    @Bind(R.id.two_tb)
    TabLayout twoTb;
    @Bind(R.id.two_vp)
    ViewPager twoVp;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.title_head)
    RelativeLayout titleHead;
    @Bind(R.id.two_img)
    ImageView twoImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_two);
        ButterKnife.bind(this);
        // Must run before initPager, which reads mode and name.
        mode = getIntent().getStringExtra("mode");
        name = getIntent().getStringExtra("name");
        initPager();
    }

    String mode;
    String name;

    /**
     * webTitles is paired by index with webChannels, nameTitles with nameUrls, and caseTitles with
     * caseUrls. Each titles array must have one entry per fragment added for its mode.
     */
    String[] webTitles = new String[]{"远帆资本I期", "远帆资本II期", "远帆资本III期"};
    String[] webChannels = new String[]{"zhct1", "zhct2", "zhct3"};
    String[] nameTitles = new String[]{"基金创始人", "投资管理团队"};
    String[] nameUrls = new String[]{"http://api.example/api/fund/zytd?channel=jjcsr", "http://api.example/api/fund/zytd?channel=tzgltd"};
    String[] caseTitles = new String[]{"投资案例", "投资理念"};
    String[] caseUrls = new String[]{"http://api.example/api/fund/tzal?channel=tzal", "http://api.example/api/fund/tzal?channel=tzln"};

    private void initPager() {
        titleHead.setVisibility(View.VISIBLE);
        title_name.setText(name);
        twoImg.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        // Any mode other than "web" or "name", including a missing extra (null), falls through to
        // the last branch. Example: mode "web" gives three pages whose URLs end in channel=zhct1,
        // zhct2 and zhct3.
        if ("web".equals(mode)) {
            for (int i = 0; i < webTitles.length; i++) {
                fragments.add(ViewPagerItemWebFragment.newInstance("http://api.example/api/fund/jjgl?channel=" + webChannels[i]));
            }
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, webTitles);
        } else if ("name".equals(mode)) {
            fragments.add(ViewPagerItemWebFragment.newInstance(nameUrls[0]));
            fragments.add(new ViewPagerItemFragment(nameUrls[1], "2"));
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, nameTitles);
        } else {
            fragments.add(new ViewPagerItemFragment(caseUrls[0], "4"));
            fragments.add(ViewPagerItemWebFragment.newInstance(caseUrls[1]));
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, caseTitles);
        }
        twoVp.setAdapter(pagerAdapter);
        // Links the tab bar to the pager so that selecting a tab and swiping stay in step.
        twoTb.setupWithViewPager(twoVp);
    }

    TabPagerAdapter pagerAdapter;

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
