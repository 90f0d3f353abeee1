/*
 * Binds CourseRecommendationActivity's banner, list, refresh layout and empty-state view by id
 * under a root view. Each lookup is required and checked against its type, so a missing or wrongly
 * typed view throws while binding. unbind sets the four fields to null and throws if it is called
 * a second time.
 */
package com.alribex.dawn.ui.plan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class CourseRecommendationActivity_ViewBinding implements Unbinder {
  private CourseRecommendationActivity target;

  public CourseRecommendationActivity_ViewBinding(CourseRecommendationActivity target) {
    // Defaults the root to the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseRecommendationActivity_ViewBinding(CourseRecommendationActivity target,
      View source) {
    this.target = target;

    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'xBanner'", XBanner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlEmptyCourse = Utils.findRequiredViewAsType(source, R.id.rl_empty_course, "field 'rlEmptyCourse'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseRecommendationActivity target = this.target;
    // target is nulled right after this check, so the check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
    target.rv = null;
    target.mRefreshLayout = null;
    target.rlEmptyCourse = null;
  }
}
