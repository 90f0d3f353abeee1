/*
 * Looks up the circle avatar and rank badge views inside a room member row, stores them in the
 * holder's fields, and clears those fields again on unbind.
 */
package com.alribex.dawn.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomMemberAdapter.ViewHolder target;

  @UiThread
  public RoomMemberAdapter$ViewHolder_ViewBinding(RoomMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view has another type, naming the field in
    // the message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.id_index_gallery_item_image, "field 'iv'", CircleImageView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMemberAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivRank = null;
  }
}
