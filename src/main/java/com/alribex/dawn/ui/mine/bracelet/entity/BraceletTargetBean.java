package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * Whether the day's goal is reached.
 */
public class BraceletTargetBean {
    private boolean reached;

    public BraceletTargetBean(boolean reached) {
        this.reached = reached;
    }
}
