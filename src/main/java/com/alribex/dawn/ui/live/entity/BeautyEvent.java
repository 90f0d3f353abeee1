package com.alribex.dawn.ui.live.entity;

/**
 * A beauty slider moved (type 1 big eye, 2 thin face, 3 chin, 4 ruddy, 5 white, 6 buffing, 7 cheek
 * pink; value its level), or the beauty window closed (type -1).
 */
public class BeautyEvent {
    private int type;
    private int value;

    public BeautyEvent(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
