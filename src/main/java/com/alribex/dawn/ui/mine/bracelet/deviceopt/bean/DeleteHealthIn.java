/*
 * Wraps a String array under the field name $in, with a toString that prints the elements through
 * Arrays.toString.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.Arrays;

public class DeleteHealthIn {

    /**
     * Stored and returned by reference, so the caller's later changes to the array show through.
     */
    private String[] $in;

    public String[] get$in() {
        return $in;
    }

    public void set$in(String[] $in) {
        this.$in = $in;
    }

    @Override
    public String toString() {
        return "DeleteHealthIn{" +
                "in=" + Arrays.toString($in) +
                '}';
    }
}
