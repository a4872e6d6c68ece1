package com.obnonix.wusanyo.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.fragment.FirstFragment;
import com.obnonix.wusanyo.fragment.FiveFragment;
import com.obnonix.wusanyo.fragment.FourFragment;
import com.obnonix.wusanyo.fragment.SecondFragment;
import com.obnonix.wusanyo.fragment.ThirdFragment;

/**
 * Creates the main tabs' fragments by tag. The tags are the string resources first_fragment to
 * five_fragment, the same ones MainActivity adds its fragments under.
 */
public class FragmentFactory {

    /**
     * Returns a new instance on every call, or null for a tag that is not a tab's.
     */
    public static Fragment createFragment(Context context, String tag) {
        // A null tag matches none of the strings, so null is returned.
        if (context.getString(R.string.first_fragment).equals(tag)) {
            return new FirstFragment();
        } else if (context.getString(R.string.second_fragment).equals(tag)) {
            return new SecondFragment();
        } else if (context.getString(R.string.third_fragment).equals(tag)) {
            return new ThirdFragment();
        } else if (context.getString(R.string.fourth_fragment).equals(tag)) {
            return new FourFragment();
        } else if (context.getString(R.string.five_fragment).equals(tag)) {
            return new FiveFragment();
        }
        // Callers must check for null before adding the result.
        return null;
    }
}
