package com.alribex.dawn.ui.index.chat;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.shop_order.entity.PreConst;
import com.sellano.common_sdk.base.BaseActivity;

import java.io.File;

/**
 * Takes a picture, or with type "both" also a video, through the device's camera app, and returns
 * its path: result 101 for a picture, 102 for a video, each with the extra "path".
 */
public class CameraActivity extends BaseActivity {
    private static final int PICTURE = 101;
    private static final int VIDEO = 102;
    private File file;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void createView() {
        findViewById(R.id.tv_picture).setOnClickListener(v -> capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", PICTURE));
        View video = findViewById(R.id.tv_video);
        video.setVisibility(PreConst.both.equals(getIntent().getStringExtra(PreConst.type)) ? View.VISIBLE : View.GONE);
        video.setOnClickListener(v -> capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", VIDEO));
    }

    private void capture(String action, String suffix, int requestCode) {
        file = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + suffix);
        startActivityForResult(new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && file != null && file.exists()) {
            setResult(requestCode, new Intent().putExtra("path", file.getAbsolutePath()));
            finish();
        }
    }
}
