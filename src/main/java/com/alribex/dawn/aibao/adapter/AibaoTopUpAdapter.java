/*
 * Binds top-up amount options as labels of the amount followed by yuan, and highlights every row
 * whose amount equals the stored balance value.
 */
package com.alribex.dawn.aibao.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;

import java.util.List;

public class AibaoTopUpAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int balance;


    public AibaoTopUpAdapter(int balance, List<Integer> data) {
        super(R.layout.item_aibao_top_up, data);
        this.balance = balance;
    }

    /**
     * A full rebind makes the old match lose its highlight and the new match gain it.
     */
    public void refreshBalance(int balance) {
        this.balance = balance;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tv_amount, item + "元");
        // item is unboxed, so the comparison is numeric. With balance 50 and data 10, 50, 100,
        // only the 50 row is highlighted.
        helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, item == balance ? R.color.white : R.color.c3f3f40));
        helper.setBackgroundRes(R.id.tv_amount, item == balance ? R.drawable.shape_corners_24pt_solid_66c891 :
                R.drawable.shape_corners_12pt_solid_cf4f4f4);
    }
}
