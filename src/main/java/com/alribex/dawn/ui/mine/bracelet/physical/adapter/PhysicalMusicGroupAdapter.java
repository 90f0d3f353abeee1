/*
 * Binds music group cards with a cover, a type, a title and a downloaded/total count, plus a use
 * button whose label and selected state follow each entry's status. changeData makes one entry the
 * active one and rebinds.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.PhysicalMusicGroupEntity;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class PhysicalMusicGroupAdapter extends BaseQuickAdapter<PhysicalMusicGroupEntity, BaseViewHolder> {
    public PhysicalMusicGroupAdapter(List<PhysicalMusicGroupEntity> myWpoutgoingEntities) {
        super(R.layout.item_physical_music_group, myWpoutgoingEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhysicalMusicGroupEntity item) {

        // Status "1" marks the active group: the button shows its "active" label and is selected.
        // Any other status shows the plain label.
        if (item.getStatus().equals("1")) {
            helper.setText(R.id.tv_use, "取消使用");
            helper.getView(R.id.tv_use).setSelected(true);
        } else {
            helper.setText(R.id.tv_use, "使用");
            helper.getView(R.id.tv_use).setSelected(false);
        }
        ImageView imgCover = helper.getView(R.id.img_cover);
        // The image path is built by prepending a fixed base URL to the entry's cover value.
        ImageLoader.loadImageError(mContext, "http://media-bucket.example/" + item.getCover(), imgCover);
        helper.setText(R.id.txt_type, item.getType());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_num, item.getDownloadNum() + "/" + item.getNum() + "首曲目");
        helper.addOnClickListener(R.id.tv_use);
    }

    /**
     * Sets the given index to "1" and every other entry to "0", so position 2 of four entries
     * gives 0, 0, 1, 0. An out-of-range position leaves all of them at "0".
     */
    public void changeData(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setStatus("1");
            } else {
                getData().get(i).setStatus("0");
            }
        }
        notifyDataSetChanged();
    }
}
