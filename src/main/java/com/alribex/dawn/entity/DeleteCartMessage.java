/*
 * Mutable holder for a cart item's id, its group and child positions and an int code, all filled
 * through setters since only the default constructor exists.
 */
package com.alribex.dawn.entity;

public class DeleteCartMessage {

    private String cart_id;

    /**
     * Both positions start at 0 and cart_id at null, so an unset message looks like the first
     * child of the first group.
     */
    private int childPosition;

    private int groubPosition;

    private int code;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getGroubPosition() {
        return groubPosition;
    }

    public void setGroubPosition(int groubPosition) {
        this.groubPosition = groubPosition;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
