/*
 * Holds a path string paired with an integer type in two public, mutable fields.
 */
package com.alribex.dawn.mall.activity;

public class AfterSalePath {
    public AfterSalePath(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String path;
    public int type;
}
