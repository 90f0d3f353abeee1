package com.alribex.dawn.ui.live.dialog;

import android.os.Bundle;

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

    @Override
    protected void initData() {
        Bundle args = new Bundle();
        args.putString(PreConst.room_id, roomId);
        args.putString(PreConst.type, "1");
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
