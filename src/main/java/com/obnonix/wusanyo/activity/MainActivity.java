/*
 * Main screen with five bottom tabs, each of which shows one fragment in fragment_container. A tap
 * clears every tab's selection, marks the tapped tab and calls setTabSelected, which goes on to
 * switchFragment. switchFragment detaches the fragment named by currentTag and attaches or adds
 * the target, all in one pending transaction that commitTransaction then commits. currentTag is
 * static and is saved in onSaveInstanceState, so a restore can re-select the right tab. The back
 * key first goes to the video player; otherwise two presses within 2000 ms close the app.
 */
package com.obnonix.wusanyo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.JzvdStd;

import com.zhy.android.percent.support.PercentRelativeLayout;
import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.base.FragmentFactory;
import com.obnonix.wusanyo.fragment.FirstFragment;
import com.obnonix.wusanyo.fragment.FiveFragment;
import com.obnonix.wusanyo.fragment.FourFragment;
import com.obnonix.wusanyo.fragment.SecondFragment;
import com.obnonix.wusanyo.fragment.ThirdFragment;

public class MainActivity extends FragmentActivity {
    @Bind(R.id.re_one)
    PercentRelativeLayout reOne;
    @Bind(R.id.re_two)
    PercentRelativeLayout reTwo;
    @Bind(R.id.re_three)
    PercentRelativeLayout reThree;
    @Bind(R.id.re_four)
    PercentRelativeLayout reFour;
    @Bind(R.id.re_five)
    PercentRelativeLayout reFive;
    /**
     * These tab fragments are created on first selection in setTabSelected, except firstFragment,
     * which initFragments adds on a fresh start.
     */
    public FirstFragment firstFragment;
    private SecondFragment secondFragment;
    private ThirdFragment thirdFragment;
    private FourFragment fourthFragment;
    private FiveFragment fiveFragment;

