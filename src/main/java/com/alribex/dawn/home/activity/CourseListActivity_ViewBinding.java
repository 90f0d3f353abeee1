package com.alribex.dawn.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View view7f0a0744;

  private View view7f0a079d;

  private View view7f0a0310;

  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    target.indicator_sort = Utils.findRequiredViewAsType(source, R.id.indicator_sort, "field 'indicator_sort'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tv_charge' and method 'onClick'");
    target.tv_charge = Utils.castView(view, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    view7f0a0744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_difficulty, "field 'tv_difficulty' and method 'onClick'");
    target.tv_difficulty = Utils.castView(view, R.id.tv_difficulty, "field 'tv_difficulty'", TextView.class);
    view7f0a079d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycler_course = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'recycler_course'", RecyclerView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    target.rl_course_sort = Utils.findRequiredViewAsType(source, R.id.rl_course_sort, "field 'rl_course_sort'", RelativeLayout.class);
    target.recycler_lid = Utils.findRequiredViewAsType(source, R.id.recycler_lid, "field 'recycler_lid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_lid, "field 'iv_more_lid' and method 'onClick'");
    target.iv_more_lid = Utils.castView(view, R.id.iv_more_lid, "field 'iv_more_lid'", ImageView.class);
    view7f0a0310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator_sort = null;
    target.tv_charge = null;
    target.tv_difficulty = null;
    target.smart_refresh = null;
    target.recycler_course = null;
    target.state_layout = null;
    target.rl_course_sort = null;
    target.recycler_lid = null;
    target.iv_more_lid = null;

    view7f0a0744.setOnClickListener(null);
    view7f0a0744 = null;
    view7f0a079d.setOnClickListener(null);
    view7f0a079d = null;
    view7f0a0310.setOnClickListener(null);
    view7f0a0310 = null;
  }
}
