/*
 * Lists band entries and marks a row as paired when the manager reports a connection and the row's
 * MAC equals the manager's Bluetooth address. Tapping the paired row opens the watch page; tapping
 * any other row starts a connection through a callback that is removed as soon as it first
 * reports. On success it opens the watch page and finishes the hosting activity. The adapter's
 * context must be a BaseActivity, since the progress calls and the finish cast depend on it.
 */
package com.alribex.dawn.device.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListEntity;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<BluetoothListEntity, BaseViewHolder> {
    public DeviceListAdapter(List<BluetoothListEntity> data) {
        super(R.layout.item_device_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothListEntity item) {
        // State and address are read once at bind time, and the click branch below uses those
        // values, not the state at the moment of the tap.
        boolean connect = WristbandManager.getInstance(mContext).isConnect();
        String address = WristbandManager.getInstance(mContext).getBluetoothAddress();
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_mac, item.getMac());
        helper.setText(R.id.tv_status, connect && TextUtils.equals(item.getMac(), address) ? "已配对" : "未配对");
        if (connect && TextUtils.equals(item.getMac(), address)) {

        }
        // The status text gets the same color whether or not the row is paired.
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.c3f3f40));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connect && TextUtils.equals(item.getMac(), address)) {
                    NavigationUtils.watchPage(mContext);
                } else {
                    connect(item);
                }
            }
        });
    }

    private void connect(BluetoothListEntity entity) {
        // A null entity returns before the progress indicator is shown.
        if (entity == null) {
            return;
        }
        ((BaseActivity) mContext).showProgress();
        // The callback is registered before connect is called, so an early state change still
        // reaches it.
        WristbandManager.getInstance(mContext).registerCallback(new WristbandManagerCallback() {
            @Override
            public void onConnectionStateChange(boolean connected) {
                super.onConnectionStateChange(connected);
                // This attempt ends here, so its callback stops hearing later state changes.
                WristbandManager.getInstance(mContext).unRegisterCallback(this);
                if (connected) {
                    ToastUtils.showShort("连接成功");
                    NavigationUtils.watchPage(mContext);
                    ((Activity) mContext).finish();
                } else {
                    ToastUtils.showShort("连接失败");
                    // A failed connection state also closes the manager's link; the onError path
                    // below does not call close.
                    disConnect();
                }
                ((BaseActivity) mContext).dismissProgress();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                WristbandManager.getInstance(mContext).unRegisterCallback(this);
                ((BaseActivity) mContext).dismissProgress();
                ToastUtils.showShort("连接失败");
            }
        });
        // Starts the attempt by MAC; the outcome only arrives through the callback above.
        WristbandManager.getInstance(mContext).connect(entity.getMac());
    }
private void disConnect(){
    WristbandManager.getInstance(mContext).close();
}
}
