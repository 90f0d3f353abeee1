/*
 * Shows SystemLabel titles as tag chips. In mode "1" the chips are display-only and the one whose
 * title matches content is filled. In any other mode each chip is a clickable target in the light
 * style. setContent changes the highlighted title and redraws all chips.
 */
package com.alribex.dawn.ui.index.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.home.entity.SystemLabel;

import java.util.List;

public class LiveReleaseLabelAdapter extends BaseQuickAdapter<SystemLabel, BaseViewHolder> {
    private String type, content;

    public LiveReleaseLabelAdapter(@Nullable List<SystemLabel> data, String type) {
        super(R.layout.item_live_release_lable_txt, data);
        this.type = type;
    }

    /**
     * A null or empty content leaves every chip unhighlighted.
     */
    public void setContent(String content) {
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemLabel systemLabel) {
        TextView txtContext = (TextView) baseViewHolder.getView(R.id.txt_content);
        baseViewHolder.setText(R.id.txt_content, systemLabel.getTitle());
        // Both branches set the text colour and the background on every bind, so a recycled chip
        // does not keep the filled style from an earlier title. With content "Yoga", the chip
        // titled "Yoga" is white on the filled shape and the others stay light.
        if (type.equals("1")) {
            if (!TextUtils.isEmpty(content) && content.equals(systemLabel.getTitle())) {
                txtContext.setTextColor(mContext.getResources().getColor(R.color.white));
                txtContext.setBackgroundResource(R.drawable.shape_circle_solid_c32a57c);
            } else {
                txtContext.setTextColor(mContext.getResources().getColor(R.color.c32a57c));
                txtContext.setBackgroundResource(R.drawable.shape_circle_solid_ce6f9f1);
            }
        } else {
            baseViewHolder.addOnClickListener(R.id.txt_content);
            txtContext.setTextColor(mContext.getResources().getColor(R.color.c32a57c));
            txtContext.setBackgroundResource(R.drawable.shape_circle_solid_ce6f9f1);
        }

    }
}
