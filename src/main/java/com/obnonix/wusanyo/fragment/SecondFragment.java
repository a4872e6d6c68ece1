/*
 * Builds a tabbed pager. setupViewPager() creates one ViewPagerItemFragment per title, hands the
 * pages and titles to TabPagerAdapter, and links the TabLayout to the pager. It runs inside
 * createView() after ButterKnife.bind(), because twoTb and twoVp must be set first.
 */
package com.obnonix.wusanyo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.adapter.TabPagerAdapter;
import com.obnonix.wusanyo.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {


    @Bind(R.id.two_tb)
    TabLayout twoTb;
    @Bind(R.id.two_vp)
    ViewPager twoVp;
    Context context;
    String[] titles = {"海川论坛", "商业模式", "团队建设", "战略竞争", "经营管理"};
    /**
     * Parallel to titles: index i pairs a tab label with its channel key. The loop reads
     * channelKeys by the index of titles, so both arrays must keep the same length and order.
     */
    String[] channelKeys = {"tzgw", "syms", "tdjs", "zljz", "jygl"};


    @Override
    protected void initData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        setupViewPager();
        return view;
    }
    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(new ViewPagerItemFragment(channelKeys[i],"3"));
        }
        // getChildFragmentManager() makes this fragment, not the activity, the owner of the page
        // fragments.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        twoVp.setAdapter(adapter);
        twoTb.setupWithViewPager(twoVp);
    }
}
