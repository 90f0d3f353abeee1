/*
 * Fills every view field of ContributionListActivity from its layout in a single pass and clears
 * those fields again in unbind. No listeners are attached, so unbinding only sets fields to null.
 * Each lookup is required: a layout that lacks one of these ids, or holds a view of another type
 * under it, makes the constructor throw, with the field's name in the message. unbind may run only
 * once, because the target reference is cleared first and a second call throws.
 */
package com.alribex.dawn.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContributionListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is caught.
   */
  private ContributionListActivity target;

  @UiThread
  public ContributionListActivity_ViewBinding(ContributionListActivity target) {
    // With no root given, views are searched in the activity window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributionListActivity_ViewBinding(ContributionListActivity target, View source) {
    this.target = target;

    // The lookup order does not matter: each field gets its own independent lookup by id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CircleImageView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CircleImageView.class);
    target.cv3 = Utils.findRequiredViewAsType(source, R.id.cv3, "field 'cv3'", CircleImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlMyRank = Utils.findRequiredViewAsType(source, R.id.rl_my_rank, "field 'rlMyRank'", RelativeLayout.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.ivLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_level2, "field 'ivLevel2'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.ivLevel3 = Utils.findRequiredViewAsType(source, R.id.iv_level3, "field 'ivLevel3'", ImageView.class);
    // The no-network panel and its retry text are bound here with the rest, though the activity
    // declares them lower down among its fields.
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionListActivity target = this.target;
    // Failing here keeps a repeated unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the views, so any code
    // touching these fields after unbind sees null.
    target.mRefreshLayout = null;
    target.rv = null;
    target.rl2 = null;
    target.rl1 = null;
    target.rl3 = null;
    target.tvName2 = null;
    target.tvValue2 = null;
    target.tvName = null;
    target.tvValue = null;
    target.tvName3 = null;
    target.tvValue3 = null;
    target.cv2 = null;
    target.cv = null;
    target.cv3 = null;
    target.llEmpty = null;
    target.rlMyRank = null;
    target.cvAvatar = null;
    target.tvMyRank = null;
    target.ivLevel2 = null;
    target.ivLevel = null;
    target.ivLevel3 = null;
    target.rlNoNetwork = null;
    target.txtRetry = null;
  }
}
