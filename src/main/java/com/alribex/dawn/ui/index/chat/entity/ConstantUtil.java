package com.alribex.dawn.ui.index.chat.entity;

/**
 * Whether a chat screen is open.
 */
public class ConstantUtil {
    private static boolean chatState;

    public static void setChatState(boolean state) {
        chatState = state;
    }
}
