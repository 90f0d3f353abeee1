package com.alribex.dawn.entity;

/**
 * Tells the spec dialog that the spec data changed.
 */
public class GuigeMessage {
}
