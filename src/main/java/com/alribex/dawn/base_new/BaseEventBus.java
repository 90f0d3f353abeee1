package com.alribex.dawn.base_new;

/**
 * EventBus payload: a code from EventbusConstant (or a screen's own number) and optional data.
 */
public class BaseEventBus {
    public int code;

    public Object data;

    public BaseEventBus(int code) {
        this.code = code;
    }

    public BaseEventBus(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
