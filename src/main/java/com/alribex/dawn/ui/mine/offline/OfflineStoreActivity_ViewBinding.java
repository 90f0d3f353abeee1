/*
 * Binds the offline list's two extra views, the no-network panel and its retry text, on top of the
 * base list bindings, and clears them on unbind. The super constructor runs first so base views
 * are bound before these.
 */
package com.alribex.dawn.ui.mine.offline;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.commonList.CommonListActivity_ViewBinding;

public class OfflineStoreActivity_ViewBinding extends CommonListActivity_ViewBinding {
  private OfflineStoreActivity target;

  public OfflineStoreActivity_ViewBinding(OfflineStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineStoreActivity_ViewBinding(OfflineStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with a message naming the field if the view is absent or of another type.
    target.rlNoNetwork = Utils.findRequiredViewAsType(source, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txtRetry'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineStoreActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoNetwork = null;
    target.txtRetry = null;

    // Own fields are cleared before the base class clears its bindings.
    super.unbind();
  }
}
