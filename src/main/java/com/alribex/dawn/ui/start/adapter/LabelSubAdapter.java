/*
 * Shows one card per label group, each with a nested three-column grid of that group's labels.
 * Tapping a label flips its status between "0" and "1", redraws that cell and keeps one selection
 * list shared by every group. Callers read that list through getSelectLabel.
 */
package com.alribex.dawn.ui.start.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.start.entity.LabelEntity;

import java.util.ArrayList;
import java.util.List;

public class LabelSubAdapter extends BaseQuickAdapter<LabelEntity, BaseViewHolder> {
    /**
     * Collects the labels selected across all groups, in tap order; nothing here clears it when
     * the data is replaced.
     */
    private List<LabelEntity.ListBean> mList = new ArrayList<>();
    private Context context;

    public LabelSubAdapter(Context context) {
        super(R.layout.item_label_two);
        this.context = context;
    }

    /**
     * Shared scratch field: each convert overwrites it just before handing it to the nested
     * adapter, so it only holds the latest row's value.
     */
    private String type;

    @Override
    protected void convert(BaseViewHolder helper, LabelEntity item) {
        TextView txt = helper.getView(R.id.txt_title);
        txt.setText(item.getTitle());
        // The group's position modulo 3 cycles the style key, e.g. position 4 gives 4 % 3 = 1, so
        // type "2".
        if (helper.getLayoutPosition() % 3 == 0) {
            type = "1";
        } else if (helper.getLayoutPosition() % 3 == 1) {
            type = "2";
        } else if (helper.getLayoutPosition() % 3 == 2) {
            type = "3";
        }
        RecyclerView rv_label = helper.getView(R.id.rv_label);
        rv_label.setLayoutManager(new GridLayoutManager(context, 3));
        // A fresh nested adapter is built on every bind over the item's own list, so status
        // changes stored in those list entries survive rebinding.
        LabelSubItemAdapter subItemAdapter = new LabelSubItemAdapter(context, type, item.getId(), item.getList());
        rv_label.setAdapter(subItemAdapter);
        subItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Status is kept on the entry itself; any value other than "0" counts as selected
                // and is reset to "0", and the entry is removed from the shared list.
                if (subItemAdapter.getData().get(position).getStatus().equals("0")) {
                    subItemAdapter.getData().get(position).setStatus("1");
                    mList.add(subItemAdapter.getItem(position));
                } else {
                    subItemAdapter.getData().get(position).setStatus("0");
                    mList.remove(subItemAdapter.getItem(position));
                }

                subItemAdapter.notifyItemChanged(position);

            }
        });
    }

    /**
     * Returns the live list, not a copy, so later taps keep changing what a caller holds.
     */
    public List<LabelEntity.ListBean> getSelectLabel() {
        return mList;
    }
}
