package com.alribex.dawn.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.alribex.dawn.app.DawnApp;

public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) DawnApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
