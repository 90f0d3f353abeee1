/*
 * Shows a four-column grid of icon resource ids from CreateDataUtils.createRes. Tapping an icon
 * marks it selected in the adapter, reports its position to OnConfirmListener and closes the
 * dialog. The position is an index into that list, so the caller maps it back to the icon. The
 * grid is built in init, which runs from onCreate after setContentView.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.adapter.EventIconAdapter;
import com.alribex.dawn.utils.CreateDataUtils;

import java.util.List;

/**
 * 事件图标选择
 */
public class BraceletEventIconDialog extends Dialog{
    private View layout;

    private OnConfirmListener onConfirmListener;
    private Context context;


    public BraceletEventIconDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_event_icon, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setContentView(layout);
        init();
    }

    private void init() {
        // Looked up directly from layout, since this class has no ButterKnife field bindings.
        RecyclerView rv = layout.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        List<Integer> list = CreateDataUtils.createRes();
        final EventIconAdapter mAdapter = new EventIconAdapter(list);
        rv.setAdapter(mAdapter);
        // The adapter is final so the anonymous click listener can call setSelect on it.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelect(position);
                // setOnConfirmListener must be called before the first tap, because the listener
                // is invoked here without a null check.
                onConfirmListener.onConfirm(position);
                dismiss();
            }
        });
    }


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(int index);
    }
}
