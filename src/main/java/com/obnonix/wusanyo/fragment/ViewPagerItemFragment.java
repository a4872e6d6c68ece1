/*
 * Shows one paged news list inside a tab and keeps it in step with network replies. The
 * constructor stores channel and type in the arguments, and createView reads them back, binds
 * views and configures the list. initData then fires the first request. requestNews builds the URL
 * from type, channel and the shared page counter; ApiClient answers through attachListener on
 * success or detachListener on failure. Both callbacks read the result's refresh value, 1 for
 * load-more and 0 otherwise, to decide which spinner to stop and whether page steps back.
 */
package com.obnonix.wusanyo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.adapter.NewsDetailAdapter;
import com.obnonix.wusanyo.base.BaseFragment;
import com.obnonix.wusanyo.bean.NewsBean;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.net.ApiClient;
import com.obnonix.wusanyo.net.CallBackResult;
import com.obnonix.wusanyo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ViewPagerItemFragment extends BaseFragment implements ActivityListener {
    @Bind(R.id.news_detail_recycle)
    RecyclerView newsDetailRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.news_detail_refresh)
    SmartRefreshLayout newsDetailRefresh;
    @Bind(R.id.title_head)
    RelativeLayout titleHead;
    Context context;
    private LinearLayoutManager layoutManager;
    private NewsDetailAdapter adapter;
    /**
     * 1-based page counter shared by requestNews and the callbacks. Load-more increments it before
     * requesting, and empty or failed replies step it back, so after 1 → 2 → failure it is 1
     * again.
     */
    int page = 1;
    private List<NewsBean> newsList = new ArrayList<>();
    String channel;
    String type;
    /**
     * Used by the fragment manager when it recreates the page; channel and type come back from
     * the arguments.
     */
    public ViewPagerItemFragment(){
    }

    /**
     * Values go into the arguments rather than fields so they survive when the page is recreated
     * through the no-argument constructor.
     */
    public ViewPagerItemFragment(String channel,String type){
        Bundle args =new Bundle();
        args.putString("channel",channel);
        args.putString("type",type);
        setArguments(args);
    }
    @Override
    protected void initData() {
        requestNews(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_newsdetail,null);
        ButterKnife.bind(this,view);
        context =getActivity();
        // Arguments must be set, as the two-argument constructor does; a fragment built without
        // them fails here.
        channel =getArguments().getString("channel");
        type =getArguments().getString("type");
        initView();
        return view;
    }

    private void initView() {
        titleHead.setVisibility(View.GONE);
        adapter =new NewsDetailAdapter(context,newsList,type);
        newsDetailRecycle.setAdapter(adapter);
        // Types "1" and "3" get a single-column list with pull-to-refresh only. Any other type,
        // including "2" and "4", gets a two-column grid with load-more enabled too.
        if("1".equals(type)){
            layoutManager =new LinearLayoutManager(context);
            newsDetailRecycle.setLayoutManager(layoutManager);
            newsDetailRefresh.setEnableRefresh(true);
            newsDetailRefresh.setEnableLoadmore(false);
        }else if("3".equals(type)){
            layoutManager =new LinearLayoutManager(context);
            newsDetailRecycle.setLayoutManager(layoutManager);
            newsDetailRefresh.setEnableRefresh(true);
            newsDetailRefresh.setEnableLoadmore(false);
        }else {
            newsDetailRecycle.setLayoutManager(new GridLayoutManager(context, 2));
            newsDetailRefresh.setEnableRefresh(true);
            newsDetailRefresh.setEnableLoadmore(true);
        }
        newsDetailRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 first makes attachListener take the replace branch for the reply.
                page =1;
                requestNews(0);
            }
        });
        newsDetailRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request so the URL asks for the next page; the callbacks
                // undo this on an empty or failed reply.
                page++;
                requestNews(1);
            }
        });
    }

    /**
     * Type "1" sends channel as a complete URL with no paging. Types "2" and "4" append the page,
     * so a channel ending in "channel=jtxw" with page 2 requests "...channel=jtxw&page=2". Type
     * "3" builds its own list URL from channel and page. Any other type sends nothing. 10001 is
     * the action attachListener checks for.
     */
    private void requestNews(int refresh) {
        if("1".equals(type)){
            ApiClient.getInstance().requestUrl(context,this,channel,10001,1,refresh);
        }else if("2".equals(type) || "4".equals(type)){
            ApiClient.getInstance().requestUrl(context,this,channel+"&page="+page,10001,1,refresh);
        }else if("3".equals(type)){
            ApiClient.getInstance().requestUrl(context,this,"http://api.example/api/mixed/getlist?by="+"unityclub&channel="+channel+"&page="+page,10001,1,refresh);
        }
    }

    /**
     * Only request action 10001, the one requestNews sends, is handled. Null data on load-more is
     * taken as the end of the list. Null data on a first load or refresh only ends the spinners.
     */
    @Override
    public void attachListener(CallBackResult result) {
        if(result.requestAction == 10001){
            if(result.data!=null){
                allProgress.setVisibility(View.GONE);
                allLoadFailRl.setVisibility(View.GONE);
                // The choice between replacing and appending follows page, not the refresh flag: a
                // reply for page 1 replaces the list and ends the refresh spinner.
                if(page==1){
                    addNews((List<NewsBean>) result.data,0);
                    newsDetailRefresh.finishRefresh();
                }else {
                    addNews((List<NewsBean>) result.data,1);
                    newsDetailRefresh.finishLoadmore();
                }
            }else {
                if(result.refresh ==1){
                    // Stepping back means the next load-more asks for the same page again.
                    page--;
                    ToastUtils.show("没有更多数据");
                    newsDetailRefresh.finishLoadmore();
                }else {
                    allProgress.setVisibility(View.GONE);
                    newsDetailRefresh.finishRefresh();
                }
            }
        }
    }

    /**
     * Mode 0 replaces the list only when data has items, so an empty first page keeps what was
     * shown. Mode 1 appends, or on an empty page steps page back and shows the "no more data"
     * toast.
     */
    private void addNews(List<NewsBean> data, int refresh) {
        if(refresh ==0){
            if(data !=null && data.size()>0){
                newsList.clear();
                newsList.addAll(data);
                adapter.notifyDataSetChanged();
                // Returns to the top so the fresh first page is seen from its start.
                newsDetailRecycle.scrollToPosition(0);
            }
        }else {
            if(data!=null && data.size()>0){
                newsList.addAll(data);
                adapter.notifyDataSetChanged();
            }else {
                page--;
                ToastUtils.show("没有更多数据");
            }
        }
    }

    @Override
    public void detachListener(CallBackResult result) {
        allProgress.setVisibility(View.GONE);
        if(result.refresh ==0){
            allLoadFailRl.setVisibility(View.VISIBLE);
            newsDetailRefresh.finishRefresh();
        }else {
            page--;
            newsDetailRefresh.finishLoadmore();
            ToastUtils.show("网络有点问题，请检查后重试");
        }
    }

    @OnClick({R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_load_fail:
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                requestNews(0);
                break;
        }
    }
}
