/*
 * Shows a paged list of live items fetched through ApiClient under action 10003 and service
 * "App.Mixed_Silver.Kx". lastId is the paging cursor: loadData sends it, each successful page
 * replaces it with the id from the response, and refresh or retry resets it to "0". loadData
 * passes a flag, 0 for refresh and 1 for load more, as the request's last argument. attachListener
 * reads result.refresh to choose between replacing and appending the rows in showList, and to stop
 * the matching SmartRefreshLayout animation. Failures show the retry layout and stop both
 * animations.
 */
package com.obnonix.wusanyo.activity;

import android.content.Context;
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
import com.obnonix.wusanyo.adapter.LiveDetailAdapter;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.bean.InformationLiveBean;
import com.obnonix.wusanyo.net.ApiClient;
import com.obnonix.wusanyo.net.CallBackResult;
import com.obnonix.wusanyo.net.HttpUtil;
import com.obnonix.wusanyo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformationLive extends BaseActivity implements View.OnClickListener, ActivityListener {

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
    private LinearLayoutManager layoutManager;

    private LiveDetailAdapter adapter;
    /**
     * This is the one list instance the adapter shows. showList changes it in place and passes the
     * same instance back with setData.
     */
    private List<InformationLiveBean.LiveDetail> liveList = new ArrayList<>();
    /**
     * "0" asks for the first page. After a page arrives, for example with bean id X, the next
     * load-more request sends X.
     */
    String lastId = "0";
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        ButterKnife.bind(this);
        showLoading(this);
        context = this;
        initView();
        // The first load uses flag 0 with lastId still "0", so its result replaces the empty list.
        loadData(0);
    }

    private void initView() {
        titleName.setText("云帆大数据分析");
        adapter = new LiveDetailAdapter(newsDetailRecycle);
        adapter.setData(liveList);
        layoutManager = new LinearLayoutManager(context);
        newsDetailRecycle.setLayoutManager(layoutManager);
        newsDetailRecycle.setAdapter(adapter);
        newsDetailRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                lastId = "0";
                loadData(0);
            }
        });
        // Load more keeps the current lastId, so it asks for the page after the last one received.
        newsDetailRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //加载更多
                loadData(1);
            }
        });
    }

    @Override
    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.all_load_fail) {
            showLoading(this);
            allLoadFailRl.setVisibility(View.GONE);
            // Retry starts from the first page with refresh flag 0, so its result replaces the list.
            lastId = "0";
            loadData(0);
        }
    }


    private void loadData(int refresh) {
        // The service name and the current cursor go into the request map, so lastId must be set
        // before this call.
        Map<String, String> map = HttpUtil.serviceParams("App.Mixed_Silver.Kx", lastId);
        ApiClient.getInstance().request(context, map, this,
                10003, 1, refresh);
    }

    @Override
    public void attachListener(CallBackResult result) {
        hideLoading();
        // The progress bar and loading indicator are hidden for every response, including ones
        // with another action or null data.
        allProgress.setVisibility(View.GONE);
        // Results with another action or with null data only hide the loading indicators. A page
        // hides the retry layout that an earlier failure showed.
        if (result.requestAction == 10003 && result.data != null) {
            allLoadFailRl.setVisibility(View.GONE);
            if (result.refresh == 0) {
                //刷新请求
                InformationLiveBean bean = (InformationLiveBean) result.data;
                // The cursor is updated before showList, so it moves even when the page holds no
                // items.
                lastId = bean.getId();
                showList(bean.getList(), 0);
                // Each branch stops only its own animation, refresh for flag 0 and load more for
                // flag 1.
                newsDetailRefresh.finishRefresh();
            } else if (result.refresh == 1) {
                //加载更多
                InformationLiveBean bean = (InformationLiveBean) result.data;
                lastId = bean.getId();
                showList(bean.getList(), 1);
                newsDetailRefresh.finishLoadmore();
            }
        }
    }

    @Override
    public void detachListener(CallBackResult result) {
        // A failure leaves lastId unchanged. A later load more asks for the same page again, while
        // retry resets the cursor to "0".
        allLoadFailRl.setVisibility(View.VISIBLE);
        hideLoading();
        // detachListener does not check result.refresh, so it stops both animations.
        newsDetailRefresh.finishRefresh();
        newsDetailRefresh.finishLoadmore();
    }

    private void showList(List<InformationLiveBean.LiveDetail> list, int refresh) {
        // On refresh, a non-empty page replaces all rows and scrolls to the top, while an empty
        // page keeps the old rows and shows the retry layout. On load more, a non-empty page is
        // appended, while an empty page keeps the rows and shows a toast.
        if (refresh == 0) {
            if (list != null && list.size() > 0) {
                liveList.clear();
                liveList.addAll(list);
                adapter.setData(liveList);
                adapter.notifyDataSetChanged();
                // Scrolling to position 0 brings the newly replaced first page into view.
                newsDetailRecycle.scrollToPosition(0);
            } else {
                allLoadFailRl.setVisibility(View.VISIBLE);
            }
        } else {
            if (list != null && list.size() > 0) {
                liveList.addAll(list);
                adapter.setData(liveList);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("没有更多数据");
            }
        }
    }


    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                break;
            case R.id.all_load_fail:
                break;
        }
    }
}
