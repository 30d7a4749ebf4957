/*
 * Connects the views of a GYSActivity layout to the activity's fields and wires the search text to
 * the activity's onClick. bind looks up each view by its id in source, casts it to the field's
 * type and stores it on target. unbind sets every one of those fields back to null. bind must run
 * before the activity touches these fields, and after unbind they can't be used until bind runs
 * again.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

public class GYSActivity$$ViewBinder<T extends com.example.android_oa.Activity.GYSActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so bind either sets this field or stops.
    view = finder.findRequiredView(source, R.id.et_gys, "field 'etGys'");
    target.etGys = (EditText) finder.castView(view, R.id.et_gys, "field 'etGys'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // The debouncing listener drops clicks that follow an earlier one before its posted reset, so
    // a quick double tap on the search text runs target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rs, "field 'rs'");
    target.rs = (TextView) finder.castView(view, R.id.rs, "field 'rs'");
    view = finder.findRequiredView(source, R.id.zs, "field 'zs'");
    target.zs = (TextView) finder.castView(view, R.id.zs, "field 'zs'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (ListView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'commonTitleBar'");
    target.commonTitleBar = (CommonTitleBar) finder.castView(view, R.id.CommonTitleBar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu'");
    target.llShoukuanzhanghu = (LinearLayout) finder.castView(view, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views, so none of them is reached
    // through the activity after unbind.
    target.etGys = null;
    target.tvSearch = null;
    target.rs = null;
    target.zs = null;
    target.rvContent = null;
    target.commonTitleBar = null;
    target.llShoukuanzhanghu = null;
  }
}
