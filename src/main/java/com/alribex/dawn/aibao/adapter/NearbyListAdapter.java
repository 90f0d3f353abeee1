/*
 * Binds nearby rental stations into list rows showing the cover, name, distance, address, opening
 * hours, phone, usage count, and rent and return availability. Availability comes only from
 * ab_free_num for renting and kc_free_num for returning. Each count drives the text, the leading
 * icon and the colour of its own label. Tapping a row opens the station detail for its station
 * number.
 */
package com.alribex.dawn.aibao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.NearbyAibao;
import com.alribex.dawn.aibao.utils.AiBaoUtils;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class NearbyListAdapter extends BaseQuickAdapter<NearbyAibao, BaseViewHolder> {

    public NearbyListAdapter(List<NearbyAibao> data) {
        super(R.layout.item_nearby_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NearbyAibao item) {
        ImageLoader2.withRound(mContext, item.cover, R.dimen.pt_24, R.drawable.placeholder_square,
                holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, item.station_name);
        // The raw distance and amount_num values are formatted by AiBaoUtils, not here.
        holder.setText(R.id.tv_distance, AiBaoUtils.getDistance(item.distance));
        holder.setText(R.id.tv_address, "地点 : " + item.station_address);
        holder.setText(R.id.tv_open_time, "营业时间 : " + item.on_time);
        holder.setText(R.id.tv_tel, "电话 : " + item.tel);
        holder.setText(R.id.tv_rent_count, AiBaoUtils.getUsedCount(item.amount_num));
        // Any non-zero ab_free_num counts as rentable, including a negative value, and shows "有";
        // only 0 shows "无".
        holder.setText(R.id.tv_rent, item.ab_free_num != 0 ? "有" : "无");
        // When kc_free_num is non-zero the label embeds the count, so 3 shows as "可归还 剩余卡槽3 个"; 0
        // shows the fixed "no slots" text.
        holder.setText(R.id.tv_return, item.kc_free_num != 0 ? "可归还 剩余卡槽" + item.kc_free_num + " 个" : "不可归还 无剩余卡槽");

        TextView tvRent = holder.getView(R.id.tv_rent);
        TextView tvReturn = holder.getView(R.id.tv_return);
        // The icon goes in the start position only, with 0 for the top, end and bottom slots, so
        // no other drawable is shown.
        tvRent.setCompoundDrawablesRelativeWithIntrinsicBounds(item.ab_free_num != 0 ?
                R.drawable.aibao_nearby_list_rent : R.drawable.aibao_nearby_list_unrent, 0, 0, 0);
        tvReturn.setCompoundDrawablesRelativeWithIntrinsicBounds(item.kc_free_num != 0 ?
                R.drawable.aibao_nearby_list_return : R.drawable.aibao_nearby_list_unreturn, 0, 0, 0);

        // Colour uses the same non-zero test as the text: c32a57c when available, c797878
        // otherwise.
        tvRent.setTextColor(item.ab_free_num != 0 ? ContextCompat.getColor(mContext, R.color.c32a57c) :
                ContextCompat.getColor(mContext, R.color.c797878));
        tvReturn.setTextColor(item.kc_free_num != 0 ? ContextCompat.getColor(mContext, R.color.c32a57c) :
                ContextCompat.getColor(mContext, R.color.c797878));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the station number with both trailing arguments set to 0.
                NavigationUtils.aibaoDetail(mContext, item.station_no, 0, 0);
            }
        });
    }
}
