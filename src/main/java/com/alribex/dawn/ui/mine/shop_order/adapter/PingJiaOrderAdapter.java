/*
 * Binds each cart item into a row of the evaluation form: cover, title, spec, price and quantity,
 * then a star rating, a comment box with a live character counter and a four-column grid of
 * attached pictures. Rating and comment edits are written straight back into the CartBean objects
 * of the adapter's data, so the list itself holds the form state. Taps on a picture or its close
 * button go to the DialogClick callback with the outer row position and the inner picture
 * position, so setDialogClick must be called before the grid can be tapped.
 */
package com.alribex.dawn.ui.mine.shop_order.adapter;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.widget.RatingBarX;
import com.alribex.dawn.network.ImageLoader2;

public class PingJiaOrderAdapter extends BaseQuickAdapter<ShoppingCart.CartBean, BaseViewHolder> {

    public PingJiaOrderAdapter() {
        super(R.layout.ping_jia_item, null);
    }

    /**
     * A single callback shared by every row's picture grid.
     */
    DialogClick dialogClick;

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCart.CartBean item) {
        ImageLoader2.withRound(mContext, item.goods_cover,
                R.dimen.pt_12,
                R.drawable.placeholder_square,
                (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_product_title, item.goods_title);
        // Commas between spec parts are shown as the 、 enumeration mark.
        helper.setText(R.id.tv_desc, item.sku_name.replace(",", "、"));
        helper.setText(R.id.tv_price, priceText(item));
        helper.setText(R.id.tv_num, "x" + item.goods_num);

        EditText et_evaluate = helper.getView(R.id.et_evaluate);
        // Rows are recycled, so the watcher left by the previous bind is taken from the tag and
        // removed before setText. Otherwise the text reset below would fire the old watcher and
        // overwrite the other item's comment.
        Object oldWatcher = et_evaluate.getTag(R.id.et_evaluate);
        if (oldWatcher instanceof TextWatcher) {
            et_evaluate.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The counter shows current length over 300, for example 12/300, and a null comment counts
        // as 0.
        helper.setText(R.id.tv_index, indexPrice(item.comment == null ? 0 : item.comment.length()));
        RatingBarX ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setMax(5);
        // A stored star string is parsed and lowered by one for progress, so "4" gives progress 3.
        // An empty star gives progress 5, and non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(item.star)) {
            ratingBar.progress(Integer.parseInt(item.star) - 1);
        } else {
            ratingBar.progress(5);
        }
        if (!TextUtils.isEmpty(item.comment)) {
            et_evaluate.setText(item.comment);
        } else {
            et_evaluate.setText("");
        }
        ratingBar.setOnRatingBarCheckedListener(new RatingBarX.OnRatingBarCheckedListener() {
            @Override
            public void onRatingBar(int num) {
                // The value from the rating callback is stored as text without any offset.
                item.star = String.valueOf(num);
            }
        });
        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Looks the item up by the holder's current position instead of capturing it, and
                // then refreshes the counter with the new length.
                getData().get(helper.getAdapterPosition()).comment = s.toString();
                helper.setText(R.id.tv_index, indexPrice(s.length()));
            }
        };
        et_evaluate.addTextChangedListener(commentWatcher);
        // Storing the watcher in the tag lets the next bind of this view remove it.
        et_evaluate.setTag(R.id.et_evaluate, commentWatcher);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // A fresh grid adapter is built over this item's mPic list on every bind.
        EvaluationPreviewAdapter evaluationPreviewAdapter = new EvaluationPreviewAdapter(item.mPic);
        evaluationPreviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports the outer row's current position together with the tapped picture's
                // position.
                dialogClick.doConfirm(adapter, helper.getAdapterPosition(), position);
            }
        });
        evaluationPreviewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            dialogClick.onChildCloseClick(adapter, helper.getAdapterPosition(), position);
        });
        recyclerView.setAdapter(evaluationPreviewAdapter);
    }

    public void setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    private SpannableStringBuilder indexPrice(int mLength) {
        return new SpanUtils()
                .append(mLength + "/").setForegroundColor(ContextCompat.getColor(mContext, R.color.c797878))
                .append("300").setForegroundColor(ContextCompat.getColor(mContext, R.color.ce02020))
                .create();
    }

    /**
     * Builds the price as a smaller currency sign followed by the amount after
     * StoreUtils.subZeroAndDot, both in the same color but different sizes.
     */
    private SpannableStringBuilder priceText(ShoppingCart.CartBean item) {
        return new SpanUtils()
                .append("¥ ").setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_38)).setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .append(StoreUtils.subZeroAndDot(item.goods_money)).setFontSize((int) mContext.getResources().getDimension(R.dimen.pt_56)).setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .create();

    }

    /**
     * Both methods receive the inner picture adapter, then the outer row position, then the
     * picture position.
     */
    public interface DialogClick {
        /**
         * @param parent_index 哪个父item的点击
         * @param index        哪个父item的adapter listitem点击
         */
        void doConfirm(BaseQuickAdapter parent_adapter, int parent_index, int index);

        /**
         * @param index_p 哪个父item的点击
         * @param index_i 哪个父item的adapter listitem关闭点击
         */
        void onChildCloseClick(BaseQuickAdapter item_adapter, int index_p, int index_i);
    }

}