    private FragmentManager fragmentManager;
    /**
     * The pending transaction shared by ensureTransaction, attachFragment, detachFragment and
     * commitTransaction; null means none is open.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Tag of the tab being shown. Being static, it outlives an activity instance.
     */
    public static String currentTag;
    /**
     * Set by the first back press and cleared by exitHandler 2000 ms later.
     */
    private static boolean exitPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Runs after bind and after fragmentManager is set, since initFragments uses both.
        initFragments(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentTag", currentTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    private void initFragments(Bundle savedInstanceState) {
        // All tabs are cleared first, so one tab ends up as the only selected one.
        resetTabSelection();
        // On a restore the fragment manager has already brought the tabs' fragments back, so only
        // the saved tab is selected again.
        if (savedInstanceState != null) {
            currentTag = savedInstanceState.getString("currentTag");
            reOne.setSelected(TextUtils.equals(currentTag, getString(R.string.first_fragment)));
            reTwo.setSelected(TextUtils.equals(currentTag, getString(R.string.second_fragment)));
            reThree.setSelected(TextUtils.equals(currentTag, getString(R.string.third_fragment)));
            reFour.setSelected(TextUtils.equals(currentTag, getString(R.string.fourth_fragment)));
            reFive.setSelected(TextUtils.equals(currentTag, getString(R.string.five_fragment)));
            return;
        }
        // On a fresh start, the first fragment is added under its string tag, and that tag is what
        // getFragment later looks up.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (firstFragment == null) {
            reOne.setSelected(true);
            firstFragment = new FirstFragment();
            fragmentTransaction.add(R.id.fragment_container, firstFragment, getString(R.string.first_fragment));
            commitTransaction();
        }
        // Recording the first tab means a later tap on it is a no-op in switchFragment.
        currentTag = getString(R.string.first_fragment);
    }

    private void commitTransaction() {
        // An empty transaction is not committed. Nulling it after a commit makes the next
        // ensureTransaction open a new one.
        if (fragmentTransaction != null && !fragmentTransaction.isEmpty()) {
            fragmentTransaction.commit();
            fragmentTransaction = null;
        }
    }

    private void detachFragment(Fragment fragment) {
        // Detaching keeps the fragment in the manager, so getFragment can still find it by tag and
        // attachFragment can reattach it.
        if (fragment != null && !fragment.isDetached()) {
            Log.d("detachFragment-->", fragment.getTag() + "message!");
            ensureTransaction();
            fragmentTransaction.detach(fragment);
        }
    }

    private FragmentTransaction ensureTransaction() {
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            // The fade applies only to transactions opened here, not to the initial one in
            // initFragments.
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return fragmentTransaction;
    }

    private void attachFragment(int layout, Fragment f, String tag) {
        if (f != null) {
            // A detached fragment is reattached, and one never added is added under its tag. One
            // already showing queues nothing, yet still becomes currentTag.
            if (f.isDetached()) {
                ensureTransaction();
                fragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                ensureTransaction();
                fragmentTransaction.add(layout, f, tag);
            }
            currentTag = tag;
        }
    }

    private void resetTabSelection() {
        reOne.setSelected(false);
        reTwo.setSelected(false);
        reThree.setSelected(false);
        reFour.setSelected(false);
        reFive.setSelected(false);
    }

    public Fragment getFragment(String tag) {
        // The manager's copy is preferred. FragmentFactory is asked only when no fragment with
        // this tag has been added yet.
        Fragment f = fragmentManager.findFragmentByTag(tag);
        if (f == null) {
            f = FragmentFactory.createFragment(getApplicationContext(), tag);
        }
        return f;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the video player consumes the back press, the activity does nothing else with it.
            if (JzvdStd.backPress()) {
                return true;
            } else {
                exitApp();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fires once, 2000 ms after the first back press, to end the double-press window.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };

    /**
     * Example: a press at 0 s shows the hint, and a second press at 1.5 s finishes and exits the
     * process. A second press at 2.5 s instead starts a new window, because the flag was already
     * cleared.
     */
    private void exitApp() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @OnClick({R.id.re_one, R.id.re_two, R.id.re_three, R.id.re_four, R.id.re_five})
    public void onClick(View view) {
        // Clearing every tab before marking one keeps exactly one tab selected.
        resetTabSelection();
        switch (view.getId()) {
            case R.id.re_one:
                reOne.setSelected(true);
                setTabSelected(getString(R.string.first_fragment));
                break;
            case R.id.re_two:
                reTwo.setSelected(true);
                setTabSelected(getString(R.string.second_fragment));
                break;
            case R.id.re_three:
                reThree.setSelected(true);
                setTabSelected(getString(R.string.third_fragment));
                break;
            case R.id.re_four:
                reFour.setSelected(true);
                setTabSelected(getString(R.string.fourth_fragment));
                break;
            case R.id.re_five:
                reFive.setSelected(true);
                setTabSelected(getString(R.string.five_fragment));
                break;
        }
    }

    public void setTabSelected(String tag) {
        // Opened here so the detach and attach in switchFragment share one transaction. If
        // switchFragment returns early, the transaction stays pending and the next
        // ensureTransaction reuses it.
        ensureTransaction();
        Log.e("setTagSele", "currentTag" + currentTag + "-----tag----" + tag);
        if (TextUtils.equals(tag, getString(R.string.first_fragment))) {
            if (firstFragment == null) {
                firstFragment = new FirstFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.second_fragment))) {
            if (secondFragment == null) {
                secondFragment = new SecondFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.third_fragment))) {
            if (thirdFragment == null) {
                thirdFragment = new ThirdFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.fourth_fragment))) {
            if (fourthFragment == null) {
                fourthFragment = new FourFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.five_fragment))) {
            if (fiveFragment == null) {
                fiveFragment = new FiveFragment();
            }
        }
        switchFragment(tag);
    }

    public void switchFragment(String tag) {
        // Tapping the tab already shown changes nothing.
        if (TextUtils.equals(tag, currentTag)) {
            Log.e("switchFragment", "curTag == tag");
            return;
        }
        // When no tab has been recorded, there is nothing to detach.
        if (currentTag != null) {
            detachFragment(getFragment(currentTag));
        }
        currentTag = tag;
        Log.e(" after switchFrag", "currenttag--->");
        // The target fragment comes from getFragment, so an existing one is found by tag before
        // any new one is created. The commit then applies the detach and the attach together.
        attachFragment(R.id.fragment_container, getFragment(tag), tag);
        commitTransaction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
