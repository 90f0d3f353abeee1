/*
 * Binds saved Bluetooth devices into list rows that show an icon, display name, MAC, a connection
 * label and a device-name group header. Both the connection label and the delete flow look the
 * item up in AibaoBluetoothManager.CONNECT_AIBAO_LIST. This adapter reads that shared list and
 * also shrinks it when a device is deleted. A long press opens a confirmation dialog that removes
 * the entry from the adapter, that list and UnStorageUtils storage, but refuses while the device
 * is connected. A tap opens the device detail and closes AibaoListActivity.
 */
package com.alribex.dawn.aibao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.activity.AibaoListActivity;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.aibao.utils.AiBaoUtils;
import com.alribex.dawn.home.dialog.CommonDialog1;
import com.alribex.dawn.storage.UnStorageUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class AibaoBluetoothSaveAdapter extends BaseQuickAdapter<AibaoBluetooth, BaseViewHolder> {
    /**
     * deviceName of the list row before the row being bound. A row shows its tv_device_name header
     * only when its own deviceName differs from this value.
     */
    private String lastDeviceName;

    public AibaoBluetoothSaveAdapter(List<AibaoBluetooth> data) {
        super(R.layout.item_aibao_bluetooth_save, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AibaoBluetooth item) {
        AiBaoUtils.getDeviceListImage(mContext, item, (ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_aibao_name, item.getShowName());

        helper.setText(R.id.tv_aibao_mac, item.mac);
        helper.setText(R.id.tv_device_name, item.deviceName);
        // Subtracting the header count turns the layout position into an index into getData(), so
        // the previous row's deviceName comes from the data rather than from whichever row was
        // bound last. Example: deviceNames A, A, B give headers on rows 0 and 2 only. Row 0
        // compares against null, so it shows a header unless its own deviceName is also null.
        int dataPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        lastDeviceName = dataPosition > 0 ? getData().get(dataPosition - 1).deviceName : null;
        helper.setGone(R.id.tv_device_name, !TextUtils.equals(item.deviceName, lastDeviceName));
        // This holds the bound row's name after the comparison above.
        lastDeviceName = item.deviceName;

        // indexOf depends on AibaoBluetooth.equals; a saved device that is not in the connected
        // list gets -1 and shows the not-connected label.
        int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(item);

        boolean isConnect = index != -1 && AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index).state == 1;
        helper.setText(R.id.tv_connect_state, isConnect ? "已连接" : "未连接");
        helper.setTextColor(R.id.tv_connect_state, ContextCompat.getColor(mContext, isConnect ? R.color.c3f3f40 : R.color.c797878));

        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommonDialog1 commonDialog = new CommonDialog1(mContext, "提示", "删除" + item.name, "取消", "确定");
                commonDialog.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The lookup is repeated when the user confirms, because the connection
                        // state may have changed since the row was bound.
                        int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(item);
                        if (index != -1) {
                            boolean isConnect = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index).state == 1;
                            if (isConnect) {
                                ToastUtils.showShort("请先断开后删除");
                            } else {
                                // The position is read when the button is pressed, not captured at
                                // bind time, since earlier removals shift the rows.
                                remove(helper.getAdapterPosition());
                                AibaoBluetoothManager.CONNECT_AIBAO_LIST.remove(index);
                                UnStorageUtils.removeAibaoBluetoothToList(item);
                            }
                        } else {
                            remove(helper.getAdapterPosition());
                            UnStorageUtils.removeAibaoBluetoothToList(item);
                        }
                    }
                });
                new XPopup.Builder(mContext).dismissOnTouchOutside(false).asCustom(commonDialog).show();
                // Returning true consumes the long press, so the click listener below does not
                // also fire.
                return true;
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.aibaoBluetoothDetail(mContext, item);
                ActivityUtils.finishActivity(AibaoListActivity.class);
            }
        });
    }
}
