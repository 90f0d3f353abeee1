/*
 * A serializable banner record holding an int type plus data and cover strings.
 */
package com.alribex.dawn.ui.home.entity;

import java.io.Serializable;

public class BannerXBean implements Serializable {

    public int type;
    public String data;
    public String cover;
}
