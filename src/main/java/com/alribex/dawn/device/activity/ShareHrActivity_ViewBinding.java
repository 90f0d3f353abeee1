/*
 * Connects ShareHrActivity to its layout by looking up eleven display views and a LinearLayout
 * container, storing each in the matching activity field. It also hooks two views to activity
 * callbacks: a long-press on the container goes to OnLongClick and a debounced click on iv_finish
 * goes to onClick. The binding keeps its own references to those two views so that unbind can
 * detach their listeners after the activity's fields are nulled. unbind may run once; a second
 * call throws.
 */
package com.alribex.dawn.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareHrActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. It becomes null in unbind, which is how a repeated
     * unbind is detected.
     */
    private ShareHrActivity target;
    /**
     * Kept separately from the activity's ll_container field because unbind nulls that field
     * before it removes the long-click listener.
     */
    private View view7f0a038f;
    /**
     * Only holder of the iv_finish view, which no activity field stores. unbind needs it to clear
     * the click listener.
     */
    private View view7f0a02f3;

    public ShareHrActivity_ViewBinding(ShareHrActivity shareHrActivity) {
        // Searches the whole window from its decor view, so the activity's content view must
        // already be set, or the required lookups below throw.
        this(shareHrActivity, shareHrActivity.getWindow().getDecorView());
    }

    /**
     * Every required lookup throws IllegalStateException naming the quoted field when the id is
     * absent or the view has another type. A layout that lacks any of these views therefore fails
     * here, not later on a null field.
     */
    public ShareHrActivity_ViewBinding(final ShareHrActivity shareHrActivity, View view) {
        this.target = shareHrActivity;
        shareHrActivity.iv_profile = Utils.findRequiredViewAsType(view, R.id.iv_profile, "field 'iv_profile'", CircleImageView.class);
        shareHrActivity.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        shareHrActivity.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        shareHrActivity.tv_data1 = Utils.findRequiredViewAsType(view, R.id.tv_data1, "field 'tv_data1'", TextView.class);
        shareHrActivity.tv_data2 = Utils.findRequiredViewAsType(view, R.id.tv_data2, "field 'tv_data2'", TextView.class);
        shareHrActivity.tv_data3 = Utils.findRequiredViewAsType(view, R.id.tv_data3, "field 'tv_data3'", TextView.class);
        shareHrActivity.tv_data4 = Utils.findRequiredViewAsType(view, R.id.tv_data4, "field 'tv_data4'", TextView.class);
        shareHrActivity.tv_data5 = Utils.findRequiredViewAsType(view, R.id.tv_data5, "field 'tv_data5'", TextView.class);
        shareHrActivity.tv_data6 = Utils.findRequiredViewAsType(view, R.id.tv_data6, "field 'tv_data6'", TextView.class);
        shareHrActivity.tv_centre_data = Utils.findRequiredViewAsType(view, R.id.tv_centre_data, "field 'tv_centre_data'", TextView.class);
        shareHrActivity.tv_centre_text = Utils.findRequiredViewAsType(view, R.id.tv_centre_text, "field 'tv_centre_text'", TextView.class);
        // Fetched untyped first because the one view serves both a field and a listener. castView
        // then checks that it is a LinearLayout before the field gets it.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_container, "field 'll_container' and method 'OnLongClick'");
        shareHrActivity.ll_container = Utils.castView(findRequiredView, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        this.view7f0a038f = findRequiredView;
        findRequiredView.setOnLongClickListener(new View.OnLongClickListener() { // from class: com.alribex.dawn.device.activity.ShareHrActivity_ViewBinding.1
            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View view2) {
                // The activity's boolean passes straight through: true marks the long press as
                // consumed, false lets the view's normal long-press handling continue.
                return shareHrActivity.OnLongClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_finish, "method 'onClick'");
        this.view7f0a02f3 = findRequiredView2;
        // Debouncing drops further taps that arrive before the current click has been dispatched,
        // so a quick double tap does not call onClick twice.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.alribex.dawn.device.activity.ShareHrActivity_ViewBinding.2
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                shareHrActivity.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ShareHrActivity shareHrActivity = this.target;
        if (shareHrActivity == null) {
            // A second unbind finds target already null and fails loudly instead of clearing
            // bindings twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shareHrActivity.iv_profile = null;
        shareHrActivity.tv_name = null;
        shareHrActivity.tv_date = null;
        shareHrActivity.tv_data1 = null;
        shareHrActivity.tv_data2 = null;
        shareHrActivity.tv_data3 = null;
        shareHrActivity.tv_data4 = null;
        shareHrActivity.tv_data5 = null;
        shareHrActivity.tv_data6 = null;
        shareHrActivity.tv_centre_data = null;
        shareHrActivity.tv_centre_text = null;
        shareHrActivity.ll_container = null;
        // The anonymous listeners capture the activity. Removing them breaks the views' link back
        // to it, and the saved references are then dropped too.
        this.view7f0a038f.setOnLongClickListener(null);
        this.view7f0a038f = null;
        this.view7f0a02f3.setOnClickListener(null);
        this.view7f0a02f3 = null;
    }
}
