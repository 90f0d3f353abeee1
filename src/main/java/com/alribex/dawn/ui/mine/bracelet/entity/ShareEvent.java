package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * Posted when WeChat reports a share done, so the step challenge goes on with the repair chance it earns.
 */
public class ShareEvent {
}
