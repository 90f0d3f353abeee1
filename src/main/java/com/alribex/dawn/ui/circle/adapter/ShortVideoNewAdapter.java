/*
 * Binds the same short-video cell layout as the type-based adapter but with a fixed behavior: the
 * cover and avatar come from the media host, the like count is shortened above ten thousand, and
 * the like icon and color follow is_zan.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.sellano.common_sdk.image.ImageLoader;

import java.math.BigDecimal;

public class ShortVideoNewAdapter extends BaseQuickAdapter<MyFavoriteEntity, BaseViewHolder> {
    public ShortVideoNewAdapter() {
        super(R.layout.item_short_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteEntity item) {
        ImageView imgLike = helper.getView(R.id.img_like);
        TextView txtLike = helper.getView(R.id.txt_like);
        String urlPre = "http://media.example/";
        ImageLoader.loadImageError(mContext, urlPre + item.getCover(), (ImageView) helper.getView(R.id.img_cover));
        helper.setText(R.id.txt_content, item.getTitle());
        // zan is parsed on every bind, so null or non-numeric text throws here.
        int zan = Integer.parseInt(item.getZan());
        if (zan > 0) {
            // Counts above 10000 are shown in units of ten thousand: 25000 gives 2.5 and "2.5w",
            // 12345 gives "1.2345w"; exactly 10000 is still shown as "10000".
            if (zan > 10000) {
                // Dividing by 10000 always ends after at most four decimal places, so divide
                // without a scale never hits a non-terminating result.
                BigDecimal wan = new BigDecimal(zan).divide(new BigDecimal(String.valueOf(10000)));
                helper.setText(R.id.txt_like, wan.doubleValue() + "w");
            } else {
                helper.setText(R.id.txt_like, "" + zan);
            }
        } else {
            helper.setText(R.id.txt_like, "0");
        }
        helper.addOnClickListener(R.id.rl_right);

        ImageLoader.loadImageError(mContext, urlPre + item.getAvatar(),
                R.drawable.def_avatar, (ImageView) helper.getView(R.id.cv_avatar));
        helper.setText(R.id.txt_nickname, item.getNickname());
        // The null check lets an entity without is_zan render as not liked.
        if (item.getIs_zan() != null && item.getIs_zan().equals("1")) {
            imgLike.setImageResource(R.drawable.likes);
            txtLike.setTextColor(Color.parseColor("#FD8269"));
        } else {
            imgLike.setImageResource(R.drawable.like);
            txtLike.setTextColor(Color.parseColor("#000000"));
        }

    }
}
