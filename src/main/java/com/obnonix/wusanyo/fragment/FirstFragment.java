package com.obnonix.wusanyo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.activity.ImageDetail;
import com.obnonix.wusanyo.activity.InformationLive;
import com.obnonix.wusanyo.activity.MessageActivity;
import com.obnonix.wusanyo.activity.MoreChannelActivity;
import com.obnonix.wusanyo.activity.MoreVideoActivity;
import com.obnonix.wusanyo.activity.MoreWebActivity;
import com.obnonix.wusanyo.activity.SettingActivity;
import com.obnonix.wusanyo.base.BaseFragment;

/**
 * The home tab. Each button opens one screen, and first_container shows VpMainFragment: the group
 * news at first, switched between news and the company pages by the last two buttons.
 */
public class FirstFragment extends BaseFragment {

    @Override
    protected void initData() {
        // The child manager keeps its fragment while MainActivity detaches this tab, so the pages
        // are only put in the first time and a return to the tab shows the same ones.
        if (getChildFragmentManager().findFragmentById(R.id.first_container) == null) {
            showVpMain("1");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from XML are not applied. The
        // fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_first, null);
        // This attaches the click listeners. Without it, no button responds.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * type "1" gives the group news tabs, "2" the company pages. The new fragment replaces the one
     * in first_container.
     */
    private void showVpMain(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        VpMainFragment fragment = new VpMainFragment();
        fragment.setArguments(args);
        // replace keeps exactly one VpMainFragment in the container, dropping the previous one and
        // its pages. commit runs later on the main thread, so findFragmentById still returns null
        // right after this call.
        getChildFragmentManager().beginTransaction().replace(R.id.first_container, fragment).commit();
    }

    /**
     * MoreWebActivity picks its tabs by "mode" ("web", "name", anything else the case tabs) and
     * shows "name" as its title.
     */
    private void openMoreWeb(String mode, String name) {
        startActivity(new Intent(getActivity(), MoreWebActivity.class).putExtra("mode", mode)
                .putExtra("name", name));
    }

    @OnClick({R.id.first_channel, R.id.first_video, R.id.first_live, R.id.first_company, R.id.first_message,
            R.id.first_setting, R.id.first_web, R.id.first_team, R.id.first_case, R.id.first_news, R.id.first_intro})
    public void onViewClicked(View view) {
        // There is no default case, so an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.first_channel:
                startActivity(new Intent(getActivity(), MoreChannelActivity.class));
                break;
            case R.id.first_video:
                startActivity(new Intent(getActivity(), MoreVideoActivity.class));
                break;
            case R.id.first_live:
                startActivity(new Intent(getActivity(), InformationLive.class));
                break;
            case R.id.first_company:
                startActivity(new Intent(getActivity(), ImageDetail.class));
                break;
            case R.id.first_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.first_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.first_web:
                // The mode strings must match what MoreWebActivity checks. "case" is not checked
                // there, so it gets the case tabs.
                openMoreWeb("web", "远帆资本");
                break;
            case R.id.first_team:
                openMoreWeb("name", "管理团队");
                break;
            case R.id.first_case:
                openMoreWeb("case", "投资案例");
                break;
            case R.id.first_news:
                // Pressing news while news is shown still builds a new fragment, so the shown
                // pages are replaced by fresh ones.
                showVpMain("1");
                break;
            case R.id.first_intro:
                showVpMain("2");
                break;
        }
    }
}
