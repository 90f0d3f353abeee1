/*
 * Binds one group's labels as grid cells, styling each cell by its status string. It is built with
 * the group's style key and id. Each bind also stamps that id onto the entry as its parent, and it
 * registers a child click so the owning adapter's listener handles the toggle.
 */
package com.alribex.dawn.ui.start.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.start.entity.LabelEntity;

import java.util.List;

public class LabelSubItemAdapter extends BaseQuickAdapter<LabelEntity.ListBean, BaseViewHolder> {
    private String type;
    private Context context;
    private int ids;

    public LabelSubItemAdapter(Context context, String type, int id, List<LabelEntity.ListBean> list) {
        super(R.layout.item_label_three, list);
        this.context = context;
        this.type = type;
        this.ids = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelEntity.ListBean item) {
        // Runs on every bind, so an entry only carries the parent id once it has been displayed at
        // least once.
        item.setFatherId(ids);
        TextView txt = helper.getView(R.id.txt_label_one);
        txt.setText(item.getTitle());
        // Status "0" draws the outlined style; any other value draws the filled style with white
        // text, and a null status throws NullPointerException here.
        if (item.getStatus().equals("0")) {
            txt.setBackgroundResource(R.drawable.shape_frame_eeee_15);
            txt.setTextColor(context.getResources().getColor(R.color.c32a57c));

        }else {
            // A style key outside "1" to "3" matches no case, leaving the recycled view's previous
            // background while the text still turns white.
            switch (type) {
                case "1":
                    txt.setBackgroundResource(R.drawable.shape_circle_solid_c32a57c);
                    break;
                case "2":
                    txt.setBackgroundResource(R.drawable.shape_circle_solid_c32a57c);
                    break;
                case "3":
                    txt.setBackgroundResource(R.drawable.shape_circle_solid_c32a57c);
                    break;

            }
            txt.setTextColor(context.getResources().getColor(R.color.white));
        }
        helper.addOnClickListener(R.id.txt_label_one);
    }



}
