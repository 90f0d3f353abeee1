package com.alribex.dawn.ui.index.chat.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Hold to talk: records while the button is held, shows itself meanwhile, and on release hands the
 * file and its length in seconds to the callback. A release within a second, or a slide up out of
 * the button, discards the recording.
 */
public class VoiceRecorderView extends TextView {
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("手指上滑，取消发送");
        setVisibility(GONE);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                start();
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                int seconds = stop();
                if (event.getY() >= 0 && seconds >= 1 && file != null) {
                    callback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
                } else if (file != null) {
                    file.delete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                stop();
                if (file != null) {
                    file.delete();
                }
                return true;
            default:
                return false;
        }
    }

    private void start() {
        setVisibility(VISIBLE);
        startTime = SystemClock.elapsedRealtime();
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            file = null;
        }
    }

    /** Stops the recording, returns its length in seconds. */
    private int stop() {
        setVisibility(GONE);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when too little was recorded, as on a release within a second.
                file.delete();
                file = null;
            }
            recorder.release();
            recorder = null;
        }
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
