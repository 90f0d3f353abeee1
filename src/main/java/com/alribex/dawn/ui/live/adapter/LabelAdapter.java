/*
 * Shows system labels as chips and highlights the one whose id matches the selected id. Calling
 * setId stores the selection and redraws every row, so at most one label in the list looks
 * selected at a time.
 */
package com.alribex.dawn.ui.live.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.home.entity.SystemLabel;

import java.util.List;

public class LabelAdapter  extends BaseQuickAdapter<SystemLabel, BaseViewHolder> {
    /**
     * Redraws the whole list because both the old and the new selected chip must change style.
     */
    public void setId(String id){
        this.id = id;
        notifyDataSetChanged();
    }
    /**
     * Kept as a string; while it is null no chip matches, so none is highlighted.
     */
    private String id;
    public LabelAdapter(List<SystemLabel> data) {
        super(R.layout.item_release_lable_txt, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SystemLabel item) {
        TextView tv = helper.getView(R.id.txt_content);
        helper.setText(R.id.txt_content, item.getTitle());
        // The label's id is turned into a string before comparing, so "5" matches an id of 5.
        if (String.valueOf(item.getId()).equals(id)){
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.shape_9293_12);
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorTxtBA));
            tv.setBackgroundResource(R.drawable.shape_ffff_12);
        }
    }
}
