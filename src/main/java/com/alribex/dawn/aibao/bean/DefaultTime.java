/*
 * Wraps the list of duration choices; RHBDurationAdapter shows each time value with a "min"
 * suffix.
 */
package com.alribex.dawn.aibao.bean;

import java.util.List;

public class DefaultTime {

    public List<DefaultTimeList> list;

    public static class DefaultTimeList {
        public int id;
        public int time;
    }
}
