// Stand-in for JShare's JShareInterface: sharing goes through the apps of the platforms (WeChat, QQ, Weibo),
// which this machine lacks, so each share is reported to the listener as failed, as JShare does when the
// platform's app is not installed.
package cn.jiguang.share.android.api;

public class JShareInterface {

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platform), Platform.ACTION_SHARE, 40009, new IllegalStateException("客户端未安装"));
        }
    }
}
