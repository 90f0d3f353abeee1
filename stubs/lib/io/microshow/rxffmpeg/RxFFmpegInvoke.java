// Stand-in for RxFFmpeg's RxFFmpegInvoke (native ffmpeg, not rebuilt here): no ffmpeg session runs, so
// exit has nothing to stop.
package io.microshow.rxffmpeg;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void exit() {
    }
}
