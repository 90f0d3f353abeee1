/*
 * Binds system notice rows: time, description, an optional image and a "more" area. A click routes
 * by style and type to a web page, an order or after-sale detail, or the member centre.
 */
package com.alribex.dawn.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.home.bean.MsgList;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class MessageListNoticeAdapter extends BaseQuickAdapter<MsgList.ListBean, BaseViewHolder> {

    public MessageListNoticeAdapter(List<MsgList.ListBean> data) {
        super(R.layout.item_message_list_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgList.ListBean item) {
        if (!TextUtils.isEmpty(item.img)) {
            ImageLoader2.with(mContext, item.img, helper.getView(R.id.iv_img));
        }
        helper.setText(R.id.tv_create_time, DawnUtils.createTime(item.create_time * 1000L));
        helper.setText(R.id.tv_title, item.desc);
        helper.setGone(R.id.iv_img, !TextUtils.isEmpty(item.img));
        // The more area shows for any style above 0; only styles 1 and 2 act on click.
        helper.setGone(R.id.ll_more, item.style > 0);
        // A new listener is set on each bind, so the click always uses the item currently bound to
        // this holder.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.style == 1) {
                    // Style 1 opens the notice page with item.id appended to the query string and
                    // item.title as the page title.
                    NavigationUtils.webView(mContext, item.title, "http://api.notice-host.example//Home/seeNotice?id=" + item.id, "");
                } else if (item.style == 2) {
                    // Style 2 routes by item.type: 1 opens the order, 2 the after-sale record, 3
                    // the member centre; other types do nothing.
                    if (item.type == 1) {
                        NavigationUtils.orderDetail(mContext, item.order_no);
                    } else if (item.type == 2) {
                        NavigationUtils.afterSaleDetail(mContext, item.order_no, item.order_id, item.sh_no);
                    } else if (item.type == 3) {
                        NavigationUtils.memberCenter(mContext);
                    }
                }
            }
        });
    }

}
