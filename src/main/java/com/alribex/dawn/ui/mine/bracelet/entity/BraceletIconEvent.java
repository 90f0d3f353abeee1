/*
 * Wraps one BraceletIconBean so it travels as a single event object, and the held reference can be
 * replaced through the setter.
 */
package com.alribex.dawn.ui.mine.bracelet.entity;

public class BraceletIconEvent
{
    private BraceletIconBean braceletIconBean;

    public BraceletIconEvent(BraceletIconBean braceletIconBean) {
        this.braceletIconBean = braceletIconBean;
    }

    public BraceletIconBean getBraceletIconBean() {
        return braceletIconBean;
    }

    public void setBraceletIconBean(BraceletIconBean braceletIconBean) {
        this.braceletIconBean = braceletIconBean;
    }
}
