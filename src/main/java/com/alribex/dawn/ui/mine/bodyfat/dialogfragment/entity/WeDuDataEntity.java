/*
 * Holds one record as plain fields with getters and setters: an int id, an int bfs_uid, a
 * create_time string, seven further string fields and an int score. Implementing Serializable lets
 * whole instances be passed between screens, for example as an Intent extra.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding or
 * removing a field makes instances serialized before the change unreadable.
 */
public class WeDuDataEntity implements Serializable {

    private int id;
    private int bfs_uid;
    private String create_time;
    private String xiong;
    private String yao;
    private String tun;
    private String up_tun;
    private String max_tui;
    private String min_tui;
    private String yaotuibi;
    /**
     * Besides the two ids, score is the only numeric field. Everything else, create_time included,
     * is text that callers must parse.
     */
    private int score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBfs_uid() {
        return bfs_uid;
    }

    public void setBfs_uid(int bfs_uid) {
        this.bfs_uid = bfs_uid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getXiong() {
        return xiong;
    }

    public void setXiong(String xiong) {
        this.xiong = xiong;
    }

    public String getYao() {
        return yao;
    }

    public void setYao(String yao) {
        this.yao = yao;
    }

    public String getTun() {
        return tun;
    }

    public void setTun(String tun) {
        this.tun = tun;
    }

    public String getUp_tun() {
        return up_tun;
    }

    public void setUp_tun(String up_tun) {
        this.up_tun = up_tun;
    }

    public String getMax_tui() {
        return max_tui;
    }

    public void setMax_tui(String max_tui) {
        this.max_tui = max_tui;
    }

    public String getMin_tui() {
        return min_tui;
    }

    public void setMin_tui(String min_tui) {
        this.min_tui = min_tui;
    }

    public String getYaotuibi() {
        return yaotuibi;
    }

    public void setYaotuibi(String yaotuibi) {
        this.yaotuibi = yaotuibi;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
