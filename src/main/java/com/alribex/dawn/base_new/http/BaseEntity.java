/*
 * Generic response envelope: a status code and a message as strings, plus typed data.
 */
package com.alribex.dawn.base_new.http;

public class BaseEntity<T> {
    public T data;

    public String code;

    public String msg;
}
