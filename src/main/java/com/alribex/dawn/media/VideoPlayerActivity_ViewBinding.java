/*
 * Connects VideoPlayerActivity's detailPlayer and toolbar fields to views found in the layout and
 * routes clicks on img_back to onClickView; unbind undoes both and may run only once.
 */
package com.alribex.dawn.media;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.PortraitLayoutVideo;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  private View view7f0a0266;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The one-argument form searches the window's decor view, the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", PortraitLayoutVideo.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view7f0a0266 = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one, so rapid taps on
    // back call onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.toolbar = null;

    view7f0a0266.setOnClickListener(null);
    view7f0a0266 = null;
  }
}
