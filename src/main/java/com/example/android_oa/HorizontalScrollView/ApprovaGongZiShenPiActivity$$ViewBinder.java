/*
 * Connects the views of the salary approval table layout to the fields of an
 * ApprovaGongZiShenPiActivity: a title bar, the header scroller, three text views, the top row
 * container and three RecyclerViews. bind finds each view by its id in source, casts it to the
 * field's type and stores it on target. unbind nulls the same nine fields. No listeners are set
 * here, so any behaviour of these views is attached by the activity itself.
 */
package com.example.android_oa.HorizontalScrollView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

public class ApprovaGongZiShenPiActivity$$ViewBinder<T extends com.example.android_oa.HorizontalScrollView.ApprovaGongZiShenPiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar goes into a field named regBack. The id, the field and the CommonTitleBar cast
    // must agree with the layout, or bind fails naming 'regBack'.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = (CommonTitleBar) finder.castView(view, R.id.reg_back, "field 'regBack'");
    // horScrollview is cast to CustomHorizontalScrollView, the scroller that reports its offset,
    // so the layout must use that class for hor_scrollview.
    view = finder.findRequiredView(source, R.id.hor_scrollview, "field 'horScrollview'");
    target.horScrollview = (CustomHorizontalScrollView) finder.castView(view, R.id.hor_scrollview, "field 'horScrollview'");
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = (TextView) finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_scroll, "field 'tvRightScroll'");
    target.tvRightScroll = (TextView) finder.castView(view, R.id.tv_right_scroll, "field 'tvRightScroll'");
    view = finder.findRequiredView(source, R.id.tv_right_scroll2, "field 'tvRightScroll2'");
    target.tvRightScroll2 = (TextView) finder.castView(view, R.id.tv_right_scroll2, "field 'tvRightScroll2'");
    view = finder.findRequiredView(source, R.id.ll_top_root, "field 'llTopRoot'");
    target.llTopRoot = (LinearLayout) finder.castView(view, R.id.ll_top_root, "field 'llTopRoot'");
    // rvTabRight holds the header cells, recyclerContentLeft the left column and recyclerContent
    // the rows, as the test of this screen reads them.
    view = finder.findRequiredView(source, R.id.rv_tab_right, "field 'rvTabRight'");
    target.rvTabRight = (RecyclerView) finder.castView(view, R.id.rv_tab_right, "field 'rvTabRight'");
    view = finder.findRequiredView(source, R.id.recycler_content_left, "field 'recyclerContentLeft'");
    target.recyclerContentLeft = (RecyclerView) finder.castView(view, R.id.recycler_content_left, "field 'recyclerContentLeft'");
    view = finder.findRequiredView(source, R.id.recycler_content, "field 'recyclerContent'");
    target.recyclerContent = (RecyclerView) finder.castView(view, R.id.recycler_content, "field 'recyclerContent'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds none of the nine views, and any later use of these fields
    // meets null.
    target.regBack = null;
    target.horScrollview = null;
    target.tvLeftTitle = null;
    target.tvRightScroll = null;
    target.tvRightScroll2 = null;
    target.llTopRoot = null;
    target.rvTabRight = null;
    target.recyclerContentLeft = null;
    target.recyclerContent = null;
  }
}
