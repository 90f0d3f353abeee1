/*
 * Holds six user level values, four ints and two strings, as a Serializable bean with one getter
 * and setter per field.
 */
package com.alribex.dawn.ui.live.entity;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java serialization computes one from the class shape, so
 * changing the fields changes it.
 */
public class UserLevelInfo implements Serializable {

    private int level;
    private int experience;
    private int live_experience;
    /**
     * live_up and live_icon are the only String fields; the four int fields default to 0 when
     * unset.
     */
    private String live_up;
    private int live_level;
    private String live_icon;

    public int  getLevel() {
        return level;
    }

    public void setLevel(int  level) {
        this.level = level;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getLive_experience() {
        return live_experience;
    }

    public void setLive_experience(int live_experience) {
        this.live_experience = live_experience;
    }

    public String getLive_up() {
        return live_up;
    }

    public void setLive_up(String live_up) {
        this.live_up = live_up;
    }

    public int getLive_level() {
        return live_level;
    }

    public void setLive_level(int live_level) {
        this.live_level = live_level;
    }

    public String getLive_icon() {
        return live_icon;
    }

    public void setLive_icon(String live_icon) {
        this.live_icon = live_icon;
    }
}
