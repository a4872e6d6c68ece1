/*
 * Shows one web page in a tab with a loading indicator. newInstance stores the URL in the
 * arguments, and createView binds the views and reads the URL back. initWebView then configures
 * the X5 WebView, starts loading and hides the indicator once progress reports 90 or 100. initData
 * does nothing, so all the work happens during view creation.
 */
package com.obnonix.wusanyo.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.base.BaseFragment;

public class ViewPagerItemWebFragment extends BaseFragment {
    String url;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.all_progress)
    LinearLayout allProgress;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vpitem_web, null);
        ButterKnife.bind(this, view);
        // Requires the arguments set by newInstance; a fragment created any other way has none.
        url = getArguments().getString("url");
        initWebView();
        return view;
    }

    /**
     * The URL travels in the arguments, so it is still available when the fragment is recreated.
     */
    public static ViewPagerItemWebFragment newInstance(String url) {
        Bundle data = new Bundle();
        data.putString("url", url);
        ViewPagerItemWebFragment fragment = new ViewPagerItemWebFragment();
        fragment.setArguments(data);
        return fragment;
    }

    private void initWebView() {
        // Shown first; the progress callback below is the only place that hides it.
        allProgress.setVisibility(View.VISIBLE);
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportMultipleWindows(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(false);
        enableHardwareAccel();
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webView.loadUrl(url);
        //腾讯X5的WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Both 90 and 100 hide the indicator, so a page that skips the 90 report still
                // clears it at 100.
                if (i == 100) {
                    allProgress.setVisibility(View.GONE);
                } else {
                    if (i == 90) {
                        allProgress.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Stops the WebView from dispatching nested scroll events to its scrolling parents.
        webView.setNestedScrollingEnabled(false);

    }

    /**
     * Sets the flag on the hosting activity's window, so it applies to that whole window rather
     * than only this WebView. If the version string does not parse, the window is left unchanged.
     */
    private void enableHardwareAccel() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            // 版本号解析失败时忽略
        }
    }


    @Override
    protected void initData() {

    }
}
