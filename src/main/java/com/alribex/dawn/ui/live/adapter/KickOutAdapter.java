/*
 * Lists users kicked from the live room. Each row shows the user's name, avatar and level icon,
 * plus either a permanent-restriction label or the time the restriction ends. The "lift
 * restriction" button is reported as a child click for the host to handle.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.KickListBean;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class KickOutAdapter  extends BaseQuickAdapter<KickListBean, BaseViewHolder> {
    public KickOutAdapter(List<KickListBean> data) {
        super(R.layout.item_kickout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, KickListBean item) {
        // End time is start plus length, for example a start of 5000 and a kick_time of 300 gives
        // 5300, which DateUtils.Hourmin then formats.
        int duration = item.getKick_start_time()+item.getKick_time(); //限制开始时间+限制时长
        // The layout is shared with the mute list, so the button text is set for each row.
        helper.setText(R.id.tv_remove,"解除限制");
        helper.setText(R.id.tv_name,item.getNickname());
        ImageLoader.loadImage(mContext, "http://cdn.example/"+item.getAvatar(), (ImageView) helper.getView(R.id.cv_user));
        ImageLoader.loadImage(mContext, "http://cdn.example/"+item.getIcon(), (ImageView) helper.getView(R.id.iv_level));
        // A kick value of -1 means a permanent restriction; the computed end time is then not
        // shown.
        if(item.getKick()==-1){
            helper.setText(R.id.tv_info,"永久限制");
        }else {
            helper.setText(R.id.tv_info, DateUtils.Hourmin(String.valueOf(duration))+" 解除限制");
        }

        helper.addOnClickListener(R.id.tv_remove);
    }
}
