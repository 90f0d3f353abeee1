/*
 * Binds the home-screen banner of Aibao devices, showing each AibaoBluetooth item either as an
 * add-device tile or as a device card. An item counts as a real device only when both name and mac
 * are non-empty. For such an item, the connected or disconnected label comes from the matching
 * entry in the shared AibaoBluetoothManager.CONNECT_AIBAO_LIST, not from the banner item. Taps
 * follow the same emptiness test: an empty item opens the device list, and a real one opens that
 * device's detail screen.
 */
package com.alribex.dawn.aibao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.aibao.utils.AiBaoUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeAibaoEquimentAdapter extends BannerAdapter<AibaoBluetooth, HomeAibaoEquimentAdapter.HomeAibaoEquimentViewHolder> {
    /**
     * Used both to load the device image and to start navigation from click listeners.
     */
    private Context context;

    public HomeAibaoEquimentAdapter(Context context, List<AibaoBluetooth> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public HomeAibaoEquimentViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeAibaoEquimentViewHolder(BannerUtils.getView(parent, R.layout.item_home_aibao_equipment));
    }

    @Override
    public void onBindView(HomeAibaoEquimentViewHolder holder, AibaoBluetooth data, int position, int size) {
        // An item missing either name or mac is treated as the add-device placeholder, so only the
        // add tile is shown.
        if (TextUtils.isEmpty(data.name) || TextUtils.isEmpty(data.mac)) {
            holder.rl_add_equipment.setVisibility(View.VISIBLE);
            holder.rl_has_aibao.setVisibility(View.GONE);
        } else {
            holder.rl_add_equipment.setVisibility(View.GONE);
            holder.rl_has_aibao.setVisibility(View.VISIBLE);
            holder.tv_aibao_name.setText(data.getShowName());
            AiBaoUtils.getDeviceListImage(context, data, holder.iv_icon);
            // indexOf matches through AibaoBluetooth.equals, so the banner item and the
            // connected-list entry can be different objects; the state is then read from the
            // list's entry.
            int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(data);
            // A device absent from the connected list is shown as disconnected with the retry
            // label visible.
            if (index == -1) {
                holder.tv_aibao_state.setText("已断开");
                holder.tv_retry.setVisibility(View.VISIBLE);
                holder.tv_aibao_state.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_aibao_bluetooth_state_unconnect, 0, 0, 0);
            } else {
                AibaoBluetooth aibaoBluetooth = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index);
                // Only state 1 counts as connected; any other value, such as 0, is shown exactly
                // like the not-found case.
                if (aibaoBluetooth.state == 1) {
                    holder.tv_aibao_state.setText("已连接");
                    holder.tv_retry.setVisibility(View.GONE);
                    holder.tv_aibao_state.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_aibao_equipment_connect_success, 0, 0, 0);
                } else {
                    holder.tv_aibao_state.setText("已断开");
                    holder.tv_retry.setVisibility(View.VISIBLE);
                    holder.tv_aibao_state.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.home_aibao_bluetooth_state_unconnect, 0, 0, 0);
                }
            }
        }
        // The listener is set again on every bind because holders are reused across banner pages;
        // it re-checks name and mac so the click target matches the tile that was shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(data.name) || TextUtils.isEmpty(data.mac)) {
                    NavigationUtils.aibaoList(context);
                } else {
                    NavigationUtils.aibaoBluetoothDetail(context, data);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per inflated item so onBindView only toggles visibility and
     * sets content.
     */
    class HomeAibaoEquimentViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_add_equipment;
        public RelativeLayout rl_has_aibao;
        public ImageView iv_icon;
        public TextView tv_aibao_name;
        public TextView tv_retry;
        public TextView tv_aibao_state;

        public HomeAibaoEquimentViewHolder(View itemView) {
            super(itemView);
            rl_add_equipment = itemView.findViewById(R.id.rl_add_equipment);
            rl_has_aibao = itemView.findViewById(R.id.rl_has_aibao);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_aibao_name = itemView.findViewById(R.id.tv_aibao_name);
            tv_aibao_state = itemView.findViewById(R.id.tv_aibao_state);
            tv_retry = itemView.findViewById(R.id.tv_retry);
        }
    }
}
