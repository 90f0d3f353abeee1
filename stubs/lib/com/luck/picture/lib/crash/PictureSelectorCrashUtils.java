// Stand-in for PictureSelector's PictureSelectorCrashUtils (absent from the served 2.7.3-rc05): reports an
// uncaught exception to the listener, then to the handler that was installed before.
package com.luck.picture.lib.crash;

public class PictureSelectorCrashUtils {

    public interface CrashAppListener {
        void onFinishApp(Thread t, Throwable e);
    }

    public static void init(final CrashAppListener listener) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (listener != null) listener.onFinishApp(thread, throwable);
            if (previous != null) previous.uncaughtException(thread, throwable);
        });
    }
}
