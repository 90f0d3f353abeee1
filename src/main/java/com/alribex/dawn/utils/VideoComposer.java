/*
 * Copies the first video track of one file and the audio tracks of another into a new MPEG-4 file
 * without re-encoding, and reads the full display size in pixels. muxingAudioAndVideo runs in a
 * fixed order: delete any old output, add the tracks, start the muxer, write every video sample
 * and then every audio sample, release the extractors, and stop the muxer. Tracks must be added
 * before start(), and the output file is finished only by stop() after the last write. Everything
 * runs on the caller's thread, and IOException from the data sources reaches the caller.
 */
package com.alribex.dawn.utils;

import android.app.Activity;
import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class VideoComposer {
    private static String TAG="123123";
    /**
     * 视频和音频的混合
     *
     * @param videoPath       视频的路径
     * @param audioPath       音频的路径
     * @param outputVideoPath 生成混合文件的路径
     */
    public static void muxingAudioAndVideo(String videoPath, String audioPath, String outputVideoPath) throws IOException {
        // 检查是否已经存在输出文件，已经存在，则删除该文件
        File outputVideoFile = new File(outputVideoPath);
        // Any existing file at the output path is removed before the muxer is created on that
        // path; format 0 is MediaMuxer's MPEG-4 output.
        if (outputVideoFile.exists()) {
            outputVideoFile.delete();
        }
        //根据输出文件的路径，创建合成器
        MediaMuxer mMediaMuxer = new MediaMuxer(outputVideoPath, 0);

        // 视频的媒体提取器
        MediaExtractor videoExtractor = new MediaExtractor();
        // 为视频媒体提取器设置源数据源
        videoExtractor.setDataSource(videoPath);

        // 记录视频的信号轨道
        int videoTrackIndex = -1;
        // Takes only the first track whose MIME type starts with "video/". If none exists,
        // videoTrackIndex stays -1 and video writing is skipped.
        for (int i = 0; i < videoExtractor.getTrackCount(); i++) {
            // 获取每一个信号轨道的媒体格式
            MediaFormat format = videoExtractor.getTrackFormat(i);

            String mimeType = format.getString(MediaFormat.KEY_MIME);
            // 视频信号轨道
            if (mimeType.startsWith("video/")) {
                //选择该轨道
                videoExtractor.selectTrack(i);
                // 在合成器上添加轨道，该方法返回的是添加的轨道的编号，有先后顺序，先添加的轨道，是0，下一个轨道就是1
                videoTrackIndex = mMediaMuxer.addTrack(format);
                break;
            }
        }

        // 音频的媒体提起期
        MediaExtractor audioExtractor = new MediaExtractor();
        //设置音频媒体的文件源
        audioExtractor.setDataSource(audioPath);
        // 记录音频的信号轨道
        int audioTrackIndex = -1;
        // This loop does not stop early, so every audio track is selected and added, and
        // audioTrackIndex keeps the last index returned.
        for (int i = 0; i < audioExtractor.getTrackCount(); i++) {
            // 获取每一个信号轨道的媒体格式
            MediaFormat format = audioExtractor.getTrackFormat(i);
            String mimeType = format.getString(MediaFormat.KEY_MIME);
            if (mimeType.startsWith("audio/")) {
                audioExtractor.selectTrack(i);
                // 在合成器上添加轨道，该方法返回的是添加的轨道的编号，有先后顺序，先添加的轨道，是0，下一个轨道就是1
                audioTrackIndex = mMediaMuxer.addTrack(format);
            }
        }

        // 合成器开启合成
        mMediaMuxer.start();

        // 具体的合成操作
        // 现合成视频轨道
        if (-1 != videoTrackIndex) {
            //视频的帧数是数量不一样的
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            bufferInfo.presentationTimeUs = 0L;
            // 256KB缓冲区，用于存储每一帧的数据
            ByteBuffer byteBuffer = ByteBuffer.allocate(256 * 1024);
            // Each sample is read into the buffer starting at byte 100, and bufferInfo.offset is
            // set to 100 to match. The muxer therefore takes size bytes from that position, so the
            // 256 KB buffer must hold 100 bytes plus the largest sample.
            while (true) {
                //从数据源里一帧一帧的读取数据，返回数据的大小
                int sampleSize = videoExtractor.readSampleData(byteBuffer, 100);
                // 从数据源里一帧一帧的读取数据完成的时候，返回值小于0
                if (sampleSize < 0) {
                    break;
                }
                //记录每一帧数据的信号
                bufferInfo.offset = 100;
                bufferInfo.size = sampleSize;
                // Only samples the source marks as sync samples are marked as key frames.
                bufferInfo.flags = (videoExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                // Timestamps come straight from the source in microseconds, so the output keeps
                // the video's original timing.
                bufferInfo.presentationTimeUs = videoExtractor.getSampleTime();
                //写入数据
                mMediaMuxer.writeSampleData(videoTrackIndex, byteBuffer, bufferInfo);
                //找到下一帧的数据
                videoExtractor.advance();
            }
        }

        // 合成音频轨道
        if (-1 != audioTrackIndex) {
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            bufferInfo.presentationTimeUs = 0L;
            // 100KB缓冲区，用于存储每一帧的数据
            ByteBuffer byteBuffer = ByteBuffer.allocate(100 * 1024);
            while (true) {
                // Audio samples start at byte 0 of the buffer, leaving 100 KB for each sample.
                int sampleSize = audioExtractor.readSampleData(byteBuffer, 0);
                // 从数据源里一帧一帧的读取数据完成的时候，返回值小于0
                if (sampleSize < 0) {
                    break;
                }
                //记录每一帧数据的信号
                bufferInfo.offset = 0;
                bufferInfo.size = sampleSize;
                // Every audio sample is marked as a key frame, whatever flags the source gives it.
                bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                bufferInfo.presentationTimeUs = audioExtractor.getSampleTime();
                //写入数据
                mMediaMuxer.writeSampleData(audioTrackIndex, byteBuffer, bufferInfo);
                //找到下一帧的数据
                audioExtractor.advance();
            }
        }

        // 释放媒体提取器
        videoExtractor.release();
        // The extractors are released once both loops have ended, and the muxer is stopped only
        // after all samples are written, which finishes the output file.
        audioExtractor.release();
        // 合成器关闭合成
        mMediaMuxer.stop();
        mMediaMuxer.release();

    }


    /**
     * 全面屏获取宽高像素
     *
     * @return width&heigh
     */
    public static Map<String, Integer> getPlaySize(Activity activity) {
        // getRealSize returns the whole display in pixels, including the areas taken by system
        // bars, stored under the keys "width" and "height".
        Map<String, Integer> pMap = new HashMap<>();
        Point realSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
        int width = realSize.x;
        int height = realSize.y;
        pMap.put("width", width);
        pMap.put("height", height);
        return pMap;
    }

}
