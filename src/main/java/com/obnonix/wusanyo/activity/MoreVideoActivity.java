/*
 * Shows a paged list of videos from one remote channel, with pull-to-refresh, load-more and a
 * retry view on failure. onCreate binds the views, builds the list and asks for page 1. ApiClient
 * answers through attachListener or detachListener, which fill or extend videoList, adjust
 * pageIndex and stop the refresh-layout spinners. The refresh argument given to loadPage is 0 for
 * a first load, refresh or retry and 1 for load-more, and both callbacks branch on result.refresh
 * using the same values. onDestroy releases the Jzvd video players.
 */
package com.obnonix.wusanyo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.net.ApiClient;
import com.obnonix.wusanyo.net.CallBackResult;
import com.obnonix.wusanyo.adapter.VideoAdapter;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.bean.VideoNewBean;
import com.obnonix.wusanyo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreVideoActivity extends BaseActivity implements ActivityListener {

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.news_detail_recycle)
    RecyclerView newsDetailRecycle;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.news_detail_refresh)
    SmartRefreshLayout newsDetailRefresh;


    /**
     * Built over videoList in initViews; attachListener changes videoList and then calls
     * notifyDataSetChanged on this adapter.
     */
    private VideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request. It is reset to 1 on pull refresh and retry, and raised before each
     * load-more. An empty or failed load-more page lowers it again, so the same page is asked for
     * next time.
     */
    int pageIndex = 1;

    private List<VideoNewBean> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        ButterKnife.bind(this);

        initViews();

        loadPage(0);
    }

    @Override
    public void attachListener(CallBackResult result) {
        // Both overlay views are hidden on every response, before requestAction and data are
        // checked.
        allLoadFailRl.setVisibility(View.GONE);
        all_progress.setVisibility(View.GONE);
        // Responses for other actions, or with null data, change nothing more here.
        if (result.requestAction == 10004 && result.data != null) {
            if (result.refresh == 0) {
                //第一次加载or刷新
                List<VideoNewBean> videos = (List<VideoNewBean>) result.data;
                videoList.clear();
                videoList.addAll(videos);
                adapter.notifyDataSetChanged();
                newsDetailRefresh.finishRefresh();
                hideLoading();
            } else {
                List<VideoNewBean> videos = (List<VideoNewBean>) result.data;
                // Example: pages 1 to 3 are shown and pageIndex is 3. Load-more raises it to 4; if
                // page 4 comes back empty it drops back to 3 and a toast is shown, so the next
                // load-more asks for page 4 again.
                if (videos.size() > 0) {
                    videoList.addAll(videos);
                    adapter.notifyDataSetChanged();
                } else {
                    pageIndex--;
                    ToastUtils.show("暂无更多数据！");
                }
                newsDetailRefresh.finishLoadmore();
            }
        }
    }

    @Override
    public void detachListener(CallBackResult result) {
        // A failed load-more undoes the increment made in onLoadmore. A failed first load or
        // refresh leaves pageIndex at 1, since every such path sets it to 1 first.
        if (result.refresh == 1) {
            pageIndex--;
        }
        hideLoading();
        // Both spinners are finished because either kind of request may have failed.
        newsDetailRefresh.finishRefresh();
        newsDetailRefresh.finishLoadmore();
        all_progress.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        titleName.setText("视频");
        all_progress.setVisibility(View.VISIBLE);

        adapter = new VideoAdapter(videoList, this, "2");
        layoutManager = new LinearLayoutManager(this);
        newsDetailRecycle.setLayoutManager(layoutManager);
        newsDetailRecycle.setAdapter(adapter);

        newsDetailRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loadPage, because loadPage puts pageIndex into the URL.
                pageIndex = 1;
                loadPage(0);
            }
        });

        newsDetailRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before loadPage, because loadPage builds the URL from pageIndex.
                pageIndex++;
                loadPage(1);
            }
        });

    }

    private void loadPage(int refresh) {
        // 10004 is the action that attachListener checks; refresh chooses replace (0) or append
        // (1) handling in the callbacks.
        ApiClient.getInstance().requestUrl(this, this, "http://api.example/api/pearvideo/getList?channel=kj&page=" + pageIndex, 10004, 1, refresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any Jzvd players started from the list when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // Retry shows the progress bar again and reloads from page 1 in first-load mode.
                all_progress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                pageIndex = 1;
                loadPage(0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when JzvdStd.backPress() is true. Otherwise it goes to super,
            // like other keys.
            if (JzvdStd.backPress()) {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
