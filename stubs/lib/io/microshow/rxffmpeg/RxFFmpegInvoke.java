// Stand-in for RxFFmpeg's RxFFmpegInvoke (native ffmpeg, not rebuilt here): no ffmpeg session runs, so
// exit has nothing to stop; a command copies its input (after -i) to its output (the last argument).
package io.microshow.rxffmpeg;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void exit() {
    }

    public Command runCommandRxJava(String[] commands) {
        return new Command(commands);
    }

    public static class Command {
        private final String[] commands;

        Command(String[] commands) {
            this.commands = commands;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            String in = null;
            for (int i = 0; i + 1 < commands.length; i++) {
                if (commands[i].equals("-i")) in = commands[i + 1];
            }
            try {
                Files.copy(Paths.get(in), Paths.get(commands[commands.length - 1]), StandardCopyOption.REPLACE_EXISTING);
                subscriber.onProgress(100, 0);
                subscriber.onFinish();
            } catch (IOException | RuntimeException e) {
                subscriber.onError(String.valueOf(e.getMessage()));
            }
        }
    }
}
