/*
 * Binds cached-file entries to rows of item_file_cache in one of two modes chosen by type: "1"
 * shows stored files with a local cover and total-watched text, "2" shows download items with
 * either their watch state or a progress bar. The status field decides whether the per-row
 * selection markers are visible, while each entity's own status decides whether its marker is
 * ticked. updateProgress handles download updates: it finds the matching entity, copies size,
 * progress and cover into it, rebinds that row, and on completion notifies the listener given to
 * setDialogClick.
 */
package com.alribex.dawn.ui.mine.cache.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.cache.entity.FileCacheEntity;
import com.alribex.dawn.utils.FileUtils;
import com.sellano.common_sdk.image.ImageLoader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class FileCacheAdapter extends BaseQuickAdapter<FileCacheEntity, BaseViewHolder> {


    /**
     * List-wide switch for the selection markers; only "2" shows them, and any other value,
     * including null, hides them.
     */
    private String status;
    /**
     * Row mode, "1" or "2"; updateProgress switches it to "2" for the whole adapter, and any other
     * value leaves the cover and info text unset.
     */
    private String type;

    public void setStatus(String status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public FileCacheAdapter(String type) {
        super(R.layout.item_file_cache);
        this.type = type;
    }

    /**
     * Marks every item with allStatus, "1" ticked or "0" cleared, so the selection is written
     * into the data and not just the view. Each row's marker then follows its own status, so a
     * row ticked or cleared afterwards shows and keeps its own mark.
     */
    public void setAllStatus(String allStatus) {
        for (FileCacheEntity entity : getData()) {
            entity.setStatus(allStatus);
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, FileCacheEntity item) {

        ImageView img_cover = helper.getView(R.id.img_cover);
        helper.setText(R.id.txt_name, item.getName());
        // Size is held as a numeric string; a non-numeric value throws here.
        helper.setText(R.id.txt_size, FileUtils.bytes2kb(Double.valueOf(item.getSize())));
        helper.setGone(R.id.txt_info, true);

        if (type.equals("1")) {
            img_cover.setImageBitmap(getLoacalBitmap(item.getCover()));
            helper.setText(R.id.txt_info, item.getTotal() + "-" + item.getWatched());
            helper.setGone(R.id.v_shadow, true);
        } else if (type.equals("2")) {
            String downloadState = item.getDownloadState();
            helper.setGone(R.id.v_shadow, false);
            if (downloadState.equals("1")) {
                img_cover.setImageBitmap(getLoacalBitmap(item.getCover()));
                helper.setGone(R.id.ll_download, false);
                String watchState = item.getWatchState();
                if (watchState.equals("1")) {
                    helper.setText(R.id.txt_info, "未观看");
                } else if (watchState.equals("2")) {
                    helper.setText(R.id.txt_info, "已观看至" + item.getWatchProgress());
                } else {
                    helper.setText(R.id.txt_info, "已看完");
                }
            } else {
                ImageLoader.loadImageError(mContext, item.getCover(), img_cover);
                helper.setGone(R.id.ll_download, true);
                helper.setGone(R.id.txt_info,false);
                if (downloadState.equals("2")) {
                    helper.setText(R.id.txt_download_state, "正在缓存");
                } else {
                    helper.setText(R.id.txt_download_state, "等待缓存");
                }
                ProgressBar progressBar = helper.getView(R.id.pb_exp);
                long size = Long.valueOf(item.getSize());
                // Multiplying by 100 before the whole-number division keeps the percent exact to
                // the unit, e.g. progress 500 of size 2000 gives 50000 / 2000 = 25; a size of 0 or
                // less shows 0 instead of dividing by zero.
                int percent = size > 0 ? (int) (Long.valueOf(item.getProgress()) * 100 / size) : 0;
                progressBar.setMax(100);
                progressBar.setProgress(percent);
                helper.setText(R.id.txt_download_num, percent + "%");
            }
        }

        ImageView cb_status = helper.getView(R.id.img_status);
        if (!TextUtils.isEmpty(status) && status.equals("2")) {
            cb_status.setVisibility(View.VISIBLE);
        } else {
            cb_status.setVisibility(View.GONE);
        }

        // Only an item status of exactly "1" shows the ticked image; null or any other value shows
        // the unticked one.
        cb_status.setImageResource("1".equals(item.getStatus()) ? R.drawable.item_select_plan : R.drawable.item_select_plan_under);
    }

    /**
     * Reads an image file from a filesystem path; a missing file is logged and yields null, which
     * leaves the ImageView with no bitmap. The stream is closed in finally whether decoding
     * succeeds or not.
     */
    private Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Matches by id and stops at the first hit; an entity not in the list changes nothing.
     */
    public void updateProgress(FileCacheEntity fileCacheEntity) {
        List<FileCacheEntity> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if (fileCacheEntity.getId() == (list.get(i).getId())) {
                type = "2";
                getData().get(i).setSize(fileCacheEntity.getSize());
                getData().get(i).setProgress(fileCacheEntity.getProgress());
                getData().get(i).setCover(fileCacheEntity.getCover());
                // Progress at or past size counts as finished: progress is clamped to size so the
                // bar reads 100%, the state becomes "1" and doConfirm fires, so setDialogClick
                // must have been called first.
                if (Long.valueOf(fileCacheEntity.getProgress())>=Long.valueOf(fileCacheEntity.getSize())){
                    getData().get(i).setProgress(fileCacheEntity.getSize());
                    getData().get(i).setDownloadState("1");
                    dialogClick.doConfirm();
                }else {
                    getData().get(i).setDownloadState("2");
                }
                // Only the matched row is rebound, not the whole list.
                notifyItemChanged(i);
                break;
            }
        }
    }

    public interface DialogClick {
        void doConfirm();
    }

    DialogClick dialogClick;

    public void setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }


}
