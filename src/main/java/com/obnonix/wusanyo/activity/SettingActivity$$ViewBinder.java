/*
 * Wires the settings screen's six text views into SettingActivity's fields for ButterKnife and
 * routes clicks on the back and log-out views to onViewClicked, while unbind nulls the six fields.
 * findRequiredView throws if the layout lacks any of these ids, so bind needs the activity's
 * content view set first, and the description string names the missing field or method in that
 * error.
 */
package com.obnonix.wusanyo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obnonix.wusanyo.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.setting_id, "field 'settingId'");
    target.settingId = finder.castView(view, R.id.setting_id, "field 'settingId'");
    view = finder.findRequiredView(source, R.id.setting_name, "field 'settingName'");
    target.settingName = finder.castView(view, R.id.setting_name, "field 'settingName'");
    view = finder.findRequiredView(source, R.id.setting_phone, "field 'settingPhone'");
    target.settingPhone = finder.castView(view, R.id.setting_phone, "field 'settingPhone'");
    view = finder.findRequiredView(source, R.id.setting_sex, "field 'settingSex'");
    target.settingSex = finder.castView(view, R.id.setting_sex, "field 'settingSex'");
    view = finder.findRequiredView(source, R.id.setting_time, "field 'settingTime'");
    target.settingTime = finder.castView(view, R.id.setting_time, "field 'settingTime'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a second click landing in the same main-thread frame, so a
    // fast double tap on log-out posts the event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_loginout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the two click-only views hold no field.
   */
  @Override public void unbind(T target) {
    target.titleName = null;
    target.settingId = null;
    target.settingName = null;
    target.settingPhone = null;
    target.settingSex = null;
    target.settingTime = null;
  }
}
