/*
 * Shows a fixed vertical list of seventeen entries built from two parallel arrays, plus an image
 * that opens one fixed detail screen. initData() fills dcBeans and attaches ThirdAdapter and a
 * LinearLayoutManager to threeRecycler. ButterKnife sets threeRecycler in createView(), so the
 * view must be bound before initData() runs.
 */
package com.obnonix.wusanyo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.activity.NewsDetailActivity;
import com.obnonix.wusanyo.adapter.ThirdAdapter;
import com.obnonix.wusanyo.base.BaseFragment;
import com.obnonix.wusanyo.bean.DcBean;

import java.util.ArrayList;
import java.util.List;

public class ThirdFragment extends BaseFragment {

    @Bind(R.id.three_recycler)
    RecyclerView threeRecycler;
    String[] titles = {"云帆一号", "云帆二号", "云帆三号","云帆四号","云帆五号","云帆六号","云帆七号","云帆八号","云帆九号","云帆十号","云帆十一号","云帆十二号","云帆十三号","云帆十四号","云帆十五号","云帆十六号","云帆十七号"};
    /**
     * channelIds[i] belongs to titles[i], and both arrays hold 17 entries. The loop runs over
     * titles.length, so a title added without a matching id would throw
     * ArrayIndexOutOfBoundsException.
     */
    String[] channelIds = {"dccy","dcxy","dccz","dccx","dccf","dcyl","dccff","dccs","dcwl","dcmy","dcht","cx","dccyy","dchs","cf","dccl","dcct"};
    List<DcBean> dcBeans;
    @Override
    protected void initData() {
        loadDcList();
    }

    private void loadDcList() {
        // Each call builds a new list and a new adapter, so repeated calls replace the contents
        // rather than append to them.
        dcBeans = new ArrayList<>();
        for (int i=0;i<titles.length;i++){
            dcBeans.add(new DcBean(titles[i],channelIds[i]));
        }
        ThirdAdapter adapter = new ThirdAdapter(dcBeans,getActivity());
        threeRecycler.setAdapter(adapter);
        threeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.three_img)
    public void onViewClicked() {
        // A fixed entry with channel id "1" and type "1", unlike FourFragment's lists, which pass
        // type "3".
        startActivity(new Intent(getActivity(), NewsDetailActivity.class).putExtra("type", "1")
                .putExtra("titleName", "管理团队")
                .putExtra("channelId", "1"));
    }
}
