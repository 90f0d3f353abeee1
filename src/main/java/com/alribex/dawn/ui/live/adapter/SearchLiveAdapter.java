/*
 * Binds live room search results to search_live_item rows: lid_title with a trailing "#", room
 * title, cover, hot count, anchor avatar and nickname, plus a status label that tells ended rooms
 * from ongoing ones.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class SearchLiveAdapter extends BaseQuickAdapter<RoomListBean, BaseViewHolder> {
    public SearchLiveAdapter(@Nullable List<RoomListBean> data) {
        super(R.layout.search_live_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomListBean bean) {
        helper.setText(R.id.tv_name, bean.getLid_title() + "#");
        helper.setText(R.id.tv_title, bean.getTitle());
        ImageLoader.loadImageError(mContext, "http://media.example/" + bean.getRoom_img(), R.drawable.ic_load_error, (ImageView) helper.getView(R.id.iv));
        // Appending "" passes a string, so a numeric hot value is not read as a string resource
        // id.
        helper.setText(R.id.tv_num, bean.getHot() + "");
        ImageLoader.loadImageError(mContext, "http://media.example/" + bean.getAvatar(), (ImageView) helper.getView(R.id.cv_avatar));
        helper.setText(R.id.tv_anchor_name, bean.getNickname() + "");
        // Status 0 means ended: the label is unselected and shows has_ended; any other status
        // selects it and shows live_in_the.
        if (bean.getStatus() == 0) {
            helper.getView(R.id.tv_status).setSelected(false);
            helper.setText(R.id.tv_status, mContext.getString(R.string.has_ended));
        } else {
            helper.getView(R.id.tv_status).setSelected(true);
            helper.setText(R.id.tv_status, mContext.getString(R.string.live_in_the));
        }
    }
}
