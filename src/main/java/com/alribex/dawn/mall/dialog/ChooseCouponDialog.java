/*
 * Bottom sheet that loads the user's coupons from the server as soon as it is created and lets the
 * user pick one. The response flows through setCouponList into a ChooseCouponAdapter, which holds
 * the current choice. Cancel reports null to the listener, meaning no coupon, and confirm reports
 * the adapter's chosen coupon; both then dismiss.
 */
package com.alribex.dawn.mall.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.mall.adapter.ChooseCouponAdapter;
import com.alribex.dawn.mine.bean.CouponList;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCouponDialog extends BottomPopupView {


    private OnChooseCouponListener onChooseCouponListener;
    public void setOnChooseCouponListener(OnChooseCouponListener onChooseCouponListener) {
        this.onChooseCouponListener = onChooseCouponListener;
    }


    /**
     * Sent to the server as the "id" parameter of the coupon query, not used anywhere else.
     */
    private double price;

    public ChooseCouponDialog(Context context, double price) {
        super(context);
        this.price = price;
    }


    private RecyclerView recycler_view;
    @Override
    protected void onCreate() {
        super.onCreate();

        recycler_view = findViewById(R.id.recycler_view);
        myCouponList();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChooseCouponListener != null) {
                    onChooseCouponListener.onChooseCoupon(null);
                }
                dismiss();
            }
        });


        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a successful response has created the adapter, confirm dismisses without
                // calling the listener at all, unlike cancel, which always reports null.
                if (onChooseCouponListener != null && chooseCouponAdapter != null) {
                    onChooseCouponListener.onChooseCoupon(chooseCouponAdapter.getChooseCoupon());
                }
                dismiss();
            }
        });
    }


    /**
     * Requests the first page (start 0) with up to 99 coupons, passing the price as "id" plus
     * fixed type and style values; a failed request is swallowed and the list stays empty.
     */
    private void myCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(0));
        map.put("limit", String.valueOf(99));
        map.put("id", String.valueOf(price));
        map.put("type", "2");
        map.put("style", "1");
        BaseListSubscriber<CouponList> subscriber = BaseRetrofit.dawn().myCouponList(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<CouponList>() {
            @Override
            public void onSuccess(List<CouponList> data, String msg) {
                setCouponList(data);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        // Registers the subscription with BaseRetrofit under the key "ChooseCouponDialog", the
        // class's simple name.
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }


    private ChooseCouponAdapter chooseCouponAdapter;
    /**
     * The first result creates the adapter and attaches a vertical LinearLayoutManager; any later
     * result only swaps the data in the existing adapter.
     */
    private void setCouponList(List<CouponList> couponList) {
        if (chooseCouponAdapter == null) {
            chooseCouponAdapter = new ChooseCouponAdapter(couponList);
            recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_view.setAdapter(chooseCouponAdapter);
        } else {
            chooseCouponAdapter.setNewData(couponList);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_coupon;
    }



    public interface OnChooseCouponListener {
        void onChooseCoupon(CouponList coupon);
    }
}
