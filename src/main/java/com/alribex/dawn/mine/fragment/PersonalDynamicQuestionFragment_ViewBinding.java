/*
 * Binds the fragment's pull-to-refresh view from its layout by id when constructed, and clears
 * that field on unbind; a second unbind throws IllegalStateException because the first one nulls
 * the target.
 */
package com.alribex.dawn.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

public class PersonalDynamicQuestionFragment_ViewBinding implements Unbinder {
  private PersonalDynamicQuestionFragment target;

  public PersonalDynamicQuestionFragment_ViewBinding(PersonalDynamicQuestionFragment target,
      View source) {
    this.target = target;

    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  public void unbind() {
    PersonalDynamicQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
