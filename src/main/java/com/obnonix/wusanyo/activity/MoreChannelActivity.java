/*
 * Channel browser that builds one ViewPagerItemFragment per channel and shows the pages in a
 * ViewPager with a linked TabLayout. It then sets the title. The channel titles and ids are
 * parallel arrays, and index i of each describes one page. The back view finishes the activity.
 */
package com.obnonix.wusanyo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.adapter.TabPagerAdapter;
import com.obnonix.wusanyo.fragment.ViewPagerItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多频道
 */
public class MoreChannelActivity extends FragmentActivity {
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.more_tb)
    TabLayout moreTb;
    @Bind(R.id.more_vp)
    ViewPager moreVp;

    /**
     * Both arrays must have the same length, because the loop walks channelTitles and indexes
     * channelIds with the same i. For example, page 2 is titled by the third entry and loads
     * channel "1025".
     */
    private String[] channelTitles = {"焦点 • 分析","银行","金融百科"};
    private String[] channelIds = {"1","2","1025"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morechannel);
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        titleName.setText("资管服务");
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < channelTitles.length; i++) {
            // Each page gets its channel's list URL and the fixed second argument "1".
            fragmentList.add(new ViewPagerItemFragment("http://api.example/api/mixed/getlist?by=sjjf&channel=" + channelIds[i],"1"));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(
                getSupportFragmentManager(), fragmentList, channelTitles);

        // The pager is checked before it is used, and setup stops here if it is null.
        if (moreVp == null) return;
        moreVp.setAdapter(adapter);
        moreVp.setOffscreenPageLimit(0);
        // This has to follow setAdapter, because the tab strip takes its tabs and titles from the
        // pager's adapter.
        moreTb.setupWithViewPager(moreVp);
    }

    /**
     * Bound to title_back; finishing returns to the previous screen.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
