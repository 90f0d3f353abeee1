/*
 * Shows the current user's locally stored Bluetooth device entries in a pull-to-refresh list and
 * opens device search from the add button. The first load in initData and every pull refresh both
 * run getDeviceList. It reads the entries from BluetoothListDao for the user id with the filter
 * "1", hands them to the adapter, lets state_layout choose its display state from the list, and
 * then ends the refresh. The adapter is created on the first load and reused after that, so the
 * layout manager and adapter are attached to the list only once.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.adapter.DeviceListAdapter;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListDao;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Title: DeviceListActivity
 * <p>
 * Description: 设备列表
 */
public class DeviceListActivity extends BaseActivity {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;

    private DeviceListAdapter mDeviceListAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_device_list1;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("设备列表");
        // The base activity's own state layout is forced to success so the page content shows; the
        // list's empty and error display is left to the inner state_layout.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // This activity receives the inner layout's error and empty callbacks, whose bodies below
        // are empty, so those states trigger no extra action here.
        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);
        // Load-more is off because the whole list comes from a single local query with no paging.
        pull_to_refresh.setEnableLoadMore(false);
        pull_to_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDeviceList();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        getDeviceList();
    }

    @OnClick({R.id.tv_add_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_device: //添加设备
                NavigationUtils.searchDevice(this);
                break;
        }
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String message) {

    }

    /**
     * 获取设备列表
     */
    private void getDeviceList(){
        // The DAO returns the list directly, so the read runs on the calling thread each time the
        // list loads or refreshes.
        List<BluetoothListEntity> bluetoothListEntityList = BluetoothListDao.findAll(UserManager.getInstance().getUserId(),"1");
        setDeviceList(bluetoothListEntityList);
        state_layout.setStateLayout(null,bluetoothListEntityList);
        // Ends the pull spinner; on the first load from initData no pull is in progress.
        pull_to_refresh.finishRefresh();
        //去掉loadmore
        pull_to_refresh.setLoadMoreByPageCount(0,0);
    }

    private void setDeviceList(List<BluetoothListEntity> bluetoothListEntityList){
        // On the first call the list view gets its layout manager and adapter; later calls swap
        // the data through setNewData instead of building a new adapter.
        if(mDeviceListAdapter == null){
            mDeviceListAdapter = new DeviceListAdapter(bluetoothListEntityList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mDeviceListAdapter);
        }else{
            mDeviceListAdapter.setNewData(bluetoothListEntityList);
        }
    }
}
