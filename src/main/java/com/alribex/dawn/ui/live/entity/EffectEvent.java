/*
 * Declares EffectEvent, an empty class whose instances carry only their type.
 */
package com.alribex.dawn.ui.live.entity;

public class EffectEvent {
}
