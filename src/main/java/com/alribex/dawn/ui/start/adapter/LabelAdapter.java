/*
 * A three-layout list adapter whose rows each show one, two or three label titles from the item's
 * row list, picked by the item's type. Each title view registers a child click, so the host's
 * child-click listener can tell which label in a row was tapped.
 */
package com.alribex.dawn.ui.start.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.start.entity.LabelEntity;

import java.util.List;

public class LabelAdapter extends BaseMultiItemQuickAdapter<LabelEntity, BaseViewHolder> {
    public LabelAdapter(List<LabelEntity> data) {
        super(data);
        // Types 1, 2 and 3 each map to a layout; an item whose getItemType() returns anything else
        // has no layout registered here.
        addItemType(1, R.layout.item_label_one);
        addItemType(2, R.layout.label_two_item);
        addItemType(3, R.layout.label_three_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, LabelEntity item) {

        // The row list must hold at least as many entries as the type number: type 2 reads indices
        // 0 and 1, type 3 reads 0 to 2, and a shorter list throws IndexOutOfBoundsException.
        List<LabelEntity> bean = item.getRowList();
        helper.setText(R.id.txt_label_one, bean.get(0).getTitle());
        helper.addOnClickListener(R.id.txt_label_one);
        if (item.getItemType() != 1) {
            helper.setText(R.id.txt_label_two, bean.get(1).getTitle());
            helper.addOnClickListener(R.id.txt_label_two);

            if (item.getItemType() == 3) {
                helper.setText(R.id.txt_label_three, bean.get(2).getTitle());
                helper.addOnClickListener(R.id.txt_label_three);
            }
        }
    }
}
