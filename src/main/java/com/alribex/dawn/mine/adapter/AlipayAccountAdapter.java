/*
 * Lists bound Alipay withdrawal accounts, masks each account for display with
 * DawnUtils.accountText, and ticks the row that matches the account given at construction. A long
 * press opens a confirmation dialog; confirming sends an unbind request. On success the row is
 * removed and an unbind event carrying the item is posted on the event bus so other screens can
 * react.
 */
package com.alribex.dawn.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mine.bean.GetBindStatus;
import com.alribex.dawn.utils.DawnUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlipayAccountAdapter extends BaseQuickAdapter<GetBindStatus.ListBean, BaseViewHolder> {
    /**
     * Account that receives the check mark; comparison is by exact text.
     */
    private String alipay_account;

    public AlipayAccountAdapter(List<GetBindStatus.ListBean> data, String alipay_account) {
        super(R.layout.item_alipay_account, data);
        this.alipay_account = alipay_account;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBindStatus.ListBean item) {
        helper.setText(R.id.tv_name, DawnUtils.accountText(item.alipay_account));
        helper.setVisible(R.id.iv_selected,TextUtils.equals(alipay_account,item.alipay_account));
        //长按解除绑定提现账号
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommonDialog commonDialog = new CommonDialog(mContext,"确定要解除绑定吗？","");
                commonDialog.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the confirm button is tapped rather than at
                        // bind time, so it reflects earlier removals.
                        unbindAlipayAccount(item,helper.getAdapterPosition());
                    }
                });
                new XPopup.Builder(mContext).asCustom(commonDialog).show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    private void unbindAlipayAccount(GetBindStatus.ListBean item, final int position) {
        if (item == null) return;
        Map<String,Object> params = new HashMap<>();
        params.put("alipay_account",item.alipay_account);
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().unbindAlipayAccount(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String message) {
                        // Removes the row by the position captured at confirm time and lets the
                        // base adapter notify the list.
                        remove(position);
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.ALIPAY_UN_BIND_AUTHORIZATION,item));
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        // Registers the subscription with BaseRetrofit under this class's simple name.
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }
}
