/*
 * Shows one of three device lists in a single pull-to-refresh list, chosen by the intentType
 * extra. The lists are device types fetched from the server, bindable products for the type extra
 * fetched from the server, or devices saved on the phone. initData reads the extras, sets the
 * title and calls the loader for that mode. Each loader keeps its result in a field, builds its
 * own adapter on first use and updates state_layout. Only the saved-devices mode shows the bottom
 * bar, whose add button reopens this screen in device-type mode.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.AibaoBluetoothListAdapter;
import com.alribex.dawn.aibao.adapter.AibaoBluetoothSaveAdapter;
import com.alribex.dawn.aibao.adapter.BleDeviceListAdapter;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.AibaoProduct;
import com.alribex.dawn.aibao.bean.BleDevice1;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.storage.UnStorageUtils;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 设备列表：蓝牙设备类型、可绑定的艾宝设备及已保存的私有设备
 */
public class AibaoListActivity extends BaseActivity {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    /**
     * 艾宝设备类型
     */
    private List<AibaoProduct> aibaoProductList;
    private AibaoBluetoothListAdapter aibaoBluetoothListAdapter;//艾宝设备类型列表
    /**
     * 蓝牙设备类型
     */
    private List<BleDevice1> bleDeviceList;
    private BleDeviceListAdapter bleDeviceListAdapter;//蓝牙设备类型列表

    //私有设备(已经保存设备列表)
    private AibaoBluetoothSaveAdapter aibaoBluetoothSaveAdapter;

