/*
 * Binds song rows, showing either a 1-based track number or a play icon, plus a download icon that
 * is clickable only for some entries.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.MusicSingEntity;

import java.util.List;

public class MusicSingAdapter extends BaseQuickAdapter<MusicSingEntity, BaseViewHolder> {
    public MusicSingAdapter(List<MusicSingEntity> myWpoutgoingEntities) {
        super(R.layout.item_music_sing, myWpoutgoingEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicSingEntity item) {
        TextView txtNum = helper.getView(R.id.txt_num);
        ImageView imgPlay = helper.getView(R.id.img_play);
        ImageView imgDown = helper.getView(R.id.img_down);
        // Type "1" shows the track number, computed from the layout position plus one, so row 0
        // reads "1". Any other type shows the play icon instead.
        if (item.getType().equals("1")) {
            txtNum.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
            txtNum.setText(String.valueOf(helper.getLayoutPosition() + 1));
        } else {
            txtNum.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.txt_name, item.getTitle());
        helper.setText(R.id.txt_singer, item.getSinger());
        // The click listener is registered only when status is "1", so a hidden download icon
        // never reports clicks.
        if (item.getStatus().equals("1")) {
            imgDown.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.img_down);
        } else {
            imgDown.setVisibility(View.GONE);
        }
    }
}
