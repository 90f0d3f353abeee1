package com.alribex.dawn.utils;

/**
 * The ffmpeg command that shrinks a video before upload: 720p at most, H.264 at 1.5 Mbit/s, AAC sound.
 */
public class VideoRxFFmpegUtil {

    public static String[] getCommand(String inputPath, String outputPath) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", "scale=-2:'min(720,ih)'", "-c:v", "libx264",
                "-b:v", "1500k", "-preset", "superfast", "-c:a", "aac", outputPath};
    }
}
