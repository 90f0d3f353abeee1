/*
 * Links CourseDetailsActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and sends clicks on the replay, back and feedback views to onClickView
 * through DebouncingOnClickListener. unbind undoes all of this.
 */
package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.LandscapeLayoutVideo;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  private View tvStartReView;

  private View imgBackView;

  private View imgFeedbackView;

  /**
   * Uses the window's decor view as the root, so every id must be found in the activity's full
   * view tree.
   */
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.txtCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_course_introduction, "field 'txtCourseIntroduce'", TextView.class);
    target.rvRelatedCourses = Utils.findRequiredViewAsType(source, R.id.rv_related_courses, "field 'rvRelatedCourses'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_start_re is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_start_re, "field 'tv_start_re' and method 'onClickView'");
    target.tv_start_re = Utils.castView(view, R.id.tv_start_re, "field 'tv_start_re'", TextView.class);
    tvStartReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandscapeLayoutVideo.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_feedback, "method 'onClickView'");
    imgFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtContent = null;
    target.rvVideo = null;
    target.txtCourseIntroduce = null;
    target.rvRelatedCourses = null;
    target.toolbar = null;
    target.tv_start_re = null;
    target.detailPlayer = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // onClickView.
    tvStartReView.setOnClickListener(null);
    tvStartReView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgFeedbackView.setOnClickListener(null);
    imgFeedbackView = null;
  }
}
