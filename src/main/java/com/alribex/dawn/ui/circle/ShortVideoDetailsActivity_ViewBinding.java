/*
 * Binds the short-video details screen's views onto fields of ShortVideoDetailsActivity and sends
 * taps on six views (back, add buddy, like, favorite, comment, share) to the activity's single
 * onClickView method. Both constructors end in the two-argument one, which looks up every view by
 * id under a root view and fails at once if an id is missing or has the wrong type. Each clickable
 * view is kept in a field so that unbind can detach its listener later. unbind works only once: it
 * clears the activity's view fields and removes every listener.
 */
package com.alribex.dawn.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.view.PortraitLayoutVideo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity while bound, plus the six click targets, so that unbind can undo exactly what
 * the constructor attached.
 */
public class ShortVideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the guard that makes a second unbind throw.
     */
    private ShortVideoDetailsActivity target;

    /**
     * Each field keeps one view that got a click listener, so unbind can remove that listener
     * later; the views are assigned in the constructor.
     */
    private View view2131296883;
    private View view2131297184;
    private View view2131297193;
    private View view2131297201;
    private View view2131297192;
    private View view2131297195;

    public ShortVideoDetailsActivity_ViewBinding(ShortVideoDetailsActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ShortVideoDetailsActivity_ViewBinding(final ShortVideoDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not the given class;
        // the quoted text names the field in that error message.
        target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
        target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
        target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'imgFavorite'", ImageView.class);
        target.txtFavorite = Utils.findRequiredViewAsType(source, R.id.txt_favorite, "field 'txtFavorite'", TextView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
        target.txtShopInfo = Utils.findRequiredViewAsType(source, R.id.txt_shop_info, "field 'txtShopInfo'", TextView.class);
        target.txtShopLink = Utils.findRequiredViewAsType(source, R.id.txt_shop_link, "field 'txtShopLink'", TextView.class);
        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", PortraitLayoutVideo.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
        // Views bound only to a method are fetched without a type check, stored for unbind, then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickView'");
        view2131296883 = view;
        // DebouncingOnClickListener ignores taps that arrive too soon after a handled one, so a
        // quick double tap reaches onClickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six views call the same handler, so onClickView must tell them apart by
                // v.getId().
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_buddy, "method 'onClickView'");
        view2131297184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_like, "method 'onClickView'");
        view2131297193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_favorite, "method 'onClickView'");
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClickView'");
        view2131297201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClickView'");
        view2131297195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShortVideoDetailsActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these activity fields read as null, so any code that touches the views
        // after unbinding must check for null.
        target.cvAvatar = null;
        target.imgLike = null;
        target.txtLike = null;
        target.imgFavorite = null;
        target.txtFavorite = null;
        target.txtShare = null;
        target.txtShopInfo = null;
        target.txtShopLink = null;
        target.detailPlayer = null;
        target.toolbar = null;
        target.llShopInfo = null;

        // Removing each listener drops the anonymous class that still refers to the activity, and
        // then the stored view is released.
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131297184.setOnClickListener(null);
        view2131297184 = null;
        view2131297193.setOnClickListener(null);
        view2131297193 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
        view2131297195.setOnClickListener(null);
        view2131297195 = null;
    }
}
