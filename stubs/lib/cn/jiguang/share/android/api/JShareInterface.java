// Stand-in for JShare's JShareInterface (a share service, not rebuilt here): sharing needs the platform's
// client app, which these machines lack, so each share ends in the listener's onError, on the main thread.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    public static final int ERROR_NO_CLIENT = 40009;

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new Platform(platformName), Platform.ACTION_SHARE,
                ERROR_NO_CLIENT, new Throwable("未安装客户端")));
    }
}
