/*
 * Wires the views of MsgXinAdapter.ViewHolder for ButterKnife. The constructor finds the avatar
 * and message views in the row and assigns them to the holder, and unbind clears them again.
 */
package com.alribex.dawn.ui.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgXinAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MsgXinAdapter.ViewHolder target;

    @UiThread
    public MsgXinAdapter$ViewHolder_ViewBinding(MsgXinAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the row lacks the id or the view has the wrong type, and the error
        // message names the field.
        target.ivAvatart = Utils.findRequiredViewAsType(source,R.id.iv_avatar,"field \'ivAvatart\'",CircleImageView.class);target.msgTv = Utils.findRequiredViewAsType(source,R.id.msg_tv,"field \'msgTv\'",TextView.class);}

    @Override
    @CallSuper
    public void unbind() {
        MsgXinAdapter.ViewHolder target = this.target;
        // Because target is nulled on the first unbind, a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivAvatart = null;
        target.msgTv = null;}
}
