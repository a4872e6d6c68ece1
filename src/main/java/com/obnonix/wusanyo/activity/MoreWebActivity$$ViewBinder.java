/*
 * Binds five MoreWebActivity view fields by id and routes title_back clicks to its no-argument
 * onViewClicked; unbind sets the same five fields back to null.
 */
package com.obnonix.wusanyo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class MoreWebActivity$$ViewBinder<T extends MoreWebActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup throws if the id is missing from source, and castView casts the found view
		// to the field's type.
		view = finder.findRequiredView(source, R.id.two_tb, "field 'twoTb'");
		target.twoTb = finder.castView(view, R.id.two_tb, "field 'twoTb'");
		view = finder.findRequiredView(source, R.id.two_vp, "field 'twoVp'");
		target.twoVp = finder.castView(view, R.id.two_vp, "field 'twoVp'");
		view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
		target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
		view = finder.findRequiredView(source, R.id.title_head, "field 'titleHead'");
		target.titleHead = finder.castView(view, R.id.title_head, "field 'titleHead'");
		view = finder.findRequiredView(source, R.id.two_img, "field 'twoImg'");
		target.twoImg = finder.castView(view, R.id.two_img, "field 'twoImg'");
		// The listener calls onViewClicked without passing the clicked view, matching its
		// no-argument signature; DebouncingOnClickListener ignores a click that closely follows
		// another.
		view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clickedView) {
				target.onViewClicked();
			}
		});
	}

	/**
	 * The click listener on title_back is left in place.
	 */
	@Override public void unbind(T target) {
		target.twoTb = null;
		target.twoVp = null;
		target.title_name = null;
		target.titleHead = null;
		target.twoImg = null;
	}
}
