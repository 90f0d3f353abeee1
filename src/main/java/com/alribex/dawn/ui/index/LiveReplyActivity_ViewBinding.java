/*
 * Connects LiveReplyActivity's annotated fields to views found under a root view, and routes
 * clicks on the bubble and the confirm button to onClickView. The one-argument constructor uses
 * the activity window's decor view as that root. unbind() nulls every field, removes both
 * listeners, and works only once.
 */
package com.alribex.dawn.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.chat.voice.VoiceRecorderView;

public class LiveReplyActivity_ViewBinding implements Unbinder {
  private LiveReplyActivity target;

  /**
   * Holds the bubble view so unbind can remove its listener.
   */
  private View view2131361982;

  /**
   * Holds the confirm button for the same reason.
   */
  private View view2131364270;

  public LiveReplyActivity_ViewBinding(LiveReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveReplyActivity_ViewBinding(final LiveReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so layout
    // mismatches show up when binding.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.editContext = Utils.findRequiredViewAsType(source, R.id.edit_context, "field 'editContext'", EditText.class);
    // The bubble is both a field and a click source, so the lookup and the cast are separate steps
    // that share one view.
    view = Utils.findRequiredView(source, R.id.bubble, "field 'reBubble' and method 'onClickView'");
    target.reBubble = Utils.castView(view, R.id.bubble, "field 'reBubble'", RelativeLayout.class);
    view2131361982 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which keeps a double tap from running onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvDuration'", TextView.class);
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", VoiceRecorderView.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClickView'");
    view2131364270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveReplyActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtIntegral = null;
    target.editContext = null;
    target.reBubble = null;
    target.iv_voice = null;
    target.tvDuration = null;
    target.voiceRecorderView = null;
    target.imgVoice = null;

    // Detaching the listeners drops the callbacks' references to the activity.
    view2131361982.setOnClickListener(null);
    view2131361982 = null;
    view2131364270.setOnClickListener(null);
    view2131364270 = null;
  }
}
