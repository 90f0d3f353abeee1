/*
 * Fills one item_redeem row for each goods entry: the cover image, an optional limit line, either
 * a finished state or a redeem count, the title, and a price text. It also sends taps on the
 * redeem button to the adapter's child-click listener.
 */
package com.alribex.dawn.ui.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.integralmall.entity.IntergralGoodEntity;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class RedeemAdapter extends BaseQuickAdapter<IntergralGoodEntity, BaseViewHolder> {

    public RedeemAdapter() {
        super(R.layout.item_redeem);
    }

    public RedeemAdapter(List<IntergralGoodEntity> list) {
        super(R.layout.item_redeem, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntergralGoodEntity item) {
        // The cover is a path appended to a fixed media host URL.
        ImageLoader.loadImageError(mContext, "http://media.example/" + item.getCover(),
                (ImageView) helper.getView(R.id.img_cover));
        TextView txtNum = helper.getView(R.id.txt_num);
        // A number of 0 hides the limit line; any other value is shown through the limit_num
        // format.
        if (item.getNumber() != 0) {
            txtNum.setVisibility(View.VISIBLE);
            txtNum.setText(mContext.getString(R.string.limit_num, String.valueOf(item.getNumber())));
        } else {
            txtNum.setVisibility(View.GONE);
        }

        // A num of 0 shows the finished text on a gray button; otherwise the count shown is number
        // minus num (100 and 30 give 70), on a red button.
        if (item.getNum() == 0) {
            helper.setText(R.id.txt_number_redeemers, mContext.getString(R.string.finished));
            helper.setBackgroundRes(R.id.txt_redeem_now, R.drawable.shape_integral_gray_12);
        } else {
            helper.setText(R.id.txt_number_redeemers,
                    mContext.getString(R.string.number_redeemers_num,
                            String.valueOf(item.getNumber() - item.getNum())));
            helper.setBackgroundRes(R.id.txt_redeem_now, R.drawable.shape_integral_red_12);
        }

        helper.setText(R.id.txt_name, item.getTitle());

        // Type 1 shows points only. Any other type shows money and points together: money "9.9"
        // and 200 points give ¥9.9+200 followed by a fixed suffix.
        if (item.getType() == 1) {
            helper.setText(R.id.txt_integral, mContext.getString(R.string.integral_num, String.valueOf(item.getIntegral())));
        } else {
            helper.setText(R.id.txt_integral, "¥" + item.getMoney() + "+" + item.getIntegral() + "积分");
        }

        // Registering the id lets the adapter's item-child-click listener receive taps on this
        // row's button.
        helper.addOnClickListener(R.id.txt_redeem_now);
    }
}
