// Stand-in for EpMedia's EpEditor (an FFmpeg build for Android, which the JVM lacks): merge writes the inputs'
// bytes one after the other to the output on a worker thread, with no re-encoding, and reports as EpMedia does.
package VideoHandle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class EpEditor {

    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(option.outPath)) {
                byte[] buffer = new byte[8192];
                for (int i = 0; i < videos.size(); i++) {
                    try (InputStream in = new FileInputStream(videos.get(i).getVideoPath())) {
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    listener.onProgress((i + 1f) / videos.size());
                }
            } catch (IOException e) {
                listener.onFailure();
                return;
            }
            listener.onSuccess();
        }).start();
    }

    public static class OutputOption {
        final String outPath;
        public int frameRate;
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }
}
