/*
 * Shows SystemLabel titles as tag chips, and the constructor's mode decides whether chips are
 * display-only with one highlighted or clickable. setContent stores the title to highlight and
 * redraws every chip.
 */
package com.alribex.dawn.ui.index.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.home.entity.SystemLabel;

public class CourseFeedbackAdapter extends BaseQuickAdapter<SystemLabel, BaseViewHolder> {
    /**
     * A type of "1" selects display mode; content is the title to highlight and may be null or
     * empty.
     */
    private String type, content;

    public void setContent(String content) {
        this.content = content;
        notifyDataSetChanged();
    }

    public CourseFeedbackAdapter(String type) {
        super(R.layout.item_course_lable_txt);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SystemLabel data) {
        TextView txtContext = (TextView) baseViewHolder.getView(R.id.txt_content);
        baseViewHolder.setText(R.id.txt_content, data.getTitle());
        // In mode "1" each chip gets the light style and switches to the filled style when its
        // title equals content, so content "Sore" fills only the chip titled "Sore". In any other
        // mode the chip is only registered as a child-click target, and its colours are not set
        // here.
        if (type.equals("1")) {
            txtContext.setTextColor(mContext.getResources().getColor(R.color.c32a57c));
            txtContext.setBackgroundResource(R.drawable.shape_circle_solid_ce6f9f1);
            if (!TextUtils.isEmpty(content) && content.equals(data.getTitle())) {
                txtContext.setTextColor(mContext.getResources().getColor(R.color.white));
                txtContext.setBackgroundResource(R.drawable.shape_circle_solid_c32a57c);
            }
        } else {
            baseViewHolder.addOnClickListener(R.id.txt_content);
        }


    }

}
