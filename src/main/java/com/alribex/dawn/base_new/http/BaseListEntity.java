/*
 * The same envelope as BaseEntity, but data is a list of T.
 */
package com.alribex.dawn.base_new.http;

import java.util.List;

public class BaseListEntity<T> {
    public List<T> data;

    public String code;

    public String msg;
}
