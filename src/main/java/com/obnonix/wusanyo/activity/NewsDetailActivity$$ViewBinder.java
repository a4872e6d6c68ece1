/*
 * Binds the views of a NewsDetailActivity to its fields and hooks up its back and retry clicks.
 * bind finds each view by id in source, casts it to the field's type and assigns it on target;
 * unbind sets the five view fields back to null.
 */
package com.obnonix.wusanyo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnonix.wusanyo.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws, naming the field, if the id is absent from source, so the
		// layout must contain every id used here.
		view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
		target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
		view = finder.findRequiredView(source, R.id.news_detail_recycle, "field 'newsDetailRecycle'");
		target.newsDetailRecycle = finder.castView(view, R.id.news_detail_recycle, "field 'newsDetailRecycle'");
		view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
		target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
		view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
		target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
		view = finder.findRequiredView(source, R.id.news_detail_refresh, "field 'newsDetailRefresh'");
		target.newsDetailRefresh = finder.castView(view, R.id.news_detail_refresh, "field 'newsDetailRefresh'");
		// title_back and all_load_fail share one onViewClicked, which switches on the clicked
		// view's id; the debouncing listener skips a click that comes too soon after another.
		view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	/**
	 * Click listeners set in bind are not removed here.
	 */
	@Override public void unbind(T target) {
		target.titleName = null;
		target.newsDetailRecycle = null;
		target.allProgress = null;
		target.allLoadFailRl = null;
		target.newsDetailRefresh = null;
	}
}