    public static final int BLUETOOTH_LIST = 0;//通过蓝牙查找设备
    public static final int AIBAO_BIND_LIST = 1;//绑定艾宝
    public static final int AIBAO_LIST = 2;//私有设备列表
    /**
     * Product type taken from the intent, and null if the extra is absent. It is sent as the
     * filter in aibaoTypelist, given to the product adapter and carried forward when adding a new
     * device.
     */
    private String type;
    private int intentType;
    /**
     * Used only when AibaoBluetoothListAdapter is created.
     */
    private String deviceName;//设备名称

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_list;
    }

    @Override
    protected void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // Refresh and load-more are both off, so each mode loads its list once per open.
        pull_to_refresh.setEnableLoadMore(false);
        pull_to_refresh.setEnableRefresh(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        // An intentType other than 0, 1 or 2 matches no branch, so the title is not set and the
        // list stays empty.
        if (intentType == BLUETOOTH_LIST) {//选择设备类型
            mNavigationView.setTitle("拥有哪一种设备？");
            bluetoothtypeList();
            fl_bottom.setVisibility(View.GONE);
        } else if (intentType == AIBAO_BIND_LIST) {//选择设备，然后进行绑定
            mNavigationView.setTitle("选择设备开始绑定");
            aibaoTypelist();
            fl_bottom.setVisibility(View.GONE);
        } else if (intentType == AIBAO_LIST) {//列表
            mNavigationView.setTitle("设备列表");
            // Reads the saved devices from local storage, and this mode makes no server call.
            setSaveAiaoList(UnStorageUtils.getAibaoBluetoothList());
            fl_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_add_new})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_add_new) {
            // Reopens this screen in device-type mode with the same type. finish() removes the
            // saved-device list from the back stack.
            NavigationUtils.aibaoList(AibaoListActivity.this, BLUETOOTH_LIST, type);
            finish();
        }
    }

    @Override
    public void onLoadFail(String errMsg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // If the extra is missing, the screen defaults to device-type mode.
        intentType = intent.getIntExtra("intentType", BLUETOOTH_LIST);
        type = intent.getStringExtra("type");
        deviceName = intent.getStringExtra("deviceName");
    }

    /******************私有设备列表(已经保存的设备列表)*************************/
    /**
     * 显示已保存的设备，激针仪排在最后
     */
    private void setSaveAiaoList(List<AibaoBluetooth> list) {
        // sortedDevices collects non-"jzy" devices and jzyDevices the "jzy" ones, and each keeps its saved
        // order. For example, [jzy A, B, jzy C, D] becomes [B, D, A, C]. A null input gives an
        // empty list and the empty state.
        List<AibaoBluetooth> sortedDevices = new ArrayList<>();
        List<AibaoBluetooth> jzyDevices = new ArrayList<>();
        if (list != null) {
            for (AibaoBluetooth bluetooth : list) {
                if (TextUtils.equals("jzy", bluetooth.deviceType)) {//激针仪排在最后
                    jzyDevices.add(bluetooth);
                } else if (TextUtils.equals("jzy", bluetooth.deviceType)) {
                    sortedDevices.add(bluetooth);
                } else {
                    sortedDevices.add(bluetooth);
                }
            }
        }
        sortedDevices.addAll(jzyDevices);//激针仪再最后面
        if (aibaoBluetoothSaveAdapter == null) {
            aibaoBluetoothSaveAdapter = new AibaoBluetoothSaveAdapter(sortedDevices);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(aibaoBluetoothSaveAdapter);
        } else {
            aibaoBluetoothSaveAdapter.setNewData(sortedDevices);
        }
        // Zero saved devices, including a null list from storage, shows the empty state.
        state_layout.setStateLayout(aibaoBluetoothSaveAdapter.getItemCount() != 0 ? StateLayout.STATE_SUCCESS :
                StateLayout.STATE_EMPTY);
    }

    /*****************************通过蓝牙查找*************************************/
    private void bluetoothtypeList() {
        // The device-type request sends no parameters.
        Map<String, String> params = new HashMap<>();
        addDisposable(BaseRetrofit.dawn().bluetoothtypeList(params).compose(BaseRxSchedulers.io_main()).
                subscribeWith(new BaseListSubscriber<BleDevice1>() {
                    @Override
                    public void onSuccess(List<BleDevice1> list, String msg) {
                        bleDeviceList = list;
                        setBluetoothTypeList(list);
                        // Runs after setBluetoothTypeList has already set success or empty, so
                        // this call sets the final state.
                        state_layout.setStateLayout(null, list);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Passes the last loaded list along with the error, which is null before
                        // any success.
                        state_layout.setStateLayout(e, bleDeviceList);
                    }
                }));
    }

    private void setBluetoothTypeList(List<BleDevice1> list) {
        if (bleDeviceListAdapter == null) {
            bleDeviceListAdapter = new BleDeviceListAdapter(list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(bleDeviceListAdapter);
        } else {
            bleDeviceListAdapter.setNewData(list);
        }
        state_layout.setStateLayout(bleDeviceListAdapter.getItemCount() != 0 ? StateLayout.STATE_SUCCESS :
                StateLayout.STATE_EMPTY);
    }



    /******************艾宝绑定设备列表*********************************/
    private void aibaoTypelist() {
        Map<String, String> params = new HashMap<>();
        // type is put into the map as read from the intent, null included.
        params.put("type", type);
        addDisposable(BaseRetrofit.dawn().aibaoTypelist(params).compose(BaseRxSchedulers.io_main()).
                subscribeWith(new BaseListSubscriber<AibaoProduct>() {
                    @Override
                    public void onFailure(Throwable e) {
                        state_layout.setStateLayout(e, aibaoProductList);
                    }

                    @Override
                    public void onSuccess(List<AibaoProduct> list, String msg) {
                        aibaoProductList = list;
                        setAiaoList(list);
                        state_layout.setStateLayout(null, list);
                    }
                }));
    }

    private void setAiaoList(List<AibaoProduct> list) {
        if (aibaoBluetoothListAdapter == null) {
            // type and deviceName are fixed when this adapter is built. Later calls to setNewData
            // change only the rows.
            aibaoBluetoothListAdapter = new AibaoBluetoothListAdapter(list, type, deviceName);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(aibaoBluetoothListAdapter);
        } else {
            aibaoBluetoothListAdapter.setNewData(list);
        }
        state_layout.setStateLayout(aibaoBluetoothListAdapter.getItemCount() != 0 ? StateLayout.STATE_SUCCESS :
                StateLayout.STATE_EMPTY);
    }


}
