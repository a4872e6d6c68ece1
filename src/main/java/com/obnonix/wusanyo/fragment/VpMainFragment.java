/*
 * Builds a tabbed pager whose pages depend on the type argument. With type "1" it creates one news
 * list fragment per channel code; any other value creates one web fragment per company URL. Titles
 * and fragments are paired by index and handed to TabPagerAdapter through the child fragment
 * manager. The tab strip is then attached to the pager.
 */
package com.obnonix.wusanyo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.adapter.TabPagerAdapter;
import com.obnonix.wusanyo.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class VpMainFragment extends BaseFragment {
    @Bind(R.id.vp_main_tb)
    SlidingTabLayout vpMainTb;
    @Bind(R.id.vp_main_vp)
    ViewPager vpMainVp;
    /**
     * Paired by index with channelCodes; the loop runs over titles.length, so channelCodes needs
     * at least as many entries.
     */
    String[] titles = {"集团新闻", "项目招投标", "公告"};
    String[] channelCodes = {"jtxw", "xmztb", "gg"};
    String  type;//1 是新闻 其他是集团简介
    TabPagerAdapter adapter;

    /**
     * Paired by index with companyUrls, which likewise needs at least as many entries as the loop
     * over companyTitles.
     */
    String[] companyTitles = {"集团简介", "企业文化", "投资历程", "公益慈善", "集团荣誉"};
    String[] companyUrls ={"http://api.example/api/sjjf/jtjj",
                           "http://api.example/api/sjjf/jzg",
                            "http://api.example/api/sjjf/tzlc",
                            "http://api.example/api/sjjf/gycs",
                            "http://api.example/api/sjjf/jtry"
    };
    @Override
    protected void initData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vpmain, null);
        ButterKnife.bind(this, view);
        // Any value other than "1", null included, selects the company pages.
        type = getArguments().getString("type");
        initView();
        return view;
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        if("1".equals(type)){//1是新闻
            for (int i = 0; i < titles.length; i++) {
                // Every news tab uses type "2", so each request is its channel's list URL plus
                // "&page=N".
                fragments.add(new ViewPagerItemFragment("http://api.example/api/mixed/getlist?by=sjjf&channel=" + channelCodes[i],"2"));
            }
            adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        }else {//其他是集团简介
            for (int i = 0; i < companyTitles.length; i++) {
                fragments.add(ViewPagerItemWebFragment.newInstance(companyUrls[i]));
            }
            adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, companyTitles);
        }

        vpMainVp.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter is set before
        // attaching.
        vpMainTb.setViewPager(vpMainVp);
    }
}
