/*
 * Lists the streamer's goods for the room's goods picker. Each row's is_room and top flags decide
 * which of the add, delete, "explain" and "explaining" controls show. Taps on all four controls
 * are reported as child clicks so the host can add, remove, pin or unpin the item.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.ShopGoodBean;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class LiveGoodAdapter extends BaseQuickAdapter<ShopGoodBean.GoodsBean,BaseViewHolder> {
    public LiveGoodAdapter(List<ShopGoodBean.GoodsBean> data) {
        super(R.layout.item_my_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodBean.GoodsBean data) {
        ImageLoader.loadImageError(mContext, "http://cdn.example/"+data.getCover(), (ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,data.getTitle());
        // The minimum amount is shown as given, with a yuan sign put in front.
        helper.setText(R.id.tv_price,"¥"+data.getMin_amount());
        // "1".equals is null-safe, so a missing is_room counts as "not in room".
        if("1".equals(data.getIs_room())){
            helper.setGone(R.id.iv_add,false);
            helper.setVisible(R.id.iv_delete,true);
            // A top of "1" marks the pinned item, which shows "explaining"; other in-room items
            // show "explain".
            if ("1".equals(data.getTop())){
                helper.setGone(R.id.tv_explain,false);
                helper.setVisible(R.id.tv_explaining,true);
            }else {
                helper.setGone(R.id.tv_explaining,false);
                helper.setVisible(R.id.tv_explain,true);
            }
        }else {
            // Goods not in the room show only the add button; the two explain labels are made
            // invisible rather than gone, so they still take up their space.
            helper.setGone(R.id.iv_delete,false);
            helper.setVisible(R.id.iv_add,true);
            helper.setVisible(R.id.tv_explaining,false);
            helper.setVisible(R.id.tv_explain,false);
        }
        helper.setText(R.id.tv_income,"单件收益："+data.getProportion()+"%");
        // All four ids are registered on every row, and the host tells them apart by the view id.
        helper.addOnClickListener(R.id.iv_delete,R.id.iv_add,R.id.tv_explaining,R.id.tv_explain);
    }
}
