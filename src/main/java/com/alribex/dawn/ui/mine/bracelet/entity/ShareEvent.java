package com.alribex.dawn.ui.mine.bracelet.entity;

public class ShareEvent {
}
