/*
 * Connects the fragment's views and the reward-button click for ButterKnife. The constructor looks
 * up every annotated view in the inflated layout and writes it into the fragment's fields. unbind
 * clears those fields and removes the click listener again, and it may run only once per binding.
 */
package com.alribex.dawn.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class WindowContributionFragment_ViewBinding implements Unbinder {
  private WindowContributionFragment target;

  private View tvRewardView;

  public WindowContributionFragment_ViewBinding(final WindowContributionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.rlMyRank = Utils.findRequiredViewAsType(source, R.id.rl_my_rank, "field 'rlMyRank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "method 'onViewClicked'");
    tvRewardView = view;
    // The debouncing wrapper drops repeat clicks that arrive before the previous one is re-enabled
    // on the next main-thread frame, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WindowContributionFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.llEmpty = null;
    target.rlNoNetwork = null;
    target.txtRetry = null;
    target.cvAvatar = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvMyRank = null;
    target.rlMyRank = null;

    // The button view is kept only so its listener can be removed here, which drops the listener's
    // reference to the fragment.
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
  }
}
