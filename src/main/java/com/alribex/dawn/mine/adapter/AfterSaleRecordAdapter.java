/*
 * Binds one row per after-sale history entry: the applicant's avatar, nickname and creation time,
 * then a status sentence picked by sale_status. Only status 2 (an application that is awaiting the
 * merchant) expands the detail block. That block is filled by setOrderInfo and by a nested
 * horizontal image list built from sale_img.
 */
package com.alribex.dawn.mine.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.HistoryAfterSales;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;

import java.util.List;

public class AfterSaleRecordAdapter extends BaseQuickAdapter<HistoryAfterSales, BaseViewHolder> {
    public AfterSaleRecordAdapter(List<HistoryAfterSales> data) {
        super(R.layout.item_after_sale_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryAfterSales item) {
        ImageLoader2.withHeader(mContext, item.avatar, R.drawable.placeholder_header, (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.nickname);
        // create_time is in seconds, so it is multiplied by 1000 to get the milliseconds that
        // millis2String expects. The long literal keeps the product from overflowing int.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.create_time * 1000L));

        // A status outside 1–6 matches no branch, so the recycled row keeps the state text and
        // detail visibility it was last bound with.
        if (item.sale_status == 1) {
            helper.setText(R.id.tv_state, "买家已取消售后申请");
            helper.setGone(R.id.ll_after_sale_info, false);
        } else if (item.sale_status == 2) {
            // If the application was never edited, update_time is 0 and the sentence uses
            // create_time with "created". For example, update_time 0 and create_time 1700000000
            // show that moment and "created", while a non-zero update_time shows the edit time and
            // "modified".
            helper.setText(R.id.tv_state, "买家于" + TimeUtils.millis2String((item.update_time == 0?item.create_time:item.update_time) * 1000L) + (item.update_time == 0 ? "创建了" : "修改了") + "售后申请");
            setOrderInfo(helper,item);
            // setGone with true makes the detail block visible; every other status passes false to
            // hide it.
            helper.setGone(R.id.ll_after_sale_info, true);
            setAfterSaleImage((RecyclerView) helper.getView(R.id.recycler_picture), DawnUtils.getImgsList(item.sale_img));
        } else if (item.sale_status == 3) {
            helper.setText(R.id.tv_state, "商家已拒绝售后申请，可修改后重新提交");
            helper.setGone(R.id.ll_after_sale_info, false);
        } else if (item.sale_status == 4) {
            helper.setText(R.id.tv_state, "商家已同意售后申请，请等待商家退款");
            helper.setGone(R.id.ll_after_sale_info, false);
        } else if (item.sale_status == 5) {
            helper.setText(R.id.tv_state, "商家已完成退款，退款成功");
            helper.setGone(R.id.ll_after_sale_info, false);
        } else if (item.sale_status == 6) {
            helper.setText(R.id.tv_state, "商家已关闭售后申请，如有疑问请联系客服");
            helper.setGone(R.id.ll_after_sale_info, false);
        }
    }
    /**
     * Fills the detail block; the method label is fixed to "refund only", and the other three
     * labels prefix the entry's raw refund_remark, sale_money and sale_desc values.
     */
    private void setOrderInfo(BaseViewHolder helper, HistoryAfterSales item) {
        helper.setText(R.id.tv_after_sales_method, "售后方式：  仅退款");
        helper.setText(R.id.tv_after_sales_reason, "退款原因：  " + item.refund_remark);
        helper.setText(R.id.tv_after_sales_price, "退款金额：  ¥" + item.sale_money);
        helper.setText(R.id.tv_after_sales_explain, "退款说明：  " + item.sale_desc);
    }


    /**
     * Runs on every bind of a status-2 row, so each bind gives the nested RecyclerView a new
     * horizontal layout manager and a fresh adapter over the parsed image list.
     */
    private void setAfterSaleImage(RecyclerView recyclerView, List<String> images) {
        AfterSaleDetailAdapter pictureAdapter = new AfterSaleDetailAdapter(images);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(pictureAdapter);
    }
}
