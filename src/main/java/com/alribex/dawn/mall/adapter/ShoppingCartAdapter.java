/*
 * Binds cart entries into item_shopping_cart rows, treating adapter positions below unFailureSize
 * as valid goods and all later positions as failed ones. Valid rows show quantity controls, open
 * the product detail on tap and open a ChooseCountDialog from the count. A count chosen there is
 * passed to OnModifyCartNumListener without changing goods_num here.
 */
package com.alribex.dawn.mall.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.dialog.ChooseCountDialog;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCart.CartBean, BaseViewHolder> {

    /**
     * When true, failed rows also show their checkbox; it changes only through setManageMode.
     */
    private boolean isManageMode;
    private int unFailureSize;//未失效商品数
    private OnModifyCartNumListener onModifyCartNumListener;

    public void setOnModifyCartNumListener(OnModifyCartNumListener onModifyCartNumListener) {
        this.onModifyCartNumListener = onModifyCartNumListener;
    }

    public ShoppingCartAdapter(int unFailureSize, List<ShoppingCart.CartBean> data) {
        super(R.layout.item_shopping_cart, data);
        this.unFailureSize = unFailureSize;
    }

    /**
     * notifyDataSetChanged rebinds every row so checkbox visibility follows the new mode.
     */
    public void setManageMode(boolean manageMode) {
        this.isManageMode = manageMode;
        notifyDataSetChanged();
    }

    /**
     * unFailureSize must be stored before the base setNewData, because the rebind that call
     * triggers reads it.
     */
    public void setNewData(List<ShoppingCart.CartBean> data, int unFailureSize) {
        this.unFailureSize = unFailureSize;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCart.CartBean item) {
        ImageLoader2.withRound(mContext, item.goods_cover, R.dimen.pt_12, R.drawable.placeholder_square, (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.goods_title);
        helper.setText(R.id.tv_desc, item.sku_name);
        helper.setText(R.id.tv_price, priceText(item));
        helper.setText(R.id.tv_count, String.valueOf(item.goods_num));
        helper.setImageResource(R.id.iv_choice, item.isChecked ? R.drawable.member_protocol_checked : R.drawable.member_protocol_unchecked);
        // Visible only at the position equal to unFailureSize, which is the first failed row: with
        // 3 valid items it shows at position 3 but not at 4 or 5.
        helper.setGone(R.id.rl_failure, unFailureSize == helper.getAdapterPosition());
        helper.setGone(R.id.ll_cart_count, helper.getAdapterPosition() < unFailureSize);
        // These views report taps through the adapter's child click listener, which the caller
        // sets, rather than handling them here.
        helper.addOnClickListener(R.id.iv_choice);
        helper.addOnClickListener(R.id.tv_sub);
        helper.addOnClickListener(R.id.tv_plus);
        helper.addOnClickListener(R.id.tv_clear);
        if (helper.getAdapterPosition() >= unFailureSize) {
            helper.setVisible(R.id.iv_choice, isManageMode);
        } else {
            helper.setVisible(R.id.iv_choice, true);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects any moves since binding.
                if (helper.getAdapterPosition() < unFailureSize) {
                    NavigationUtils.productDetail(mContext, item.goods_id);
                }
            }
        });
        helper.getView(R.id.tv_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getAdapterPosition() < unFailureSize) {
                    ChooseCountDialog dialog = new ChooseCountDialog(mContext, item.goods_num);
                    dialog.setOnChooseCountListener(new ChooseCountDialog.OnChooseCountListener() {
                        @Override
                        public void onChooseCount(int count) {
                            // A count of zero or less, or a missing listener, drops the choice;
                            // the position passed is read when the count is chosen.
                            if (count > 0 && onModifyCartNumListener != null) {
                                onModifyCartNumListener.onModify(helper.getAdapterPosition(), item, count);
                            }
                        }
                    });
                    new XPopup.Builder(mContext).asCustom(dialog).show();
                }
            }
        });
    }

    private SpannableStringBuilder priceText(ShoppingCart.CartBean cartBean) {
        return new SpanUtils()
                .append("¥ ")
                .setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_38))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .append(StoreUtils.retailFormatOrderPrice(cartBean.goods_money))
                .setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_56))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40)).create();
    }

    /**
     * Receives the row position, its cart item and the requested count, and must update the data
     * itself.
     */
    public interface OnModifyCartNumListener {
        void onModify(int position,ShoppingCart.CartBean cartBean, int num);
    }
}
