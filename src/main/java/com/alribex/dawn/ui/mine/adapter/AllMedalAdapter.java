package com.alribex.dawn.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.entity.AllMedalEntity;
import com.sellano.common_sdk.image.ImageLoader;

/**
 * Every medal; a tap on one hands its id to the dialog listener, which shows its details.
 */
public class AllMedalAdapter extends BaseQuickAdapter<AllMedalEntity, BaseViewHolder> {
    private OnDialogListener dialogListener;

    public AllMedalAdapter() {
        super(R.layout.item_medal);
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllMedalEntity item) {
        ImageLoader.loadImage(mContext, "http://cdn.example/" + item.getIcon(), (ImageView) helper.getView(R.id.img_cover));
        helper.setText(R.id.txt_name, item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onConfirm(item.getId());
                }
            }
        });
    }

    public interface OnDialogListener {
        void onConfirm(int medal);
    }
}
