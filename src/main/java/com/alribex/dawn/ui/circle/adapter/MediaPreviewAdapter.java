/*
 * Shows picked media as thumbnails, each with a close button. The close button is hidden for paths
 * that contain the app's own android.resource URI. The path is loaded into the thumbnail only when
 * PictureMimeType.getMimeType returns 1.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class MediaPreviewAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public MediaPreviewAdapter(List<LocalMedia> data) {
        super(R.layout.item_media_preview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // Close taps go to the host's OnItemChildClickListener, which receives the item's
        // position.
        helper.addOnClickListener(R.id.img_close);
        ImageView imgItemImage = (ImageView) helper.getView(R.id.img_item_image);
        ImageView img_close = (ImageView) helper.getView(R.id.img_close);
        // Matching is a substring test, so any path that contains this resource prefix loses its
        // close button.
        if (item.getPath().contains("android.resource://com.alribex.dawn")) {
            img_close.setVisibility(View.GONE);
        } else {
            img_close.setVisibility(View.VISIBLE);
        }
        String mimeType = item.getMimeType();
        int mediaMimeType = PictureMimeType.getMimeType(mimeType);
        // Any other result from getMimeType leaves the thumbnail view untouched.
        if (mediaMimeType == 1) {
            ImageLoader.loadImage(mContext, item.getPath(), imgItemImage);
        }
    }
}
