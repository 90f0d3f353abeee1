/*
 * Shows a paged two-column grid of hand techniques for one Aibao device and keeps a floating
 * status view in step with that device's Bluetooth state. The device arrives as JSON in the intent
 * and is swapped for the matching connected instance when one exists; its mac then filters the
 * Bluetooth callbacks so that events for other devices are ignored. Pull-to-refresh, load-more and
 * event code 7 all go through techniquelist, which appends to or replaces the list and feeds the
 * adapter. The Bluetooth listener is added in initView and removed in onDestroy, and a settings
 * icon opens a menu that leads to owned techniques or to purchase records.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.AibaoHandFunctionAdapter;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.AibaoHandFunction;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.aibao.manager.OnAibaoBluetoothStateCallBack;
import com.alribex.dawn.aibao.widget.TechniqueSuspensionView;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.home.dialog.AibaoHandFunctionDialog;
import com.alribex.dawn.utils.NavigationUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能设备-艾宝手法列表
 */

public class AibaoHandFunctionActivity extends BaseAibaoBluetoothActivity {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.technique_view)
    TechniqueSuspensionView technique_view;

    /**
     * Holds the rows of every page loaded so far; null until the first successful load.
     */
    private List<AibaoHandFunction> aibaoHandFunctionList;
    private AibaoHandFunctionAdapter aibaoHandFunctionAdapter;
    private AibaoBluetooth aibaoBluetooth;

    private BasePopupView popup;
    /**
     * Page size sent as limit; mStart counts pages and is sent as start.
     */
    private int mLimit = 15;
    private int mStart = 0;

    /**
     * Each device callback compares the incoming device's mac with this screen's device, so only
     * its own device updates the view or closes the screen.
     */
    private OnAibaoBluetoothStateCallBack onAibaoBluetoothStateListener = new OnAibaoBluetoothStateCallBack() {
        @Override
        public void connectSuccess(AibaoBluetooth aibaoBluetooth) {
            if (AibaoHandFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                technique_view.setSuspensionInfo(aibaoBluetooth);
            }
        }

        @Override
        public void connectFailed(AibaoBluetooth aibaoBluetooth) {
            if (AibaoHandFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                technique_view.setSuspensionInfo(null);
                AibaoHandFunctionActivity.this.showToast("连接失败，请重连");
                finish();
            }
        }

        @Override
        public void disconnect(AibaoBluetooth aibaoBluetooth) {
            if (AibaoHandFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                finish();
            }
        }

        @Override
        public void updateState(AibaoBluetooth aibaoBluetooth, int state, int progress, int now, boolean handLeft, int technique, boolean buildAir, int buildAirProgress, int batteryLevel, int heat, long patBuildAir, boolean buildAirFinish, boolean early_warning, int technicalType, int forceStrong, int agreement_id, String handFunctionName) {
            if (AibaoHandFunctionActivity.this.aibaoBluetooth.mac.equals(aibaoBluetooth.mac)) {
                // The name arrives as a separate argument, so it is copied onto the incoming
                // device object before the view reads it.
                aibaoBluetooth.handFunctionName = handFunctionName;
                technique_view.setSuspensionInfo(aibaoBluetooth);
            }

        }

        @Override
        public void uploadTechnique(boolean success) {
            super.uploadTechnique(success);
            // The toast shows only while this activity is on top, so a clear confirmed while
            // another screen is in front stays silent.
            if (success && ActivityUtils.getTopActivity() == AibaoHandFunctionActivity.this) {
                AibaoHandFunctionActivity.this.showToast("清除成功");
            }

        }
    };


    @Override
    protected int contentView() {
        return R.layout.activity_aibao_hand_function;
    }

    @Override
    protected void initView() {
        // Registered on the shared manager singleton; onDestroy removes it again so the manager
        // stops holding this activity.
        AibaoBluetoothManager.getInstance().addAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
        mNavigationView.setTitle("艾宝手法");
        // setNegativeIcon returns a view, and a click on it passes itself to the dialog as the
        // popup's anchor.
        mNavigationView.setNegativeIcon(R.drawable.hand_function_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAibaoFunctionDialog(v);

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        // The device is read first because the adapter, built after the first load, receives
        // aibaoBluetooth.
        pull_to_refresh.autoRefresh();
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                techniquelist(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                techniquelist(true);

            }
        });

    }


    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AibaoBluetoothManager.getInstance().removeAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
    }

    /**
     * 获取intent数据
     */
    private void getIntentExtras() {
        String aibaoJson = getIntent().getStringExtra("aibaoJson");
        aibaoBluetooth = new Gson().fromJson(aibaoJson, AibaoBluetooth.class);
        // indexOf relies on AibaoBluetooth.equals; when the connected list holds an equal entry,
        // that entry replaces the parsed copy, so the view and the adapter get the instance the
        // manager holds.
        int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
        // -1 means no equal connected entry, so the copy parsed from the intent is kept.
        if (index != -1) {
            aibaoBluetooth = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index);
        }
        technique_view.setSuspensionInfo(aibaoBluetooth);

    }

    /**
     * 接收EventBus
     *
     * @param baseEventBus
     */
    @Override
    protected void receiveEvent(BaseEventBus baseEventBus) {
        super.receiveEvent(baseEventBus);
        // Code 7 reloads from page 0; any other code is left to the superclass call above.
        switch (baseEventBus.code) {
            //刷新手法列表
            case 7:
                techniquelist(true);
                break;
        }
    }

    /**
     * Refresh resets to page 0 and load-more moves ahead one page. On failure the page goes back
     * to its value before the call.
     */
    private void techniquelist(boolean isRefresh) {
        final int previousStart = mStart;
        if (isRefresh) {
            mStart = 0;
        } else {
            mStart++;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("start", String.valueOf(mStart));
        paramMap.put("limit", String.valueOf(mLimit));
        addDisposable(BaseRetrofit.dawn().techniquelist(paramMap).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<AibaoHandFunction>() {
                    @Override
                    public void onSuccess(List<AibaoHandFunction> data, String msg) {
                        // Load-more appends to the existing rows and refresh replaces them; for
                        // example, a refresh returning 15 rows followed by a load-more returning 9
                        // leaves 24.
                        if (aibaoHandFunctionList != null && !isRefresh) {
                            aibaoHandFunctionList.addAll(data);
                        } else {
                            aibaoHandFunctionList = data;
                        }
                        setAiaoHandFunctionList(aibaoHandFunctionList);
                        // Passing null as the error together with the full list lets the state
                        // layout decide from the rows alone.
                        mStateLayout.setStateLayout(null, aibaoHandFunctionList);
                        pull_to_refresh.finishRefresh();
                        // The size of this page, not of the whole list, is compared with the limit
                        // of 15.
                        pull_to_refresh.setLoadMoreByPageCount(data.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Undoes the step, so the next load-more asks for the same page again
                        // and matches the pages still shown. For example, if page 2 fails, mStart
                        // returns to 1 and the retry sends 2.
                        mStart = previousStart;
                        // finishRefresh runs on both outcomes, so the refresh indicator stops even
                        // on error.
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(t, aibaoHandFunctionList);
                    }
                }));
    }


    private void setAiaoHandFunctionList(List<AibaoHandFunction> aibaoHandFunctionList) {
        // The decoration and the grid manager are set only on the first call; adding the
        // decoration on every load would stack the spacing offsets.
        if (aibaoHandFunctionAdapter == null) {
            aibaoHandFunctionAdapter = new AibaoHandFunctionAdapter(aibaoBluetooth, aibaoHandFunctionList);
            // Two columns with edge spacing included; pt_26 is converted through pt2Px before use.
            pull_to_refresh.addItemDecoration(new GridSpacingItemDecoration(2, AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_26)), true));
            pull_to_refresh.setLayoutManager(new GridLayoutManager(this, 2));
            pull_to_refresh.setAdapter(aibaoHandFunctionAdapter);
        } else {
            aibaoHandFunctionAdapter.setNewData(aibaoHandFunctionList);
        }
    }


    /**
     * 显示手法功能弹框
     *
     * @param view
     */
    private void showAibaoFunctionDialog(View view) {

        // The popup is built once, anchored to the view from the first click, and reused on later
        // clicks.
        if (popup == null) {
            popup = new XPopup.Builder(AibaoHandFunctionActivity.this)
                    .atView(view)
                    .offsetX((int) getResources().getDimension(R.dimen.pt_30))
                    .hasShadowBg(false)
                    .asCustom(new AibaoHandFunctionDialog(this, new String[]{"我的手法", "购买记录"}, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtils.aibaoHandFunctionPurchaseRecord(AibaoHandFunctionActivity.this, AibaoHandFunctionPurchaseRecordActivity.INTENT_HAND_FUNCTION, aibaoBluetooth);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtils.aibaoHandFunctionPurchaseRecord(AibaoHandFunctionActivity.this, AibaoHandFunctionPurchaseRecordActivity.INTENT_HAND_FUNCTION_PURCHASE_RECORD, aibaoBluetooth);
                        }
                    }));
        }
        popup.show();
    }

}
