/*
 * Bottom sheet that scans for wristbands through WristbandManager, lists found devices strongest
 * signal first, and connects to the one tapped. The dialog's WristbandManagerCallback is
 * registered in onCreate and unregistered in onDestroy. Scanning starts on creation and on the
 * research button, and stops on cancel and on dismiss. A tap stores the chosen result, shows the
 * host's progress and connects; a successful connection starts login and saves the device through
 * BluetoothListDao. Login state 3 hides progress, opens the watch page and finishes the host, so
 * the context must be a BaseActivity.
 */
package com.alribex.dawn.device.dialog;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.device.adapter.SearchDeviceAdapter;
import com.alribex.dawn.device.bean.SearchResult;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListDao;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.WristbandScanCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchDeviceDialog extends BottomPopupView {
    private RecyclerView recycler;
    private List<SearchResult> devices;
    private SearchDeviceAdapter searchDeviceAdapter;
    private TextView tv_cancel;
    private TextView tv_research;
    /**
     * Device being connected: set by connect and read by the connection callback to build the
     * saved record.
     */
    private SearchResult searchResult;
    private WristbandManagerCallback wristband = new WristbandManagerCallback() {
        @Override
        public void onConnectionStateChange(boolean connectionState) {
            super.onConnectionStateChange(connectionState);
            if (connectionState) {
                // Login is started with a fixed string, and the device is saved right away, before
                // any login state arrives.
                WristbandManager.getInstance(getContext()).startLoginProcess("1234567890");
                insertData(searchResult.getName(), searchResult.getAddress(),searchResult.rssi);
            } else {
                ToastUtils.showShort("连接失败");
                // A lost or failed connection closes the manager's link and hides the progress
                // shown in connect.
                disConnect();
                ((BaseActivity) getContext()).dismissProgress();
            }
        }

        @Override
        public void onError(int errorCode) {
            super.onError(errorCode);
            // Unlike a connection drop, an error only hides progress and does not close the link.
            ToastUtils.showShort("连接失败");
            ((BaseActivity) getContext()).dismissProgress();
        }

        @Override
        public void onLoginStateChange(int loginState) {
            super.onLoginStateChange(loginState);
            // Only state 3 is acted on; every other login state is ignored, so progress stays up
            // until state 3 or a failure.
            if (loginState == 3){
                ToastUtils.showShort("连接成功");
                ((BaseActivity) getContext()).dismissProgress();
                NavigationUtils.watchPage(getContext());
                ((Activity)getContext()).finish();
            }
        }
    };


    public SearchDeviceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stops scanning so a scan does not keep running after the sheet closes.
        stopScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate so this dialog's callback stops receiving events
        // once destroyed.
        WristbandManager.getInstance(getContext()).unRegisterCallback(wristband);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_device1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycler = findViewById(R.id.recycler);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_research = findViewById(R.id.tv_research);

        WristbandManager.getInstance(getContext()).registerCallback(wristband);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only stops the scan; the sheet stays open and the list keeps its entries.
                stopScan();
            }
        });
        tv_research.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting does not clear devices, so earlier results remain and new ones are
                // merged in.
                startScan();
            }
        });

        // setAdapter must run before startScan, because the scan callbacks add to devices and
        // refresh searchDeviceAdapter, both created there.
        setAdapter();
        startScan();
    }



    private void setAdapter() {
        devices = new ArrayList<>();
        searchDeviceAdapter = new SearchDeviceAdapter(devices);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(searchDeviceAdapter);
        searchDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // devices is also the adapter's list, so the tapped position maps straight to the
                // sorted entry shown.
                SearchResult searchResult = devices.get(position);

                connect(searchResult);
            }
        });
    }

    private void startScan() {
        WristbandManager.getInstance(getContext()).startScan(true, new WristbandScanCallback() {
            @Override
            public void onWristbandDeviceFind(BluetoothDevice device, int rssi, byte[] scanRecord) {
                super.onWristbandDeviceFind(device, rssi, scanRecord);
                SearchResult searchResult = new SearchResult(device, rssi, scanRecord);
                // Duplicates are detected through SearchResult.equals; each new device re-sorts
                // the whole list and refreshes every row.
                if (!devices.contains(searchResult)) {
                    devices.add(searchResult);
                    Collections.sort(devices, new RssiComparable());
                    searchDeviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onWristbandDeviceFind(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
                super.onWristbandDeviceFind(device, rssi, scanRecord);
                // This overload gets a ScanRecord object instead of raw bytes and stores null for
                // the record.
                SearchResult searchResult = new SearchResult(device, rssi, null);
                if (!devices.contains(searchResult)) {
                    devices.add(searchResult);
                    Collections.sort(devices, new RssiComparable());
                    searchDeviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLeScanEnable(boolean isEnabled) {
                super.onLeScanEnable(isEnabled);
            }

            @Override
            public void onWristbandLoginStateChange(boolean loginState) {
                super.onWristbandLoginStateChange(loginState);
            }
        });
    }

    private void stopScan() {
        WristbandManager.getInstance(getContext()).stopScan();
    }

    private void connect(SearchResult searchResult) {
        this.searchResult = searchResult;
        // Checked after assignment, so a null tap also clears the previously chosen device.
        if (this.searchResult == null) {
            return;
        }
        ((BaseActivity) getContext()).showProgress();

        WristbandManager.getInstance(getContext()).connect(searchResult.getAddress());
    }

    private void disConnect() {
        WristbandManager.getInstance(getContext()).close();
    }

    private void insertData(String name,String mac,int rssi){
        BluetoothListEntity bluetoothListEntity = new BluetoothListEntity();
        bluetoothListEntity.setMac(mac);
        bluetoothListEntity.setRssi(rssi);
        bluetoothListEntity.setName(name);
        // The record is tied to the signed-in user's id from UserManager and passed to
        // updateBluetooth with type "1".
        bluetoothListEntity.setUserId(UserManager.getInstance().getUserId());
        bluetoothListEntity.setType("1");
        BluetoothListDao.updateBluetooth(bluetoothListEntity);
    }

    private class RssiComparable implements Comparator<SearchResult> {
        @Override
        public int compare(SearchResult first, SearchResult second) {
            // Arguments are swapped to sort in descending order: rssi -40 comes before -70.
            return Integer.compare(second.rssi, first.rssi);
        }

        @Override
        public boolean equals(Object obj) {
            return false;
        }
    }
}
