/*
 * Connects IndexAllFragment's annotated view fields and its click handler to the views of the
 * inflated layout. The constructor finds each view by id, assigns it to the fragment field and
 * sends clicks from seven views to onClickView. unbind undoes this by clearing the fragment fields
 * and removing the listeners, and a second call throws.
 */
package com.alribex.dawn.ui.index.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class IndexAllFragment_ViewBinding implements Unbinder {
  private IndexAllFragment target;

  /**
   * Kept so unbind can remove the click listeners; the three label views have no field on the
   * fragment.
   */
  private View rlLiveView;
  private View rlLectureHallView;
  private View rlCoursesView;
  private View rlChallengeView;
  private View txtLookAllView;
  private View txtLectureHallLookAllView;
  private View txtLookAllCoursesView;

  public IndexAllFragment_ViewBinding(final IndexAllFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is missing from the layout or the
    // view has another type, so the layout must contain each of these ids.
    target.rvPopularLive = Utils.findRequiredViewAsType(source, R.id.rv_popular_live, "field 'rvPopularLive'", RecyclerView.class);
    target.rvLectureHall = Utils.findRequiredViewAsType(source, R.id.rv_lecture_hall, "field 'rvLectureHall'", RecyclerView.class);
    target.rvPopularCourses = Utils.findRequiredViewAsType(source, R.id.rv_popular_courses, "field 'rvPopularCourses'", RecyclerView.class);
    target.rvChallengeIt = Utils.findRequiredViewAsType(source, R.id.rv_challenge_it, "field 'rvChallengeIt'", RecyclerView.class);
    // One lookup serves both the rlLive field and the click binding, and the string names both in
    // any error.
    view = Utils.findRequiredView(source, R.id.rl_empty_live, "field 'rlLive' and method 'onClickView'");
    target.rlLive = Utils.castView(view, R.id.rl_empty_live, "field 'rlLive'", RelativeLayout.class);
    rlLiveView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeated clicks before passing the view
    // to onClickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_empty_lecture_hall, "field 'rlLectureHall' and method 'onClickView'");
    target.rlLectureHall = Utils.castView(view, R.id.rl_empty_lecture_hall, "field 'rlLectureHall'", RelativeLayout.class);
    rlLectureHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_empty_courses, "field 'rlCourses' and method 'onClickView'");
    target.rlCourses = Utils.castView(view, R.id.rl_empty_courses, "field 'rlCourses'", RelativeLayout.class);
    rlCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_empty_challenge, "field 'rlChallenge' and method 'onClickView'");
    target.rlChallenge = Utils.castView(view, R.id.rl_empty_challenge, "field 'rlChallenge'", RelativeLayout.class);
    rlChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The label views are bound only for clicks and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.txt_look_all, "method 'onClickView'");
    txtLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_lecture_hall_look_all, "method 'onClickView'");
    txtLectureHallLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_look_all_courses, "method 'onClickView'");
    txtLookAllCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy, because the field is cleared before the fragment's fields are reset.
    IndexAllFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopularLive = null;
    target.rvLectureHall = null;
    target.rvPopularCourses = null;
    target.rvChallengeIt = null;
    target.rlLive = null;
    target.rlLectureHall = null;
    target.rlCourses = null;
    target.rlChallenge = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    rlLiveView.setOnClickListener(null);
    rlLiveView = null;
    rlLectureHallView.setOnClickListener(null);
    rlLectureHallView = null;
    rlCoursesView.setOnClickListener(null);
    rlCoursesView = null;
    rlChallengeView.setOnClickListener(null);
    rlChallengeView = null;
    txtLookAllView.setOnClickListener(null);
    txtLookAllView = null;
    txtLectureHallLookAllView.setOnClickListener(null);
    txtLectureHallLookAllView = null;
    txtLookAllCoursesView.setOnClickListener(null);
    txtLookAllCoursesView = null;
  }
}
