package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One step of the target bar: whether it is reached.
 */
public class BraceletTargetBean {
    private boolean reached;

    public BraceletTargetBean(boolean reached) {
        this.reached = reached;
    }
}
