package com.alribex.dawn.ui.live.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.alribex.dawn.network.BaseDialogFragment;
import com.alribex.dawn.ui.live.contact.PreConst;
import com.alribex.dawn.ui.live.fragment.WindowContributionFragment;

/**
 * The contribution list of a live room (who gave the anchor most), in a bottom dialog.
 */
public class ContributionDialog extends BaseDialogFragment {
    private final String roomId;
    private final boolean isAnchor;
    private OnDialogListener onDialogListener;

    public ContributionDialog(String roomId, boolean isAnchor) {
        this.roomId = roomId;
        this.isAnchor = isAnchor;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_live_list;
    }

    /** The two tabs show the rank types of RankActivity's tabs: "1" this room's givers, "2" those of every room. */
    @Override
    protected void initData() {
        TextView room = getView().findViewById(R.id.tv_tab_one);
        TextView all = getView().findViewById(R.id.tv_tab_two);
        room.setText("主播榜");
        all.setText("贡献榜");
        room.setOnClickListener(v -> show("1"));
        all.setOnClickListener(v -> show("2"));
        show("1");
    }

    private void show(String type) {
        Bundle args = new Bundle();
        args.putString(PreConst.room_id, roomId);
        args.putString(PreConst.type, type);
        args.putBoolean(PreConst.is_anchor, isAnchor);
        WindowContributionFragment fragment = new WindowContributionFragment();
        fragment.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    public void setDialogListener(OnDialogListener listener) {
        this.onDialogListener = listener;
    }

    public interface OnDialogListener {
        void onConfirm();
    }
}
