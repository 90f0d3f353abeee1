/*
 * Binds QuestionAnswerActivity to its layout: it finds the question text, the list and the title
 * bar and stores them in the activity's fields. It gives the two add buttons debouncing click
 * listeners that call onClickView. The button views are kept only so unbind can detach those
 * listeners; unbind clears everything and throws if called a second time.
 */
package com.alribex.dawn.ui.circle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.TitleBarView;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  private QuestionAnswerActivity target;

  private View llAddTxtView;

  private View llAddVideoImgView;

  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_tb, "field 'mTitleBarView'", TitleBarView.class);
    // The add buttons have no activity field; each is found as a plain View and its clicks go to
    // onClickView, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_add_txt, "method 'onClickView'");
    llAddTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_video_img, "method 'onClickView'");
    llAddVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuestion = null;
    target.rv = null;
    target.mTitleBarView = null;

    llAddTxtView.setOnClickListener(null);
    llAddTxtView = null;
    llAddVideoImgView.setOnClickListener(null);
    llAddVideoImgView = null;
  }
}
