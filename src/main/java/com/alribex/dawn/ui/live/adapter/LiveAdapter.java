/*
 * Binds live-room cards for a room list. The type given to the constructor sets the card height
 * for the whole list. Each row's status and room type decide the status badge and whether the
 * goods markers show. Text for name, title, watch count and like count, and both images, come
 * straight from RoomListBean with a CDN prefix.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.alribex.dawn.utils.DensityUtil;
import com.alribex.dawn.utils.NumShow;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class LiveAdapter  extends BaseQuickAdapter<RoomListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; "2" turns on the taller card layout for every row.
     */
    private String type;
    public LiveAdapter(List<RoomListBean> data,String type) {
        super(R.layout.item_live, data);
        this.type=type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RoomListBean item) {
        CardView card = helper.getView(R.id.card);
        // Only type "2" sets the height, to 230 dp converted to pixels for the screen density;
        // otherwise the layout's own height stays.
        if (type.equals("2")) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) card.getLayoutParams();
            linearParams.height = DensityUtil.dip2px(mContext,230);
            card.setLayoutParams(linearParams);
        }

        helper.setText(R.id.tv_name,item.getNickname()+"的直播间");
        helper.setText(R.id.tv_title,item.getTitle());
        // The avatar uses loadImageError without a custom error drawable, while the cover below
        // falls back to ic_load_error.
        ImageLoader.loadImageError(mContext, "http://cdn.example/"+item.getAvatar(),(ImageView) helper.getView(R.id.cv_avatar));
        ImageLoader.loadImageError(mContext, "http://cdn.example/"+item.getRoom_img(),R.drawable.ic_load_error, (ImageView) helper.getView(R.id.iv));
        // The hot value is shown raw, while the like count below goes through NumShow.formatNum.
        helper.setText(R.id.tv_watch_num,item.getHot()+"人观看");
        helper.setText(R.id.tv_love_num, NumShow.formatNum(String.valueOf(item.getHeart()),false,mContext));
        // Status 0 is an ended room: the badge is unselected with "ended" text and both goods
        // markers are hidden.
        if(item.getStatus()==0){
            helper.getView(R.id.tv_status).setSelected(false);
            helper.setText(R.id.tv_status, mContext.getString(R.string.has_ended));
            helper.setGone(R.id.tv_point,false);
            helper.setGone(R.id.tv_bring_good,false);
        }else {
            // Every status other than 0 counts as live; the selected state lets the badge's
            // background change style.
            helper.getView(R.id.tv_status).setSelected(true);
            helper.setText(R.id.tv_status, mContext.getString(R.string.live_in_the));
            // Only room type "1" shows the goods markers; each branch sets both markers, so
            // recycled rows don't keep old visibility.
            if(item.getType().equals("1")){
                helper.setVisible(R.id.tv_point,true);
                helper.setVisible(R.id.tv_bring_good,true);
            }else {
                helper.setGone(R.id.tv_point,false);
                helper.setGone(R.id.tv_bring_good,false);
            }
        }
    }
}
