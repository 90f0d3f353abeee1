/*
 * Binds room entries to cards showing the category with a trailing "#", the title, the cover, a
 * formatted like count and a live or ended badge. The status picks the badge text and selected
 * state. For live rooms the type also decides whether two extra labels appear.
 */
package com.alribex.dawn.ui.index.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.alribex.dawn.utils.NumShow;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class PopularAdapter extends BaseQuickAdapter<RoomListBean, BaseViewHolder> {

    public PopularAdapter(List<RoomListBean> data) {
        super(R.layout.item_popular, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListBean item) {
        helper.setText(R.id.tv_type, item.getLid_title() + "#");
        helper.setText(R.id.tv_title, item.getTitle());
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getRoom_img(), R.drawable.ic_load_error, (ImageView) helper.getView(R.id.iv));
        // The heart count is turned into a string before NumShow.formatNum formats it for display.
        helper.setText(R.id.tv_like_num, NumShow.formatNum(item.getHeart() + "", false, mContext));

        // Status 0 means ended, and every other value counts as live. Each branch sets every badge
        // view itself because a recycled row keeps whatever the previous item left.
        if (item.getStatus() == 0) {
            helper.getView(R.id.tv_status).setSelected(false);
            helper.setText(R.id.tv_status, mContext.getString(R.string.has_ended));
            // setGone with false hides the view and frees its space.
            helper.setGone(R.id.tv_point, false);
            helper.setGone(R.id.tv_bring_good, false);
        } else {
            helper.getView(R.id.tv_status).setSelected(true);
            helper.setText(R.id.tv_status, mContext.getString(R.string.live_in_the));
            // Only type "1" shows the two extra labels; any other type hides them.
            if (item.getType().equals("1")) {
                helper.setVisible(R.id.tv_point, true);
                helper.setVisible(R.id.tv_bring_good, true);
            } else {
                helper.setGone(R.id.tv_point, false);
                helper.setGone(R.id.tv_bring_good, false);
            }

        }


    }
}
