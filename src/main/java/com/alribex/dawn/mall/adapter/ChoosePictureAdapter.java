/*
 * Manages a grid of picked pictures that ends in an add slot, an entry with an empty path, while
 * there is still room for more. Filled entries show the image with rounded corners plus a delete
 * button, and the empty entry shows an add icon. Tapping the last cover opens the PictureSelector
 * gallery; the result is merged into the adapter's data list by media2List and set back as the new
 * data. Deleting an entry removes it and restores an add slot if none is left.
 */
package com.alribex.dawn.mall.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.app.GlideApp;
import com.alribex.dawn.mall.activity.AfterSalePath;
import com.alribex.dawn.network.ImageLoader2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class ChoosePictureAdapter extends BaseQuickAdapter<AfterSalePath, BaseViewHolder> {

    /**
     * The most entries the grid holds; media2List appends the add slot only while the list is
     * below this size.
     */
    private int totalCount;
    /**
     * The host activity, needed to open the picture selector.
     */
    private Activity activity;

    public ChoosePictureAdapter(Activity activity, int totalCount, List<AfterSalePath> data) {
        super(R.layout.item_choose_picture, data);
        this.activity = activity;
        this.totalCount = totalCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSalePath item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // An empty path marks the add slot.
        if (!TextUtils.isEmpty(item.path)) {
            // type 0 loads through ImageLoader2; other types, such as the type 1 given to freshly
            // picked files, load through Glide with center crop and corners rounded by pt_16.
            if (item.type == 0) {
                ImageLoader2.withRound(mContext, item.path, R.dimen.pt_16, R.drawable.placeholder_square, iv_cover);
            } else {
                RequestOptions rqRound = new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) mContext.getResources().getDimension(R.dimen.pt_16))));
                GlideApp.with(DawnApp.getInstance())
                        .load(item.path)
                        .centerCrop()
                        .error(R.drawable.placeholder_square)
                        .placeholder(R.drawable.placeholder_square)
                        .apply(rqRound)
                        .into(iv_cover);
            }
            // The delete button is shown only on filled entries.
            helper.setGone(R.id.iv_delete, true);
        } else {
            helper.setImageResource(R.id.iv_cover, R.drawable.icon_order_evaluate_add_pic);
            helper.setGone(R.id.iv_delete, false);
        }

        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AfterSalePath> list = getData();
                list.remove(helper.getAdapterPosition());
                // The add slot is appended only when no empty entry remains, so deleting a picture
                // does not create a second add slot.
                if (!isHasDefault())
                    list.add(new AfterSalePath("", 1));
                notifyDataSetChanged();
            }
        });
        helper.setOnClickListener(R.id.iv_cover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last position opens the gallery. Example: with totalCount 3 and entries
                // [pic, add], position 1 opens it; with [pic, pic, pic], position 2 also opens it.
                if (helper.getAdapterPosition() < totalCount && helper.getAdapterPosition() == getItemCount() - 1)
                    choosePicture();
            }
        });
    }

    private boolean isHasDefault() {
        List<AfterSalePath> list = getData();
        for (AfterSalePath item : list) {
            if (TextUtils.isEmpty(item.path))
                return true;
        }
        return false;
    }

    private void choosePicture() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(getItemCount() == totalCount ? 1 : totalCount - getItemCount() + 1)// 最大图片选择数量 int
                .isCompress(true)// 是否压缩 true or false
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // media2List returns the adapter's own list after changing it, and setting
                        // it as new data redraws the grid.
                        setNewData(media2List(result));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Works on the list returned by getData() and returns that same list object after changing it.
     */
    private List<AfterSalePath> media2List(List<LocalMedia> collection) {
        List<AfterSalePath> list = getData();
        // A null selection only appends an add slot.
        if (collection == null) {
            list.add(new AfterSalePath("", 1));
            return list;
        }

        // Drops the last entry before the picks are added, on the expectation that it is the add
        // slot.
        if (list.size() == getItemCount()) {
            AfterSalePath holder = list.get(getItemCount() - 1);
            list.remove(holder);
        }

        for (LocalMedia media : collection) {
            // Prefers the compressed file path and falls back to the real path when the compressed
            // path is empty.
            list.add(new AfterSalePath(TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath(), 1));
        }

        // Adds the add slot back while room remains; for example, totalCount 3 with two pictures
        // gives [pic, pic, add].
        if (list.size() < totalCount) {
            list.add(new AfterSalePath("", 1));
        }
        return list;
    }
}
