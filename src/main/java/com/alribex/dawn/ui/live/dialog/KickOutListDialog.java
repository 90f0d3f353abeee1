package com.alribex.dawn.ui.live.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alribex.dawn.R;
import com.alribex.dawn.network.BaseDialogFragment;
import com.alribex.dawn.ui.live.contact.PreConst;
import com.alribex.dawn.ui.live.fragment.BanFragment;
import com.alribex.dawn.ui.live.fragment.KickOutFragment;

/**
 * The anchor's lists of kicked-out and muted viewers, one tab each, in a bottom dialog.
 */
public class KickOutListDialog extends BaseDialogFragment {
    private final String roomNo;

    public KickOutListDialog(String roomNo) {
        this.roomNo = roomNo;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_live_list;
    }

    @Override
    protected void initData() {
        TextView kick = getView().findViewById(R.id.tv_tab_one);
        TextView ban = getView().findViewById(R.id.tv_tab_two);
        kick.setText("踢出列表");
        ban.setText("禁言列表");
        kick.setOnClickListener(v -> show(new KickOutFragment()));
        ban.setOnClickListener(v -> show(new BanFragment()));
        show(new KickOutFragment());
    }

    private void show(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString(PreConst.room_no, roomNo);
        fragment.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }
}
