/*
 * Declares RewardEvent, a class without fields or methods; an instance carries only its type.
 */
package com.alribex.dawn.ui.live.entity;

public class RewardEvent {
}
