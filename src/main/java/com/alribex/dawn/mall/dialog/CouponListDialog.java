/*
 * Shows a bottom popup, at most half the screen tall, that loads a coupon list from the server
 * with type "2" when it is created and shows it in a vertical RecyclerView. Tapping a row tries to
 * claim that coupon. On success the coupon's is_get flag becomes 1 and only that row is redrawn,
 * so a claimed coupon ignores later taps. Both requests run off the main thread, deliver their
 * results on it, and are registered with BaseRetrofit under this class's name.
 */
package com.alribex.dawn.mall.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.mine.adapter.CouponListAdapter;
import com.alribex.dawn.mine.bean.CouponList;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class CouponListDialog extends BottomPopupView {

    private int id;

    /**
     * Null until the first successful load; after that it is the same list object the adapter was
     * given.
     */
    private List<CouponList> mCouponList;

    private CouponListAdapter mCouponListAdapter;

    private RecyclerView recycler_view;

    public CouponListDialog(@NonNull Context context, int id) {
        super(context);
        this.id = id;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_coupon_list;
    }

    @Override
    protected int getMaxHeight() {
        // Half the screen height, e.g. 960 px on a 1920 px tall screen.
        return ScreenUtils.getScreenHeight() / 2;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must be found before courseSeeTwo runs, because setProductList uses it when the response
        // arrives.
        recycler_view = findViewById(R.id.recycler_view);

        findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        courseSeeTwo();
    }

    private void courseSeeTwo() {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        BaseListSubscriber<CouponList> subscriber = BaseRetrofit.dawn().integralCouponList(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CouponList>() {
                    @Override
                    public void onSuccess(List<CouponList> data, String message) {
                        // The first response becomes the list itself, and later ones are appended,
                        // so coupons accumulate instead of being replaced.
                        if (mCouponList == null) {
                            mCouponList = data;
                        } else {
                            mCouponList.addAll(data);
                        }
                        setProductList(mCouponList);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
        BaseRetrofit.add(getClass().getName(), subscriber);
    }

    private void setProductList(List<CouponList> data) {
        // The adapter and layout manager are set up only once; later loads hand the accumulated
        // list to the existing adapter.
        if (mCouponListAdapter == null) {
            mCouponListAdapter = new CouponListAdapter(CouponListAdapter.TYPE_PRODUCT_DETAIL, data);
            recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_view.setAdapter(mCouponListAdapter);
        } else {
            mCouponListAdapter.setNewData(data);
        }
        // Reattached on every load; position indexes into the list passed in, which is the list
        // the adapter shows.
        mCouponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getIntegralCoupon(data.get(position),position);
            }
        });
    }

    public void getIntegralCoupon(CouponList couponList , int position) {
        // Null entries and coupons already claimed (is_get equal to 1) send no request.
        if (couponList!=null&&couponList.is_get!=1) {
            Map<String, String> map = new HashMap<>();
            map.put("coupon_id", String.valueOf(couponList.id));
            BaseEmptySubscriber subscriber = BaseRetrofit.dawn().getIntegralCoupon(map)
                    .compose(BaseRxSchedulers.io_main())
                    .subscribeWith(new BaseEmptySubscriber() {
                        @Override
                        public void onSuccess(String data) {
                            // Marking it claimed here makes later taps on this row skip the
                            // request, and only this row is rebound.
                            couponList.is_get=1;
                            mCouponListAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }
                    });
            BaseRetrofit.add(getClass().getName(), subscriber);
        }
    }

}
