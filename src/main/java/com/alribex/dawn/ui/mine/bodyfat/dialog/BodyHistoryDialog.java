/*
 * Shows a full-width, non-cancelable dialog listing measurement entries from
 * CreateDataUtils.createMeasureData in a vertical RecyclerView. The list is built once in
 * onCreate, on first show. The delete text notifies the OnConfirListener and then closes the
 * dialog, while the close icon only closes it.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyFatMeasureAdapter;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatMeasureBean;
import com.alribex.dawn.utils.CreateDataUtils;
import com.alribex.dawn.utils.DensityUtil;

import java.util.List;

public class BodyHistoryDialog extends Dialog {

    private Context context;
    private BodyFatMeasureAdapter mAdapter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private OnConfirListener onConfirListener;

    public BodyHistoryDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    private View layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_body_fat_histroy, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setCancelable(false);
        setContentView(layout);
        initData();
    }

    private void initData() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Only the width is changed, to the full screen width; height stays as set by the style
        // and layout.
        layoutParams.width = DensityUtil.getScreenWidth(getContext());
        getWindow().setAttributes(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter content changes don't alter its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        // Entries come from CreateDataUtils, not from the caller; this class has no setter for its
        // list.
        List<BodyFatMeasureBean> list = CreateDataUtils.createMeasureData();
        mAdapter = new BodyFatMeasureAdapter(list);
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_delete, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The listener is optional, and the dialog dismisses afterwards whether or not one
                // is set.
                if (onConfirListener != null) {
                    onConfirListener.onConfirm();
                }
                dismiss();
                break;
            // Closes without notifying the listener.
            case R.id.iv_delete:
                dismiss();
                break;
            default:
        }
    }


    public interface OnConfirListener {
        void onConfirm();
    }

    public void setOnConfirListener(OnConfirListener listener) {
        onConfirListener = listener;
    }
}
