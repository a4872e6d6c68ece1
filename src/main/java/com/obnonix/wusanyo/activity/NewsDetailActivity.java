/*
 * Shows a paged news list whose source is chosen by intent extras, with pull-to-refresh, load-more
 * and a retry view. onCreate reads titleName, channelId and type, builds the list and requests the
 * first page. ApiClient answers through attachListener on success or detachListener on failure.
 * Success goes through updateNews, which replaces newsList for page 1 or appends for later pages.
 * pageIndex is stepped back whenever a later page is empty or fails, so the next load-more asks
 * for that page again.
 */
package com.obnonix.wusanyo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.net.ApiClient;
import com.obnonix.wusanyo.net.CallBackResult;
import com.obnonix.wusanyo.adapter.NewsDetailAdapter;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.bean.NewsBean;
import com.obnonix.wusanyo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseActivity implements ActivityListener {

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.news_detail_recycle)
    RecyclerView newsDetailRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.news_detail_refresh)
    SmartRefreshLayout newsDetailRefresh;

    private NewsDetailAdapter newsAdapter;
    private LinearLayoutManager layoutManager;
    private List<NewsBean> newsList = new ArrayList<>();

    /**
     * Used in the request URL only when type is not "1".
     */
    String channelId;
    /**
     * Chooses the endpoint in loadPage and is also passed to NewsDetailAdapter.
     */
    String type;
    /**
     * The page asked for by the next loadPage; 1 means the first page.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        ButterKnife.bind(this);

        initViews();

        loadPage(0);
    }

    private void initViews() {
        // The title is set only when the extra is present; otherwise the layout's own text stays.
        if (getIntent().getStringExtra("titleName") != null) {
            titleName.setText(getIntent().getStringExtra("titleName"));
        }
        channelId = getIntent().getStringExtra("channelId");
        type = getIntent().getStringExtra("type");

        newsAdapter = new NewsDetailAdapter(this, newsList, type);
        layoutManager = new LinearLayoutManager(this);
        newsDetailRecycle.setLayoutManager(layoutManager);
        newsDetailRecycle.setAdapter(newsAdapter);

        newsDetailRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadPage(0);
            }
        });

        newsDetailRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadPage(1);
            }
        });

    }

    /**
     * Type "1" requests a list that ignores channelId; any other type, including null, requests
     * the channel list for channelId. Both requests use action 10001, which attachListener checks.
     */
    private void loadPage(int refresh) {
        if ("1".equals(type)) {
            ApiClient.getInstance().requestUrl(this, this, "http://api.example/api/person?by=fortunevc&page=" + pageIndex, 10001, 1, refresh);
        } else {
            ApiClient.getInstance().requestUrl(this, this, "http://api.example/api/mixed/getlist?channel=" + channelId + "&by=sjjf&page=" + pageIndex, 10001, 1, refresh);
        }
    }

    @Override
    public void attachListener(CallBackResult result) {
        if (result.requestAction == 10001) {
            if (result.data != null) {
                allProgress.setVisibility(View.GONE);
                allLoadFailRl.setVisibility(View.GONE);
                // Replace or append is chosen from pageIndex, not from result.refresh. pageIndex
                // is 1 after a first load or pull refresh, and at least 2 after onLoadmore.
                if (pageIndex == 1) {
                    updateNews((List<NewsBean>) result.data, 0);
                    newsDetailRefresh.finishRefresh();
                } else {
                    updateNews((List<NewsBean>) result.data, 1);
                    newsDetailRefresh.finishLoadmore();
                }


            } else {
                // Null data is treated as a failure. Both spinners are finished because either
                // kind of request could have produced it.
                allProgress.setVisibility(View.GONE);
                allLoadFailRl.setVisibility(View.VISIBLE);
                newsDetailRefresh.finishRefresh();
                newsDetailRefresh.finishLoadmore();
            }
        }
    }

    private void updateNews(List<NewsBean> newsBeans, int refresh) {
        if (refresh == 0) {
            // An empty first page keeps the old items on screen instead of clearing them.
            if (newsBeans != null && newsBeans.size() > 0) {
                newsList.clear();
                newsList.addAll(newsBeans);
                newsAdapter.notifyDataSetChanged();
                // Returns to the top after a refresh replaces the list.
                newsDetailRecycle.scrollToPosition(0);
            }
        } else {
            if (newsBeans != null && newsBeans.size() > 0) {
                newsList.addAll(newsBeans);
                newsAdapter.notifyDataSetChanged();
            } else {
                // Example: pageIndex is 2 and load-more raises it to 3. Page 3 comes back empty,
                // so pageIndex returns to 2 and a toast is shown.
                pageIndex--;
                ToastUtils.show("没有更多数据");
            }
        }
    }

    @Override
    public void detachListener(CallBackResult result) {
        allProgress.setVisibility(View.GONE);
        // A failed first load or refresh shows the full-screen retry view. A failed load-more
        // keeps the current list, undoes the page increment and only shows a toast.
        if (result.refresh==0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            newsDetailRefresh.finishRefresh();
        }else{
            pageIndex--;
            newsDetailRefresh.finishLoadmore();
            ToastUtils.show("网络有点问题，请检查后重试");
        }

    }

    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // Retry shows the progress bar and requests again in first-load mode.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadPage(0);
                break;
        }
    }
}
