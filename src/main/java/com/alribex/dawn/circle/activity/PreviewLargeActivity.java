/*
 * Shows a swipeable full-screen gallery of image URLs passed in by the launching intent and lets
 * the user save the visible image. initData reads the "currentUrl" and "imageUrls" extras, gives
 * the URL array to the pager adapter, opens the page whose URL matches currentUrl, and writes an
 * "n/total" counter that onPageSelected refreshes on every swipe. The save button loads the
 * current page's URL as a bitmap through ImageLoader2, requests storage permission when it is not
 * yet granted, then writes a JPEG to external storage and broadcasts a media scan. mImgUrls is
 * shared by the adapter, the counter and the save path.
 */
package com.alribex.dawn.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.adapter.PreviewLargeAdapter;
import com.alribex.dawn.circle.adapter.PreviewLargeViewPager;
import com.alribex.dawn.network.ImageLoader2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 预览图片
 */
public class PreviewLargeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * URL used only to pick the starting page; it is compared with each entry of mImgUrls.
     */
    private String mCurrentUrl;
    /**
     * Ordered image URLs; a pager position is an index into this array.
     */
    private String[] mImgUrls;

    @BindView(R.id.tv_current_count)
    TextView tv_current_count;
    @BindView(R.id.view_pager)
    PreviewLargeViewPager view_pager;

    @Override
    protected int contentView() {
        mNavigationView.setVisibility(View.GONE);
        return R.layout.activity_preview_large;
    }

    @Override
    protected void initView() {
        view_pager.addOnPageChangeListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extras must be read first, because the adapter and the start index are built from
        // the fields set here.
        getIntentExtras();
        setPreviewLargeVpData();
    }

    @Override
    public void onLoadFail(String msg) {}

    @Override
    public void onStateEmpty() {}

    @Override
    public void onStateError() {}

    //获取跳转传过来的图片地址
    private void getIntentExtras() {
        Intent intent = getIntent();
        mCurrentUrl = intent.getStringExtra("currentUrl");
        mImgUrls = intent.getStringArrayExtra("imageUrls");
    }

    private void setPreviewLargeVpData() {
        PreviewLargeAdapter adapter = new PreviewLargeAdapter(this, mImgUrls);
        view_pager.setAdapter(adapter);
        int index = getIndexByCurrentUrl();
        // When currentUrl matches no entry but images exist, the pager starts on the first page;
        // with a null or empty array the index stays -1.
        if (index < 0 && mImgUrls != null && mImgUrls.length > 0) {
            index = 0;
        }
        view_pager.setCurrentItem(index);
        // Example: urls [a, b, c] with currentUrl "b" give index 1, so the counter reads "2/3".
        setCurrentCount(index);

        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    private int getIndexByCurrentUrl() {
        // 没有图片或当前地址不在列表中时返回 -1
        if (mImgUrls == null || mImgUrls.length == 0) {
            return -1;
        }

        for (int i = 0; i < mImgUrls.length; i++) {
            String imageUrl = mImgUrls[i];
            // TextUtils.equals also treats two null values as equal, so a null entry matches a
            // missing currentUrl.
            if (TextUtils.equals(imageUrl, mCurrentUrl)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        setCurrentCount(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}


    private void setCurrentCount(int position) {
        // The current number is drawn larger (pt_48) than the "/total" part (pt_40).
        int playSize = (int) getResources().getDimension(R.dimen.pt_48);
        int totalSize = (int) getResources().getDimension(R.dimen.pt_40);
        tv_current_count.setText(new SpanUtils()
                .append(String.valueOf(position + 1)).setFontSize(playSize)
                .append("/" + (mImgUrls == null ? 0 : String.valueOf(mImgUrls.length))).setFontSize(totalSize)
                .create());
    }

    /**
     * 保存图片到本地相册
     */
    @OnClick(R.id.fl_save_photo)
    public void savePhotoToSDCard() {
        if (mImgUrls == null || mImgUrls.length == 0) {
            return;
        }
        // The URL comes from the page the pager is showing at click time.
        String url = mImgUrls[view_pager.getCurrentItem()];
        ImageLoader2.with(this, url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Saving starts only once the bitmap has finished loading, inside this callback.
                getDownloadPermissions(PreviewLargeActivity.this, resource, url);
            }
        });
    }

    // 保存
    private void getDownloadPermissions(Context context, final Bitmap bmp, String fileName) {
        // If permission is already granted, the image is saved at once; otherwise the save runs in
        // onGranted after the user accepts.
        if (PermissionUtils.isGranted("STORAGE")) {
            //已经授权
            boolean saveSuccess = saveImageToGallery(PreviewLargeActivity.this, bmp, fileName);
            showToast(saveSuccess ? "图片已保存至相册" : "保存失败");
        } else {
            PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    //已经授权
                    boolean saveSuccess = saveImageToGallery(PreviewLargeActivity.this, bmp, fileName);
                    showToast(saveSuccess ? "图片已保存至相册" : "保存失败");
                }

                // Denial does nothing, so the image is not saved and no toast appears.
                @Override //失败
                public void onDenied(List<String> permissions, List<String> permissionsDeniedForever) { }
            }).request();
        }
    }

    private boolean saveImageToGallery(Context context, Bitmap bitmap, String filePath) {
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file name is the MD5 hex of the URL plus ".jpg", so saving the same URL again writes
        // to the same file.
        File appDir = new File(storePath, EncryptUtils.encryptMD5ToString(filePath) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(appDir)) {
            // JPEG quality is 60. The method's result is the result of compress.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(appDir);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            // The scan broadcast asks the media scanner to index the new file so that it shows up
            // in gallery apps.
            context.sendBroadcast(intent);
            return isSuccess;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
