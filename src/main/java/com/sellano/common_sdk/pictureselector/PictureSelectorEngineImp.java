package com.sellano.common_sdk.pictureselector;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.socks.library.KLog;

import java.util.List;

/**
 * Handed to PictureSelector through BaseApp, which asks for it again when its screens are
 * restored after the process was killed.
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        return GlideEngine.createGlideEngine();
    }

    /**
     * The screen that asked for the pictures is gone after a restore, so the result is only logged.
     */
    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                KLog.d("PictureSelector restored result: " + result.size());
            }

            @Override
            public void onCancel() {
                KLog.d("PictureSelector restored result cancelled");
            }
        };
    }
}
