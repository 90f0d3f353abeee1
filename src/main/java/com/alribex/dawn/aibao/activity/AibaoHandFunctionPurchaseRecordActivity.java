/*
 * Shows a paged list for one device, either the user's own hand techniques or their purchase
 * records, chosen by the "intentType" extra. initData reads the device JSON and the mode from the
 * intent, sets the title and empty-state look, then starts a refresh. Pull-to-refresh, load-more
 * and the state layout's retry taps all go through getTechniqueList, which picks one of two
 * endpoints. Both endpoints share the paging fields mStart and mLimit and one accumulated list. A
 * Bluetooth state listener, added in initView and removed in onDestroy, keeps the floating
 * technique view up to date for the tracked device and closes the screen if that device fails or
 * disconnects.
 */
package com.alribex.dawn.aibao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.HandFunctionPurchaseRecordAdapter;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.AibaoHandFunction;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.aibao.manager.OnAibaoBluetoothStateCallBack;
import com.alribex.dawn.aibao.widget.TechniqueSuspensionView;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手法购买记录
 */
public class AibaoHandFunctionPurchaseRecordActivity extends BaseAibaoBluetoothActivity {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.technique_view)
    TechniqueSuspensionView technique_view;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;

    /**
     * Values for the "intentType" extra; getIntentExtras and getTechniqueList check only for 0, so
     * any other value is treated as purchase records.
     */
    public static final int INTENT_HAND_FUNCTION = 0;
    public static final int INTENT_HAND_FUNCTION_PURCHASE_RECORD = 1;

    /**
     * Read from the intent, defaulting to INTENT_HAND_FUNCTION; it picks the title, the
     * empty-state look, the endpoint, and what the adapter is built with.
     */
    private int intentType; //页面类型
    /**
     * Set in getIntentExtras; every Bluetooth callback compares its mac with this device to ignore
     * events from other devices.
     */
    private AibaoBluetooth aibaoBluetooth; //连接的爱宝
    /**
     * Null until the first successful load; a refresh replaces it and a load-more appends to it,
     * so it holds all rows shown so far.
     */
    private List<AibaoHandFunction> handFunctionPurchaseRecordList;
    private HandFunctionPurchaseRecordAdapter handFunctionPurchaseRecordAdapter;
    /**
     * Sent as "start"; it is reset to 0 on refresh, goes up by one on each load-more, and is
     * restored when a request fails.
     */
    private int mStart = 0;
    /**
     * Sent as "limit" and compared with each page's size to decide whether load-more stays
     * available.
     */
    private int mLimit = 15;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_hand_function_purchase_record;
    }

    @Override
    protected void initView() {
        // Sets the base layout to success so the content shows; empty and error states for the
        // list are handled by state_layout instead.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // Paired with the removal in onDestroy.
        AibaoBluetoothManager.getInstance().addAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        // autoRefresh triggers the onRefresh listener set in initListener, so the first load runs
        // through getTechniqueList(true) like a manual pull.
        pull_to_refresh.autoRefresh();
    }

    @Override
    protected void initListener() {
        // Retry taps on the error or empty state come back to onStateError and onStateEmpty, which
        // both reload from page 0.
        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);

        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getTechniqueList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTechniqueList(true);
            }
        });
    }

    @Override
    public void onStateError() {
        getTechniqueList(true);
    }

    @Override
    public void onStateEmpty() {
        getTechniqueList(true);
    }

    @Override
    public void onLoadFail(String errMess) {

    }

    private OnAibaoBluetoothStateCallBack onAibaoBluetoothStateListener = new OnAibaoBluetoothStateCallBack() {
        @Override
        public void connectSuccess(AibaoBluetooth aibaoBluetooth) {
            // Callbacks arrive for any device, so only events whose mac matches the tracked device
            // update this screen.
            if (AibaoHandFunctionPurchaseRecordActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                technique_view.setSuspensionInfo(aibaoBluetooth);
            }
        }

        @Override
        public void updateState(AibaoBluetooth aibaoBluetooth, int storeys, int battery, int mode, boolean putOnState, int oneLevelPressure, boolean isReadTechniquePhase,
                                int oneLevelTime, int twoLevelTime, int threeLevelTime , long handTime, boolean isCanCleanTime, boolean isRegularClean, int regularHours, int handMainProgramId, int handFunctionProgramId, String handFunctionName) {
            if (AibaoHandFunctionPurchaseRecordActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                // Copies the technique name reported in this update onto the passed device object
                // before the floating view shows it.
                aibaoBluetooth.handFunctionName = handFunctionName;
                technique_view.setSuspensionInfo(aibaoBluetooth);
            }
        }

        @Override
        public void connectFailed(AibaoBluetooth aibaoBluetooth) {
            if (AibaoHandFunctionPurchaseRecordActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                technique_view.setSuspensionInfo(null);
                showToast("连接失败，请重连");
                // A failed connection to the tracked device closes this screen; a disconnect below
                // does the same without a toast.
                finish();
            }
        }

        @Override
        public void disconnect(AibaoBluetooth aibaoBluetooth) {
            if (AibaoHandFunctionPurchaseRecordActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                finish();
            }
        }

        @Override
        public void uploadTechnique(boolean isSuccess) {
            super.uploadTechnique(isSuccess);
            if (isSuccess) {
                // The success toast appears only while this activity is the top one.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity == AibaoHandFunctionPurchaseRecordActivity.this) {
                    showToast("清除成功");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the callbacks registered in initView once the screen is gone.
        AibaoBluetoothManager.getInstance().removeAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        intentType = intent.getIntExtra("intentType", INTENT_HAND_FUNCTION);
        String stringExtra = intent.getStringExtra("aibaoJson");
        aibaoBluetooth = new Gson().fromJson(stringExtra, AibaoBluetooth.class);
        // indexOf uses AibaoBluetooth's equals; when a connected entry matches, that entry is used
        // in place of the object parsed from JSON.
        int aibaoIndex = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
        if (aibaoIndex != -1) {
            aibaoBluetooth = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(aibaoIndex);
        }
        technique_view.setSuspensionInfo(aibaoBluetooth);

        // Only INTENT_HAND_FUNCTION gives "my techniques"; every other value takes the
        // purchase-record title and empty-state look.
        if (intentType == INTENT_HAND_FUNCTION) {
            mNavigationView.setTitle("我的手法");
            state_layout.setEmptyDrawable(R.drawable.technique_record_empty);
            state_layout.setEmptyText("暂时还没有内容哦");
        } else {
            mNavigationView.setTitle("购买记录");
            state_layout.setEmptyDrawable(R.drawable.technique_buy_record_empty);
            state_layout.setEmptyText("您还没有订单哦");
        }

    }

    //获取手法列表
    private void getTechniqueList(boolean isRefresh) {
        // Both branches share mStart, mLimit and the same list, so the mode must not change
        // between pages.
        if (intentType == INTENT_HAND_FUNCTION) {
            myTechniquelist(isRefresh);
        } else {
            techniquePaylist(isRefresh);
        }
    }

    //我的手法列表
    private void myTechniquelist(boolean isRefresh) {
        // A refresh resets to page 0. A load-more advances one page, and a failed request puts the
        // page back.
        final int previousStart = mStart;
        if (isRefresh) {
            mStart = 0;
        } else {
            mStart += 1;
        }
        Map<String, String> map = new HashMap<>();
        // For example, a refresh and then two load-mores send start=2 with limit=15.
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        addDisposable(BaseRetrofit.dawn().myTechniquelist(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<AibaoHandFunction>() {
                    @Override
                    public void onSuccess(List<AibaoHandFunction> list, String msg) {
                        // A load-more on top of an existing list appends (15 rows plus a page of
                        // 15 gives 30); a refresh or the first load replaces the list.
                        if (handFunctionPurchaseRecordList != null && !isRefresh) {
                            handFunctionPurchaseRecordList.addAll(list);
                        } else {
                            handFunctionPurchaseRecordList = list;
                        }

                        // The adapter always gets the whole accumulated list, not just the new
                        // page.
                        setHandFunctionPurchaseRecord(handFunctionPurchaseRecordList);
                        // With no error, the state layout picks content or empty from the
                        // accumulated list.
                        state_layout.setStateLayout(null, handFunctionPurchaseRecordList);
                        pull_to_refresh.finishRefresh();
                        // Passes this page's size and the limit; a full page of 15 equals the
                        // limit, while a shorter page shows the end has been reached.
                        pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable errMess) {
                        // The page index goes back so the next load-more asks for the same page
                        // again.
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        // Passes the error together with the rows already held, so rows loaded
                        // before the failure are considered as well.
                        state_layout.setStateLayout(errMess, handFunctionPurchaseRecordList);
                    }
                }));
    }

    //手法购买列表
    private void techniquePaylist(boolean isRefresh) {
        // This paging is the same as in myTechniquelist: page 0 on refresh, +1 on load-more, back
        // to the previous page after a failed request.
        final int previousStart = mStart;
        if (isRefresh) {
            mStart = 0;
        } else {
            mStart += 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        addDisposable(BaseRetrofit.dawn().techniquePaylist(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<AibaoHandFunction>() {
                    @Override
                    public void onSuccess(List<AibaoHandFunction> list, String msg) {
                        // Same rule as in myTechniquelist: append on load-more, replace on refresh
                        // or first load.
                        if (handFunctionPurchaseRecordList != null && !isRefresh) {
                            handFunctionPurchaseRecordList.addAll(list);
                        } else {
                            handFunctionPurchaseRecordList = list;
                        }

                        setHandFunctionPurchaseRecord(handFunctionPurchaseRecordList);
                        state_layout.setStateLayout(null, handFunctionPurchaseRecordList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable errMess) {
                        // Restores the page index from before this request.
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        state_layout.setStateLayout(errMess, handFunctionPurchaseRecordList);
                    }
                }));
    }

    //设置适配器
    private void setHandFunctionPurchaseRecord(List<AibaoHandFunction> list) {
        // The first call builds the adapter with the mode and the device and attaches a vertical
        // layout manager; later calls only swap the data.
        if (handFunctionPurchaseRecordAdapter == null) {
            handFunctionPurchaseRecordAdapter = new HandFunctionPurchaseRecordAdapter(intentType, aibaoBluetooth, list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(handFunctionPurchaseRecordAdapter);
        } else {
            handFunctionPurchaseRecordAdapter.setNewData(list);
        }
    }
}
