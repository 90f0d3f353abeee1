/*
 * Connects the fragment's views and click handlers to the inflated layout. The constructor finds
 * each required view by id, stores it in the fragment's field, and sends btn_commit and img_back
 * clicks through DebouncingOnClickListener to onViewClicked. unbind undoes this once by clearing
 * the fields and listeners; calling it a second time throws.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.dialog.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

public class MusicSingFragment_ViewBinding implements Unbinder {
  private MusicSingFragment target;

  /**
   * Kept so that unbind can remove the click listeners set here.
   */
  private View btnCommitView;
  private View imgBackView;

  public MusicSingFragment_ViewBinding(final MusicSingFragment target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMusicNum = Utils.findRequiredViewAsType(source, R.id.txt_music_num, "field 'txtMusicNum'", TextView.class);
    View view;
    // btn_commit needs both a field and a click handler, so it is fetched as a plain View first
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    // img_back has no field on the fragment; only its view is kept, so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicSingFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtMusicNum = null;
    target.btnCommit = null;
    target.rvMusic = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
