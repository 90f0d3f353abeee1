/*
 * Binds the six annotated view fields of LiveChatFragment by looking each one up by id in the
 * source view, and sets them back to null in unbind. Every lookup is required, so a layout missing
 * any of these ids fails at bind time instead of leaving a field null.
 */
package com.alribex.dawn.ui.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.index.chat.view.ChatInputView;
import com.alribex.dawn.ui.index.chat.voice.VoiceRecorderView;
import com.alribex.dawn.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveChatFragment_ViewBinding implements Unbinder {
  private LiveChatFragment target;

  public LiveChatFragment_ViewBinding(LiveChatFragment target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_tb, "field 'mTitleBarView'", TitleBarView.class);
    // vLine is bound as a plain View, and the other fields are cast to their declared types, so a
    // view of the wrong type fails here.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'mInputView'", ChatInputView.class);
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", VoiceRecorderView.class);
  }

  @Override
  public void unbind() {
    LiveChatFragment target = this.target;
    // A second call throws, because the first call sets target to null. Nulling the fields drops
    // the fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.vLine = null;
    target.mRefreshLayout = null;
    target.rv = null;
    target.mInputView = null;
    target.voiceRecorderView = null;
  }
}
