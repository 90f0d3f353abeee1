// Stand-in for CameraX's camera implementation (camera-camera2): these machines have no camera, so CameraX
// starts with none and a preview stays empty. A scanner's code comes from a picture the run supplies, decoded
// by zxing and handed to the screen's scan callback. The manifest names DefaultProvider as CameraX's config.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;
import androidx.camera.core.InitializationException;
import androidx.camera.core.RetryPolicy;

public final class Camera2Config {

    public static final class DefaultProvider implements CameraXConfig.Provider {
        @Override
        public CameraXConfig getCameraXConfig() {
            return new CameraXConfig.Builder()
                    .setCameraFactoryProvider((context, threadConfig, limiter, timeout, config, calculator) -> {
                        throw new InitializationException("no camera on this machine");
                    })
                    .setCameraProviderInitRetryPolicy(RetryPolicy.NEVER)
                    .build();
        }
    }
}
