/*
 * Fills one list row for each Address: name and mobile, the address parts joined together, and a
 * default tag that appears only for the default address. Taps on the ll_choise and iv_edit views
 * are sent to the adapter's child-click listener. setPosition stores an index and rebinds every
 * row.
 */
package com.alribex.dawn.ui.mine.user.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mall.bean.Address;

public class ShoppingAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {
    int position = 0;
    Context context;

    public ShoppingAddressAdapter(Context context) {
        super(R.layout.item_shopping_address);
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the ones whose data changed.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    // 之前默认地址的位置
    private int lastDefaultPosition;

    public int getLastDefaultPosition() {
        return lastDefaultPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_user_name, item.username + " " + item.mobile);
        // The four parts are joined with no separator between them.
        helper.setText(R.id.tv_address, item.province + item.city + item.area+ item.address);
        // The tag is visible only when is_default is exactly "1"; TextUtils.equals gives false for
        // a null value, so the tag is hidden in that case.
        helper.setGone(R.id.tv_moren,TextUtils.equals("1",item.is_default));

        helper.addOnClickListener(R.id.ll_choise).
                addOnClickListener(R.id.iv_edit);
    }
}
