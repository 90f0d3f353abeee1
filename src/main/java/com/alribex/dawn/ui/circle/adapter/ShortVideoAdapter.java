/*
 * Binds a short-video grid cell from a favorite entity: cover, title, like count, avatar and
 * nickname. The type string given at construction decides two things: only type "1" paints the
 * like icon and color from is_click, and only type "1" falls back to the logged-in user's avatar
 * when the item has none.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class ShortVideoAdapter extends BaseQuickAdapter<MyFavoriteEntity, BaseViewHolder> {
    /**
     * Compared with equals on every bind, so a null type throws when a row is bound.
     */
    String type;

    public ShortVideoAdapter(String type) {
        super(R.layout.item_short_video);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteEntity item) {
        ImageView imgLike = helper.getView(R.id.img_like);
        TextView txtLike = helper.getView(R.id.txt_like);
        String urlPre = "http://media.example/";
        ImageLoader.loadImageError(mContext, urlPre + item.getCover(), R.drawable.loading_img, (ImageView) helper.getView(R.id.img_cover));
        helper.setText(R.id.txt_content, item.getTitle());
        helper.setText(R.id.txt_like, item.getZan());
        // The raw zan text is set first and replaced with "0" when negative, so "-3" shows "0"; a
        // non-numeric or null zan makes parseInt throw.
        if (Integer.parseInt(item.getZan()) < 0) {
            helper.setText(R.id.txt_like, "0");
        }
        if (type.equals("1")) {
            // is_click "1" shows the filled like icon in orange; any other value shows the plain
            // icon in black.
            if (item.getIs_click().equals("1")) {
                imgLike.setImageResource(R.drawable.likes);
                txtLike.setTextColor(Color.parseColor("#FD8269"));
            } else {
                imgLike.setImageResource(R.drawable.like);
                txtLike.setTextColor(Color.parseColor("#000000"));
            }
        }


        // The whole right-hand area is the click target, which the owner handles through the
        // item-child click listener.
        helper.addOnClickListener(R.id.rl_right);

        if (type.equals("1")) {
            // 如果头像为空，给自己头像
            String avatar = item.getAvatar();
            if (TextUtils.isEmpty(item.getAvatar())) {
                avatar = UserManager.getInstance().getUser().getAvatar();
            }
            // The same media prefix is added to the fallback avatar too, so the user's stored
            // avatar is also treated as a relative path.
            ImageLoader.loadImageError(mContext, urlPre + avatar,
                    R.drawable.def_avatar, (ImageView) helper.getView(R.id.cv_avatar));
            helper.setText(R.id.txt_nickname, item.getNickname());
        } else {
            ImageLoader.loadImageError(mContext, urlPre + item.getAvatar(),
                    R.drawable.def_avatar, (ImageView) helper.getView(R.id.cv_avatar));
            helper.setText(R.id.txt_nickname, item.getNickname());
        }

    }
}
