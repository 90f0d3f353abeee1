/*
 * Lists live sessions with a cover, title, time and view count, plus an avatar and nickname whose
 * source depends on the constructor's mode. In mode "1" each row shows the item's own avatar and
 * nickname. In any other mode every row shows the signed-in user from UserManager.
 */
package com.alribex.dawn.ui.index.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.index.entity.LiveInfoListEntity;
import com.sellano.common_sdk.image.ImageLoader;

public class LiveInfoListAdapter extends BaseQuickAdapter<LiveInfoListEntity, BaseViewHolder> {

    private String type;

    public LiveInfoListAdapter(String type) {
        super(R.layout.item_live_info_list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoListEntity item) {

        // Avatars fall back to def_avatar when they fail to load; the cover below has no fallback
        // drawable.
        if (type.equals("1")) {
            ImageLoader.loadImageError(mContext, "http://media.example/" + item.getAvatar(),R.drawable.def_avatar, (ImageView) helper.getView(R.id.cv_avatar));
            helper.setText(R.id.txt_nickname, item.getNickname());
        } else {
            ImageLoader.loadImageError(mContext, "http://media.example/" + UserManager.getInstance().getUser().getAvatar(),R.drawable.def_avatar, (ImageView) helper.getView(R.id.cv_avatar));
            helper.setText(R.id.txt_nickname, UserManager.getInstance().getUser().getNickname());
        }
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getCover(),  (ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_time, item.getTime());
        helper.setText(R.id.txt_browse, item.getBrowse());
    }


}
