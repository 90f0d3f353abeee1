/*
 * Grid adapter for picked photos or a video that keeps an empty-path LocalMedia at the end as the
 * add button, and uploads the picked files to OSS. setNewData drops empty paths, notes whether any
 * item is a video, and adds the add slot back while the list is below max and holds no video.
 * convert, getRealNum and getRealData all treat an empty path as that slot. A long-press switches
 * a shared edit mode that shows delete icons, and deleting re-runs setNewData so the add slot
 * comes back. upload collects object keys into a list and a comma-joined string, and reports
 * through OnFileUploadListener.
 */
package com.alribex.dawn.aibao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.network.ImageLoader2;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AdditionPhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * Marks a path as an already-uploaded remote image; it is removed before display, and upload
     * reuses such a path instead of sending the file.
     */
    public static final String NET_IMG_FLAG = "@@@@@@@@@@";

    /**
     * Maximum number of real items; the add slot is offered only while the filtered count is below
     * it.
     */
    private int max;
    private View.OnClickListener onTakePhotoListener;
    private OnFileUploadListener onFileUploadListener;

    /**
     * Shared by all rows: a long-press on any real item switches it, and it controls the delete
     * icon on every real item.
     */
    private boolean editModel;
    /**
     * Recomputed by each setNewData call; true suppresses the add slot.
     */
    private boolean hasVideo;

    public void onTakePhotoListener(View.OnClickListener onTakePhotoListener) {
        this.onTakePhotoListener = onTakePhotoListener;
    }

    public void onFileUploadListener(OnFileUploadListener onFileUploadListener) {
        this.onFileUploadListener = onFileUploadListener;
    }

    public Boolean hasVideo() {
        return hasVideo;
    }

    /**
     * onStart fires once before any transfer; onSuccess fires when the number collected equals the
     * number of inputs; onError fires on an empty path or on each failed transfer.
     */
    public interface OnFileUploadListener {
        void onStart();

        void onSuccess(List<String> list, String text);

        void onError();
    }

    public AdditionPhotoAdapter(int max, List<LocalMedia> data) {
        super(R.layout.item_addition_photo, data);
        this.max = max;
    }

    @Override
    public void setNewData(List<LocalMedia> newData) {
        // Dropping empty paths here also removes the old add slot when getData() is passed back
        // in.
        List<LocalMedia> list = new ArrayList<>();
        hasVideo = false;
        if (newData != null) {
            for (LocalMedia localMedia : newData) {
                if (!TextUtils.isEmpty(localMedia.getPath())) {
                    list.add(localMedia);
                }
                // Video detection checks every input, including the ones dropped for an empty
                // path.
                if (PictureMimeType.isHasVideo(localMedia.getMimeType()))
                    hasVideo = true;
            }
        }

        // 未满且没有视频时追加一个空项作为添加按钮
        if ((newData == null || list.size() < max) && !hasVideo) {
            // Example: with max 9, three real images give 4 rows, the last being the add slot,
            // while nine give 9 rows and no slot; a null input gives just the add slot.
            list.add(new LocalMedia("", 0L, false, 0, 0, 0));
        }

        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LocalMedia item) {
        int res = R.drawable.placeholder_square;
        // An empty path marks the add slot, which uses the add icon as its placeholder.
        if (TextUtils.isEmpty(item.getPath())) {
            res = R.drawable.add_video_picture;
        }
        // Remote items load their path with the marker removed; local items prefer the real path,
        // fall back to the Android Q copy, and are prefixed with FLAG_ORIGINAL_PATH for
        // ImageLoader2.
        if (item.getPath().contains(NET_IMG_FLAG)) {
            ImageLoader2.withRound(mContext, item.getPath().replace(NET_IMG_FLAG, ""), R.dimen.pt_24, res, (ImageView) helper.getView(R.id.iv_profile));
        } else {
            String filePath = TextUtils.isEmpty(item.getRealPath()) ? item.getAndroidQToPath() : item.getRealPath();  // 如果是本地图片
            ImageLoader2.withRound(mContext, ImageLoader2.FLAG_ORIGINAL_PATH + filePath, R.dimen.pt_24, res, (ImageView) helper.getView(R.id.iv_profile));
        }

        // BaseViewHolder.setGone shows the view when true: the delete icon appears only in edit
        // mode and only on real items.
        helper.setGone(R.id.iv_delete, editModel && !TextUtils.isEmpty(item.getPath()));
        helper.setGone(R.id.iv_video_flag, PictureMimeType.isHasVideo(item.getMimeType()));
        helper.setOnClickListener(R.id.iv_profile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap calls the picker callback only on the add slot in the last row;
                // onTakePhotoListener must have been set first.
                if (TextUtils.isEmpty(item.getPath()) && helper.getAdapterPosition() == getData().size() - 1) {
                    onTakePhotoListener.onClick(v);
                }
            }
        });
        helper.setOnLongClickListener(R.id.iv_profile, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(item.getPath())) {
                    // A long-press on a real item switches edit mode for every row and redraws
                    // them all; the add slot ignores it.
                    editModel = !editModel;
                    notifyDataSetChanged();
                }
                return true;
            }
        });
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing getData() back through setNewData rebuilds the rows: it strips the old
                // add slot and adds one back when the list is now below max, or when the removed
                // item was the only video.
                remove(helper.getAdapterPosition());
                setNewData(getData());
            }
        });
    }

    /**
     * Counts items other than the add slot.
     */
    public int getRealNum() {
        int num = 0;
        for (LocalMedia localMedia : getData()) {
            if (!TextUtils.isEmpty(localMedia.getPath())) {
                num++;
            }
        }
        return num;
    }

    public List<LocalMedia> getRealData() {
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMedia localMedia : getData()) {
            if (!TextUtils.isEmpty(localMedia.getPath())) {
                list.add(localMedia);
            }
        }
        return list;
    }

    /**
     * Picks the upload source in this order: compressed path, then real path, then the Android Q
     * copy.
     */
    private String uploadFilePath(LocalMedia item) {
        if (item == null) return "";

        String path = "";
        if (!TextUtils.isEmpty(item.getCompressPath())) {    // 如果压缩路径文件存在
            path = item.getCompressPath();
        } else if (!TextUtils.isEmpty(item.getRealPath())) { // 如果原图路径文件存在
            path = item.getRealPath();
        } else if (!TextUtils.isEmpty(item.getAndroidQToPath())) { // 如果是Q版本文件
            path = item.getAndroidQToPath();
        } else {
            path = item.getAndroidQToPath();   // 最后都拿不到，就用保底的吧
        }

        return path;
    }

    public void upload(final String ossPath, final List<LocalMedia> uploadData) {
        // Empty or null input returns without calling onStart.
        if (uploadData == null || uploadData.size() == 0) return;

        onFileUploadListener.onStart();

        // Shared by the loop and the asynchronous OSS callbacks, so every change is made under a
        // lock on list.
        final List<String> list = new ArrayList<>();
        final StringBuilder text = new StringBuilder();

        for (LocalMedia localMedia : uploadData) {
            // Already-uploaded items go straight into the result with the marker removed, and no
            // network call is made.
            if (localMedia.getPath().contains(NET_IMG_FLAG)) {
                String path = localMedia.getPath().replace(NET_IMG_FLAG, "");
                synchronized (list) {
                    list.add(path);
                    text.append(path);
                    // A comma follows each entry except the one that completes the set, so three
                    // items give "a,b,c" in the order they complete.
                    if (list.size() != uploadData.size()) text.append(",");
                    if (list.size() == uploadData.size()) {
                        onFileUploadListener.onSuccess(list, text.toString());
                    }
                }
                continue;
            }

            String path = uploadFilePath(localMedia);
            String imgPath;
            try {
                // The key is ossPath, then the current time in milliseconds, then the file's
                // extension, as in "img/" + millis + ".jpg". A path with no dot makes substring
                // throw, and the key ends in ".png" instead.
                imgPath = ossPath + System.currentTimeMillis() + path.substring(path.lastIndexOf("."));
            } catch (Exception e) {
                e.printStackTrace();
                imgPath = ossPath + System.currentTimeMillis() + ".png";
            }

            // An empty path reports onError and ends the loop, so later items are not sent.
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showShort("文件路径异常，请重试");
                onFileUploadListener.onError();
                return;
            }
            // Sent to the fixed "de-health" bucket through the app's shared OSS client; the
            // callbacks are asynchronous and may arrive in any order.
            PutObjectRequest put = new PutObjectRequest("de-health", imgPath, path);
            DawnApp.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // 请求成功
                    synchronized (list) {
                        // A null request adds nothing, so completion then depends on the remaining
                        // callbacks.
                        if (request != null) {
                            list.add(request.getObjectKey());
                            text.append(request.getObjectKey());
                            if (list.size() != uploadData.size()) text.append(",");
                        }
                        // Completion is counted, not tracked per item: onSuccess fires when the
                        // list size reaches the input size.
                        if (list.size() == uploadData.size()) {
                            onFileUploadListener.onSuccess(list, text.toString());
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Each failed transfer reports onError; successes from other items keep being
                    // collected.
                    onFileUploadListener.onError();
                }
            });
        }
    }
}
