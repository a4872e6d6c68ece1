/*
 * Shows one news item as HTML text. onCreate reads the item id and a type string from the
 * launching Intent, sets the title and asks ApiClient for the item under action 10002. The
 * response comes back through the ActivityListener callbacks: attachListener on success and
 * detachListener on failure. attachListener parses result.data as JSON, picks the HTML by type,
 * and renders it with images through HtmlImageGetter. A failure shows the retry layout, and a
 * click on it sends the same request again. context is nulled in onDestroy, so a later response is
 * not rendered.
 */
package com.obnonix.wusanyo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.net.ApiClient;
import com.obnonix.wusanyo.net.CallBackResult;
import com.obnonix.wusanyo.utils.HtmlImageGetter;

/**
 * @ClassName: AllNewsDetailsActivity
 * @Description: 资讯详情
 */
public class AllNewsDetailsActivity extends BaseActivity implements View.OnClickListener, ActivityListener {

    @Bind(R.id.news_detail_title)
    TextView news_detail_title;
    @Bind(R.id.news_details_tv)
    TextView news_details_tv;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout load_fail_ll;
    @Bind(R.id.title_name)
    TextView title_name;
    Context context;
    String newsDetailId;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allnews_details);
        ButterKnife.bind(this);
        showLoading(this);
        context = this;
        // This must run after loadIntentData, because loadNews reads type and newsDetailId, which
        // that method sets.
        loadIntentData();
        loadNews();
    }

    private void loadIntentData() {
        newsDetailId = getIntent().getStringExtra("news_detail");
        type = getIntent().getStringExtra("type");
        if("1".equals(type)){
            title_name.setText("资讯详情");
        }else {
            title_name.setText(getIntent().getStringExtra("title"));
        }
    }

    private void loadNews() {
        // This requires the Intent to carry a "type" extra, because a null type throws
        // NullPointerException on this equals call. Types other than "1" and "2" send no request.
        if(type.equals("1")){
            // Both types send the same request. They differ only in the JSON path that
            // attachListener reads.
            ApiClient.getInstance().requestUrl(context, this, newsDetailId, 10002, 1, 0);
        }else if(type.equals("2")){
            ApiClient.getInstance().requestUrl(context, this, newsDetailId, 10002, 1, 0);
        }
    }


    @OnClick({R.id.title_back, R.id.all_load_fail})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.all_load_fail) {
            showLoading(this);
            loadNews();
            // The retry layout is hidden after the request is sent, and attachListener hides it
            // again when any response arrives.
            load_fail_ll.setVisibility(View.GONE);
        }
    }


    @Override
    public void attachListener(final CallBackResult result) {
        // The retry layout is hidden even when data is null, but the loading indicator is then
        // left showing because hideLoading is skipped.
        load_fail_ll.setVisibility(View.GONE);
        if (result.data != null) {
            hideLoading();
            // context is null after onDestroy, so a response that arrives after the activity is
            // destroyed is dropped here.
            if (context != null) {
                if ("1".equals(type)) {
                    // For type "1" the HTML is the string under the top-level key, for example
                    // {"data":"<p>...</p>"}.
                    JSONObject json = JSON.parseObject(result.data
                            .toString());
                    HtmlImageGetter imageGetter = new HtmlImageGetter(
                            news_details_tv, context);
                    news_details_tv.setText(Html.fromHtml(
                            json.getString("data"), imageGetter, null));
                } else if ("2".equals(type)) {
                    // For type "2" the HTML is nested one level deeper, for example
                    // {"data":{"content":"<p>...</p>"}}.
                    JSONObject dataJson = JSON.parseObject(result.data
                            .toString()).getJSONObject("data");
                    HtmlImageGetter imageGetter = new HtmlImageGetter(
                            news_details_tv, context);
                    news_details_tv.setText(Html.fromHtml(dataJson
                            .getString("content"), imageGetter, null));
                }
            }
        }
    }

    @Override
    public void detachListener(final CallBackResult result) {
        // On failure the loading indicator is replaced by the retry layout, whose click calls
        // loadNews again.
        hideLoading();
        load_fail_ll.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
    }

}
