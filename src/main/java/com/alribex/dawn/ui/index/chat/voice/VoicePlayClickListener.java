package com.alribex.dawn.ui.index.chat.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.ui.index.chat.adapter.ChatCacheMsgAdapter;

import java.io.IOException;

/**
 * Plays one voice message from its address. playMsgId and isPlaying name the message that plays,
 * so a list redraws its animated icon, and a chat list is told the address it played, so it keeps
 * that message's unheard dot hidden; a tap on the playing message stops it.
 */
public class VoicePlayClickListener implements View.OnClickListener {
    public static String playMsgId;
    public static boolean isPlaying;
    private static MediaPlayer player;
    private final String msgId;
    private final String url;
    private final RecyclerView.Adapter adapter;

    /** state "1" is one's own message, "0" a received one; both play the same way. */
    public VoicePlayClickListener(String msgId, String url, String state, ImageView voiceIcon, RecyclerView.Adapter adapter, Context context) {
        this.msgId = msgId;
        this.url = url;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        boolean same = isPlaying && msgId != null && msgId.equals(playMsgId);
        if (adapter instanceof ChatCacheMsgAdapter) {
            ((ChatCacheMsgAdapter) adapter).setVoiceState(url);
        }
        stop();
        if (same) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnCompletionListener(mp -> stop());
            player.setOnPreparedListener(mp -> mp.start());
            player.prepareAsync();
            playMsgId = msgId;
            isPlaying = true;
        } catch (IOException | RuntimeException e) {
            stop();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        isPlaying = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
