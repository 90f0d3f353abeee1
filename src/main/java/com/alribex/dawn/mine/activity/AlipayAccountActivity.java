/*
 * Lists the user's bound Alipay accounts and hands the tapped one back over the event bus, then
 * closes. getBindStatus asks for type "2" on every onResume, so coming back from the add-account
 * screen opened by tv_add_alipay reloads the list. The alipay_account extra is read in initData
 * and given to the adapter when the adapter is first built. A tap posts event code 33 carrying the
 * chosen entry.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.adapter.AlipayAccountAdapter;
import com.alribex.dawn.mine.bean.GetBindStatus;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlipayAccountActivity extends BaseActivity {

    @BindView(R.id.recycler_alipay)
    RecyclerView recycler_alipay;

    private AlipayAccountAdapter mAlipayAccountAdapter;
    /**
     * Read once from the "alipay_account" extra. It only reaches the adapter's constructor, so
     * later reloads keep the first value.
     */
    private String mAlipayAccount;

    @Override
    protected int contentView() {
        return R.layout.activity_alipay_account;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("选择支付宝");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
    }

    @OnClick({R.id.tv_add_alipay})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_alipay) {
            NavigationUtils.addAlipayWithdraw(this);
        }
    }

    private void getIntentExtras() {
        mAlipayAccount = getIntent().getStringExtra("alipay_account");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume rather than only in initData refreshes the list after the add
        // screen closes.
        getBindStatus();
    }

    private void getBindStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(2));
        addDisposable(BaseRetrofit.dawn().getBindStatus(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<GetBindStatus>() {
            @Override
            public void onSuccess(GetBindStatus data, String msg) {
                setAlipayList(data.list);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        }));
    }

    /**
     * Builds the adapter and layout manager on the first load and swaps the data on later ones.
     * The item click listener is set again each time so that it reads from the newest list.
     */
    private void setAlipayList(List<GetBindStatus.ListBean> list) {
        if (mAlipayAccountAdapter == null) {
            mAlipayAccountAdapter = new AlipayAccountAdapter(list, mAlipayAccount);
            recycler_alipay.setLayoutManager(new LinearLayoutManager(this));
            recycler_alipay.setAdapter(mAlipayAccountAdapter);
        } else {
            mAlipayAccountAdapter.setNewData(list);
        }

        mAlipayAccountAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The payload is the tapped ListBean under code 33; receivers must match that code to
            // pick it up.
            EventBusUtils.sendEvent(new BaseEventBus(33, list.get(position)));
            finish();
        });
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String status) {

    }
}
