/*
 * Lists muted users in the live room, reusing the kick-out row layout. Each row shows the user's
 * name, avatar and level icon, and either a permanent-mute label or the time the mute ends. The
 * remove button is reported as a child click so the host can lift the mute.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.BanListBean;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class BanAdapter extends BaseQuickAdapter<BanListBean, BaseViewHolder> {
    public BanAdapter(List<BanListBean> data) {
        super(R.layout.item_kickout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BanListBean item) {
        // The shared layout's button text is set here, so the same layout reads as "lift mute" in
        // this list.
        helper.setText(R.id.tv_remove,"取消禁言");
        // End time is start plus length, for example a start of 1000 and a length of 600 gives
        // 1600, which is formatted by DateUtils.Hourmin.
        int duration = item.getSend_start_time()+item.getSend_time(); //禁言开始时间+禁言时长
        helper.setText(R.id.tv_name,item.getNickname());
        ImageLoader.loadImage(mContext, "http://cdn.example/"+item.getAvatar(), (ImageView) helper.getView(R.id.cv_user));
        ImageLoader.loadImage(mContext, "http://cdn.example/"+item.getIcon(), (ImageView) helper.getView(R.id.iv_level));
        // A send value of -1 marks a permanent mute; this checks getSend, not the duration, so the
        // computed end time is not shown in that case.
        if(item.getSend()==-1){
            helper.setText(R.id.tv_info,"永久禁言");
        }else {
            helper.setText(R.id.tv_info, DateUtils.Hourmin(String.valueOf(duration))+" 解除禁言");
        }

        helper.addOnClickListener(R.id.tv_remove);
        helper.addOnClickListener(R.id.tv_remove);
    }
}
