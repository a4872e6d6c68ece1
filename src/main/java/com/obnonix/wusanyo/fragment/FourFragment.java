/*
 * Shows four buttons. The first opens the about screen, and the other three open
 * NewsDetailActivity on fixed channels through openNewsList(). initData() does nothing, so the
 * fragment holds no state beyond its view.
 */
package com.obnonix.wusanyo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.activity.AboutActivity;
import com.obnonix.wusanyo.activity.NewsDetailActivity;
import com.obnonix.wusanyo.base.BaseFragment;

public class FourFragment extends BaseFragment{
    @Override
    protected void initData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.yjs_btn1, R.id.yjs_btn2, R.id.yjs_btn3, R.id.yjs_btn4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yjs_btn1:
                // No "type" extra is sent here, while FiveFragment sends an int 1 to the same
                // screen.
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.yjs_btn2:
                // Each call passes the title first, then the channel id. For example, button 2
                // sends channelId "5" with type "3".
                openNewsList("中小银行","5");
                break;
            case R.id.yjs_btn3:
                openNewsList("商业百科","8");
                break;
            case R.id.yjs_btn4:
                openNewsList("图说金融","21");
                break;
        }
    }
    /**
     * All extras go in as Strings, which is why the channel ids above are quoted. Type "3" is the
     * mixed list's row (title and time, opening the article).
     */
    private void openNewsList(String titleName, String channelId) {
        startActivity(new Intent(getActivity(), NewsDetailActivity.class).putExtra("titleName", titleName)
                .putExtra("channelId", channelId).putExtra("type", "3"));
    }
}
