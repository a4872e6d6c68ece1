/*
 * Shows one web page from an intent. The URL comes from the "adv_url" extra, an optional title
 * from "Content", and a "type" string changes the title bar and back behaviour: "3" hides the
 * title bar, and "4" makes back walk the web history before finishing. onCreate shows the shared
 * loading indicator and then configures and loads the page. Links with listed app schemes are
 * handed to other apps, and all other links load in place.
 */
package com.obnonix.wusanyo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.utils.NetworkUtils;

public class AdvOpenActivity extends BaseActivity {

    @Bind(R.id.title_back)
    LinearLayout back;
    @Bind(R.id.title_name)
    TextView title;
    @Bind(R.id.title_head)
    RelativeLayout title_head;


    Context context;

    @Bind(R.id.webView)
    WebView webView;

    /**
     * Both come from intent extras and may be null; content also serves as the fallback title.
     */
    String content, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_adv_open);
        ButterKnife.bind(this);
        showLoading(this);
        context = this;
        setupWebView();
    }

    private String url = "";

    private void setupWebView() {
        content = getIntent().getStringExtra("Content");
        type = getIntent().getStringExtra("type");
        if (type != null && type.equals("3")) {
            title_head.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            title.setText(content);
        }
        url = getIntent().getStringExtra("adv_url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(false);
        // Offline, cached copies are used even when expired, so a page seen before can still open;
        // online, normal cache rules apply.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webView.loadUrl(url);
        enableHardwareAccelerated();
        webView.setWebViewClient(new AdvWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the loading indicator once more than 70 percent has loaded, so a slow tail
                // of the page does not keep the user waiting behind it.
                if (newProgress > 70)
                    hideLoading();
                else if (newProgress == 100) {
                    hideLoading();
                }
            }
        });

    }

    private class AdvWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Links with the four listed app schemes go to the system as ACTION_VIEW, and returning
         * true stops the web view from loading them. If no app can take such a link, startActivity
         * throws and false lets the web view try it. Every other URL is loaded into this same
         * view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("intent://") //Intent
                        || url.startsWith("mqqapi://")) { //QQ
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return false;
            }
            view.loadUrl(url);
            return true;
        }

        /**
         * Chooses the title. A missing or about:blank page title falls back to the Content extra;
         * otherwise the page title is used only when no Content extra was given, so a supplied
         * title wins.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
            if (TextUtils.isEmpty(view.getTitle()) || view.getTitle().contains("about:blank")) {
                title.setText(content);
            } else {
                if (TextUtils.isEmpty(content))
                    title.setText(view.getTitle());
            }
            super.onPageFinished(view, url);
        }
    }

    /**
     * With type "4", back steps through the web history while there is any and finishes the
     * activity after that. Any other type, or none, finishes at once.
     */
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            if (type == null) {
                finish();
                return;
            }
            if (type.equals("4")) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }


    /**
     * The back key follows the same rule as the title-bar back. When type "4" goes back in history
     * it returns false, and keys other than back also return false without reaching super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (type == null) {
                return super.onKeyDown(keyCode, event);
            }
            if (!type.equals("4")) {
                return super.onKeyDown(keyCode, event);
            }
            if (!webView.canGoBack()) {
                return super.onKeyDown(keyCode, event);
            }
            webView.goBack();
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @SuppressLint("NewApi")
    private void enableHardwareAccelerated() {
        try {
            // Build.VERSION.SDK is the API level as a string; a parse failure is caught and simply
            // leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
