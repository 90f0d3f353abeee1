/*
 * Holds an int result code and an explanation string, with getters, setters and toString. The
 * fields are protected, so subclasses can read and write them directly.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

public class BaseResultBean {
    protected int result_code;
    protected String explain;

    public String getExplain() {
        return explain;
    }

    public int getResult_code() {
        return result_code;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    @Override
    public String toString() {
        return "BaseResultBean{" +
                "result_code=" + result_code +
                ", explain='" + explain + '\'' +
                '}';
    }
}
