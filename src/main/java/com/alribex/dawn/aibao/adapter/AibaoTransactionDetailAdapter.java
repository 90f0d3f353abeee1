/*
 * Binds wallet transaction rows, turning the numeric type and from codes into a type/source label
 * and a signed money prefix through three lookup methods.
 */
package com.alribex.dawn.aibao.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.UserFlow;
import com.alribex.dawn.mall.utils.StoreUtils;

import java.util.List;

public class AibaoTransactionDetailAdapter extends BaseQuickAdapter<UserFlow, BaseViewHolder> {

    public AibaoTransactionDetailAdapter(List<UserFlow> data) {
        super(R.layout.item_aibao_transaction_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFlow item) {
        helper.setText(R.id.tv_order_no, "订单号 " + item.order);
        // Example: type 3 with from 3 gives the consume label and the balance label joined by " |
        // ". Unknown codes leave empty text on either side of the separator.
        helper.setText(R.id.tv_type, typeText(item.type) + " | " + fromText(item.from));
        helper.setText(R.id.tv_date, TimeUtils.millis2String(item.create_time * 1000L));
        helper.setText(R.id.tv_money, moneyMark(item.type)+ StoreUtils.subZeroAndDot(item.money));
    }

    //1充值，2提现，3消费
    private String typeText(int type) {
        if (type == 1) {
            return "充值";
        } else if (type == 2) {
            return "提现";
        } else if (type == 3) {
            return "消费";
        } else {
            return "";
        }
    }

    /**
     * Maps payment source codes 1 to 4 onto the WeChat, Alipay, balance and deposit labels; any
     * other code yields an empty string.
     */
    private String fromText(int from) {
        if (from == 1) {
            return "微信";
        } else if (from == 2) {
            return "支付宝";
        } else if (from == 3) {
            return "余额";
        } else if (from == 4) {
            return "押金";
        } else {
            return "";
        }
    }

    /**
     * Type 1 gets a plus prefix and types 2 and 3 a minus prefix, both with ¥. Any other type gets
     * neither a sign nor a currency symbol.
     */
    private String moneyMark(int type) {
        if (type == 1) {
            return "+¥";
        } else if (type == 2) {
            return "-¥";
        } else if (type == 3) {
            return "-¥";
        } else {
            return "";
        }
    }
}
