package com.alribex.dawn.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.entity.MyMedalEntity;
import com.sellano.common_sdk.image.ImageLoader;

/**
 * The medals the user has obtained.
 */
public class MyMedalAdapter extends BaseQuickAdapter<MyMedalEntity, BaseViewHolder> {
    public MyMedalAdapter() {
        super(R.layout.item_medal);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMedalEntity item) {
        ImageLoader.loadImage(mContext, "http://cdn.example/" + item.getIcon(), (ImageView) helper.getView(R.id.img_cover));
        helper.setText(R.id.txt_name, item.getName());
    }
}
