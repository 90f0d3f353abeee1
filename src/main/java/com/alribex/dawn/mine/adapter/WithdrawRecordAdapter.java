/*
 * Lists withdrawal records with their text, creation time and a colored status, and opens the
 * record's detail screen on tap.
 */
package com.alribex.dawn.mine.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.WithdrawalList;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawalList, BaseViewHolder> {

    public WithdrawRecordAdapter(@Nullable List<WithdrawalList> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalList item) {
        helper.setText(R.id.tv_content, item.content);
        // create_time is in seconds; TimeUtils formats the millis with its default pattern.
        helper.setText(R.id.tv_create_time, TimeUtils.millis2String(item.create_time*1000l));
        // 0 is in progress, 1 success and 2 failed, each in its own color; any other value leaves
        // the status view unchanged.
        if(item.status == 0) {
            helper.setText(R.id.tv_status, "提现中");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.c3f3f40));
        }else if(item.status == 1) {
            helper.setText(R.id.tv_status, "成功");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.c32a57c));
        }else if(item.status == 2) {
            helper.setText(R.id.tv_status, "失败");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.ce02020));
        }

        helper.itemView.setOnClickListener(view -> {
            // Passes the whole record to the detail screen, together with false.
            NavigationUtils.withdrawDetail(mContext, item, false);
        });
    }
}
